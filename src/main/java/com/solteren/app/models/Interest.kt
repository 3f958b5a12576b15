package com.solteren.app.models

/**
 * An interest of a CreatedRoom. No caller reads its fields.
 */
class Interest
