/*
 * Immutable item record in which rak is the only nullable field.
 */
package com.garvezo.stok_opname.model

data class Barang(

    val id: Long,
    val sku: String,
    val nama: String,
    val hargaJual: Double,
    val rak: String?
)
