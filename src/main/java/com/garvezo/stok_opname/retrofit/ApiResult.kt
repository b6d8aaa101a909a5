/*
 * Wraps every server reply in a success flag, a message and a typed payload.
 */
package com.garvezo.stok_opname.retrofit

data class ApiResult<T>(
    val ok: Boolean,
    val msg: String,
    val data: T
)
