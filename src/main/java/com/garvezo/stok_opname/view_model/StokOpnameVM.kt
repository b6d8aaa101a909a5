/*
 * Keeps the stock-take header list for a screen. load reads every row from the DAO on the IO
 * dispatcher, then on the main thread publishes it to daftar and calls cb with true. Any Throwable
 * is logged and cb gets false with the exception message, or an empty string when there is none.
 */
package com.garvezo.stok_opname.view_model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvezo.stok_opname.dao.StokOpnameDao
import com.garvezo.stok_opname.model.StokOpname
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StokOpnameVM : ViewModel() {
    companion object {
        const val TAG = "StokOpnameVM"
    }

    /**
     * Starts as an empty list, so observers never see null before the first load.
     */
    val daftar = MutableLiveData<List<StokOpname>>(emptyList())

    fun load(dao: StokOpnameDao, cb: (Boolean, String) -> Unit): Job = viewModelScope.launch(Dispatchers.IO) {
        try {
            val data = dao.getAll()
            withContext(Dispatchers.Main) {
                daftar.value = data
                cb(true, "")
            }
        } catch (e: Throwable) {
            Log.e(TAG, "load: $e")
            withContext(Dispatchers.Main) { cb(false, e.message ?: "") }
        }
    }
}
