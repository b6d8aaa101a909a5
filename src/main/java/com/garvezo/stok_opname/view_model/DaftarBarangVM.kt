/*
 * Pages a searchable list of Barang from BarangDao into LiveData. loadFirst replaces the list with
 * the first page for a search term, and loadMore appends the next page using the saved term and
 * row count. Both query on the IO dispatcher, switch to the main thread to set the list, and only
 * log failures. loadFirst should run before loadMore so that cari and loaded match the list on
 * screen.
 */
package com.garvezo.stok_opname.view_model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvezo.stok_opname.dao.BarangDao
import com.garvezo.stok_opname.model.Barang
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DaftarBarangVM : ViewModel() {
    companion object {
        const val TAG = "DaftarBarangVM"
    }

    val daftar = MutableLiveData<List<Barang>>(emptyList())
    /**
     * Rows received so far for the current search, passed to getAll as the start of the next page;
     * after two full pages with perPage 20 it is 40.
     */
    var loaded = 0
    var perPage = 20
    var cari = ""

    fun loadFirst(barangDao: BarangDao, search: String): Job = viewModelScope
        .launch(Dispatchers.IO) {
            try {
                val data = barangDao.getAll("%$search%", 0, perPage)
                // Saved only after the query succeeds, so a failed search leaves loadMore using
                // the previous term.
                cari = search
                loaded = data.size

                withContext(Dispatchers.Main) {
                    daftar.value = data
                }
            } catch (ex: Throwable) {
                Log.e(TAG, "load: $ex")
            }
        }

    fun loadMore(barangDao: BarangDao): Job = viewModelScope
        .launch(Dispatchers.IO) {
            try {
                val data = barangDao.getAll("%$cari%", loaded, perPage)
                loaded += data.size

                withContext(Dispatchers.Main) {
                    // Appends the new page to the list, treating a null value as empty.
                    daftar.value = (daftar.value ?: emptyList()) + data
                }
            } catch (ex: Throwable) {
                Log.e(TAG, "load: $ex")
            }
        }
}
