/*
 * Retrofit endpoints for the stok opname server; every call is a suspending POST that returns an
 * ApiResult, and every call except login sends the session token in a "token" header.
 */
package com.garvezo.stok_opname.retrofit

import com.garvezo.stok_opname.model.Barang
import com.garvezo.stok_opname.model.StokOpname
import com.garvezo.stok_opname.model.User
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiService {
    @POST("barang")
    suspend fun barang(@Header("token") token: String): ApiResult<List<Barang>>

    /**
     * Login alone needs no token header.
     */
    @POST("login")
    suspend fun login(@Body itm: LoginParam): ApiResult<User>

    @POST("logout")
    suspend fun logout(@Header("token") token: String): ApiResult<String>

    @POST("daftar")
    suspend fun stokOpname(@Header("token") token: String): ApiResult<List<StokOpname>>

    @POST("upload")
    suspend fun upload(
        @Header("token") token: String,
        @Body itm: UploadParam
    ): ApiResult<String>
}
