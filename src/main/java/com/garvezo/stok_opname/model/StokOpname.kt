/*
 * Immutable value type; equality and copy use every property, all non-null, with its dates held as
 * plain strings.
 */
package com.garvezo.stok_opname.model

data class StokOpname(
    val id: Long,
    val gudangId: Long,
    val gudang: String,
    val noDokumen: String,
    val tanggal: String,
    val createdAt: String,
    val updatedAt: String,
    val userAdd: String,
    val userUpdate: String,
    val noRef: String,
    val keterangan: String,
)
