/*
 * Immutable line record with Instant timestamps; id may be null while guid is always set, and
 * equality compares every field.
 */
package com.garvezo.stok_opname.model

import java.time.Instant

data class StokOpnameDetail(
    val id: Long?,
    val guid: String,
    val stokOpnameId: Long,
    val tanggal: Instant,
    val createdAt: Instant,
    val updatedAt: Instant,
    val barangId: Long,
    val sku: String,
    val barang: String,
    val stok: Long,
    val rak: String,
    val hargaJual: Double,
    val isSync: Boolean,
    val error: String,
)
