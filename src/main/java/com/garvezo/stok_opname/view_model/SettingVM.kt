/*
 * Keeps one Setting in LiveData and stores it as JSON in a single row keyed "PENGATURAN" through
 * PengaturanDao. load reads and parses that row into itm, and save serializes itm back into it.
 * Both run the DAO call on the IO dispatcher, then pass success or the exception message to the
 * callback on the main thread.
 */
package com.garvezo.stok_opname.view_model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.garvezo.stok_opname.dao.PengaturanDao
import com.garvezo.stok_opname.model.Pengaturan
import com.garvezo.stok_opname.model.Setting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingVM:ViewModel(){
    val itm = MutableLiveData(Setting());

    fun load(dao: PengaturanDao,cb:(Boolean,String)->Unit)=viewModelScope.launch(Dispatchers.IO){
        try{
            val r = dao.find("PENGATURAN");
            withContext(Dispatchers.Main){
                var m = Setting();
                if(r !=null){
                    // If the row is missing or Gson returns null, the default Setting stays in
                    // place.
                    m = Gson().fromJson(r.nilai,Setting::class.java) ?: Setting();
                }
                // LiveData's value setter must run on the main thread, which is why this block
                // switches to Main.
                itm.value = m;
                cb(true,"");
            }
        }catch (e:Throwable){
            Log.e(TAG, "load: $e", )

            withContext(Dispatchers.Main){
                cb(false,e.message?:"")
            }
        }
    }

    fun save(dao:PengaturanDao,cb:(Boolean,String)->Unit)=viewModelScope.launch(Dispatchers.IO){
        try{
            // Falls back to a default Setting when itm holds null.
            val m = itm.value ?: Setting();
            val js = Gson().toJson(m);
            dao.insert(Pengaturan("PENGATURAN",js));
            withContext(Dispatchers.Main){cb(true,"");}
        }catch (e:Throwable){
            Log.e(TAG, "load: $e", )
            withContext(Dispatchers.Main){
                cb(false,e.message?:"")
            }
        }
    }

    companion object{
        const val TAG = "SettingVM";
    }
}
