package com.solteren.app.models

/**
 * An upcoming room of the SXSW list in the old podcast screen. No caller reads its fields.
 */
class UpcommingSxsw
