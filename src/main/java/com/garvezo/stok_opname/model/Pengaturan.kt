/*
 * Immutable pair of a String id and its String nilai.
 */
package com.garvezo.stok_opname.model

data class Pengaturan(val id: String, val nilai:String)
