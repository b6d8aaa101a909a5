/*
 * Immutable option entry that is passed to DialogOpsi and returned through its callback.
 */
package com.garvezo.stok_opname.model

data class ItemOpsi(
    val id: Long,
    val line1:String,
    val line2:String,
    val imageRes:Int,
)
