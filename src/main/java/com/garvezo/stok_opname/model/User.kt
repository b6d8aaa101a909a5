/*
 * Value record whose token alone is mutable, so it can change in place.
 */
package com.garvezo.stok_opname.model

data class User(
    val id: Long,
    val nama: String,
    var token: String
)
