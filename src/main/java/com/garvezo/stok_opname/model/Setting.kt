/*
 * Immutable settings with defaults, so Setting() needs no arguments.
 */
package com.garvezo.stok_opname.model

data class Setting(val serverUrl:String = "https://localhost/api/", val scanner: String = "")
