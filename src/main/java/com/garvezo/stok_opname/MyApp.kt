package com.garvezo.stok_opname

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.room.Room
import com.garvezo.stok_opname.model.Setting
import com.garvezo.stok_opname.retrofit.ApiService
import com.garvezo.stok_opname.retrofit.RetrofitHelper
import com.garvezo.stok_opname.room.AppDatabase

class MyApp : Application() {
    lateinit var db: AppDatabase
    lateinit var api: ApiService
    var baseUrl = ""
    /**
     * The logged-in user's session token, sent with every authenticated call.
     */
    var token = ""

    override fun onCreate() {
        super.onCreate()
        db = Room.databaseBuilder(this, AppDatabase::class.java, "stok_opname").build()
        // MainActivity points the API at the saved server once the Setting is loaded.
        setupApi(Setting().serverUrl)
    }

    fun setupApi(url: String) {
        api = RetrofitHelper.getInstance(url).create(ApiService::class.java)
        baseUrl = url
    }
}

fun getApp(fragment: Fragment): MyApp = fragment.requireActivity().application as MyApp

@JvmName("getFragmentApp")
fun Fragment.getApp(): MyApp = getApp(this)

fun Int.toPx(context: Context): Int = (this * context.resources.displayMetrics.density).toInt()
