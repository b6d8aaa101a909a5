/*
 * Body that login sends as JSON, holding user and sandi.
 */
package com.garvezo.stok_opname.retrofit

data class LoginParam(
    val user: String,
    val sandi: String
)
