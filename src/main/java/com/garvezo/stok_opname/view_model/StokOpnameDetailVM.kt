/*
 * Keeps the detail rows and header of one stock-opname session for the UI, and runs each database
 * or network call on the IO dispatcher inside viewModelScope, so the work stops when the ViewModel
 * is cleared. The DAO, and for upload the ApiService and token, are passed into each call rather
 * than stored. Results come back through a (success, error) callback on the main thread. insert
 * refreshes daftar and header by calling load, while hapus and update only write to the database.
 */
package com.garvezo.stok_opname.view_model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvezo.stok_opname.dao.StokOpnameDetailDao
import com.garvezo.stok_opname.helper.Logic
import com.garvezo.stok_opname.model.Barang
import com.garvezo.stok_opname.model.StokOpname
import com.garvezo.stok_opname.model.StokOpnameDetail
import com.garvezo.stok_opname.retrofit.ApiService
import com.garvezo.stok_opname.retrofit.UploadParam
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StokOpnameDetailVM : ViewModel() {
    companion object{
        const val TAG="StokOpnameVM"
    }
    /**
     * daftar starts as an empty list, so observers see no null before the first load, while header
     * stays null until load sets it.
     */
    val daftar: MutableLiveData<List<StokOpnameDetail>> = MutableLiveData(emptyList())
    val header: MutableLiveData<StokOpname?> = MutableLiveData()

    /**
     * Reads the details and then the header on IO, and sets both LiveData values on Main before
     * calling cb(true, ""); on any throwable neither value changes and cb gets the message, or an
     * empty string when there is none.
     */
    fun load(dao: StokOpnameDetailDao, stokOpnameId: Long, cb: (success: Boolean, error: String) -> Unit): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            try {
                val details = dao.getAll(stokOpnameId)
                val stokOpname = dao.getStokOpname(stokOpnameId)
                withContext(Dispatchers.Main) {
                    daftar.value=details
                    header.value=stokOpname
                    cb(true, "")
                }
            } catch (e: Throwable) {
                val msg = e.message ?: ""
                Log.e(TAG, "load: $e" )
                withContext(Dispatchers.Main) { cb(false, msg) }
            }
        }
    }
    fun insert(
        dao: StokOpnameDetailDao,
        stokOpnameId: Long,
        brg: Barang,
        qty: Long,
        cb: (success: Boolean, error: String) -> Unit
    ): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            try {
                // The lookup key is the pair (stokOpnameId, brg.id), so inserts made here keep
                // each barang to one row per opname.
                var existing=dao.findByBarangId(stokOpnameId,brg.id)
                // For example, adding the same barang with qty 5 and then qty 3 leaves one row
                // with stok 8, not two rows.
                if(existing==null){
                    // New rows start with isSync = false, so upload() picks them up as pending.
                    val item = StokOpnameDetail(
                        id=null,
                        guid= Logic.uuid(),
                        stokOpnameId=stokOpnameId,
                        createdAt=Instant.now(),
                        updatedAt=Instant.now(),
                        tanggal=Instant.now(),
                        barangId=brg.id,
                        sku=brg.sku,
                        barang=brg.nama,
                        stok=qty,
                        rak=brg.rak?:"",
                        hargaJual = brg.hargaJual,
                        isSync = false,
                        error = ""
                    )
                    dao.insert(item)
                }
                else{
                    // item already counted in this opname: add the quantity to the existing row, which
                    // is pending upload again
                    dao.update(existing.copy(updatedAt=Instant.now(),tanggal = Instant.now(), stok = qty+existing.stok, isSync = false))
                }
                // load starts its own coroutine that republishes daftar and header and only then
                // calls cb, so success is reported after the refreshed list is visible; the Job
                // returned here does not wait for it.
                load(dao, stokOpnameId, cb)
            } catch (e: Throwable) {
                // A failure in insert is only logged and cb is not called.
                Log.e("StokOpnameDetailFragment", "bindState: $e")
            }
        }
    }

    /**
     * Only the database row is removed; daftar keeps showing it until load runs again.
     */
    fun hapus(
        dao: StokOpnameDetailDao,
        itm: StokOpnameDetail,
        cb: (success: Boolean, error: String) -> Unit
    ): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            try {
                dao.delete(itm)
                withContext(Dispatchers.Main) {
                    cb(true,"")
                }
            } catch (e: Throwable) {
                val msg = e.message ?: ""
                Log.e(TAG, "hapus: $e" )
                withContext(Dispatchers.Main) {
                    cb(false,msg)
                }
            }
        }
    }

    /**
     * itm is written as given, with updatedAt and isSync left unchanged, so upload sends an edited
     * row only if its isSync is already false.
     */
    fun update(
        dao: StokOpnameDetailDao,
        itm: StokOpnameDetail,
        cb: (success: Boolean, error: String) -> Unit
    ): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            try {
                dao.update(itm)
                withContext(Dispatchers.Main) {
                    cb(true,"")
                }
            } catch (e: Throwable) {
                val msg = e.message ?: ""
                Log.e(TAG, "update: $e" )
                withContext(Dispatchers.Main) { cb(false, msg) }
            }
        }
    }

    fun upload(
        api: ApiService,
        dao: StokOpnameDetailDao,
        token: String,
        stokOpnameId: Long,
        cb: (success: Boolean, error: String) -> Unit
    ): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            try {
                // Only rows with isSync = false are sent. If none are pending, an empty item list
                // is still uploaded.
                val pending=dao.getBySynced(stokOpnameId,false)
                val uploadParam=UploadParam(stokOpnameId=stokOpnameId, data = pending)
                val res=api.upload(token,uploadParam)
                // The server's ok flag and message go straight to cb, while a thrown exception,
                // such as a network failure, reaches the catch block instead.
                withContext(Dispatchers.Main) { cb(res.ok,res.msg)}
            } catch (e: Throwable) {
                val msg = e.message ?: ""
                Log.e(TAG, "startUpload: $e" )
                withContext(Dispatchers.Main) { cb(false, msg) }
            }
        }
    }
}
