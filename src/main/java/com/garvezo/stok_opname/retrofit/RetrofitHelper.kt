/*
 * Builds a fresh Retrofit client for a base URL, with Gson converting JSON.
 */
package com.garvezo.stok_opname.retrofit

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitHelper {
    companion object {
        fun getInstance(baseUrl: String): Retrofit {
            // Retrofit rejects a base URL whose path does not end in a slash.
            return Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build()
        }
    }
}
