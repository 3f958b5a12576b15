package com.solteren.app.models

/**
 * A reaction on a CreatedRoom. No caller reads its fields.
 */
class UserReaction
