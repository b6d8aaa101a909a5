/*
 * Upload body that pairs a stokOpnameId with its StokOpnameDetail rows.
 */
package com.garvezo.stok_opname.retrofit

import com.garvezo.stok_opname.model.StokOpnameDetail

data class UploadParam(
    val stokOpnameId: Long,
    val data: List<StokOpnameDetail>
)
