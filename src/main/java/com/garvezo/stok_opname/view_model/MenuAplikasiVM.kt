/*
 * Supplies the fixed list of app menu entries as LiveData. Each call to load rebuilds both
 * MenuAplikasi items, with ids 1 and 2, and resolves their drawables from the given Context.
 */
package com.garvezo.stok_opname.view_model

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garvezo.stok_opname.R
import com.garvezo.stok_opname.model.MenuAplikasi

class MenuAplikasiVM : ViewModel() {
    val daftar: MutableLiveData<List<MenuAplikasi>> =
        MutableLiveData(emptyList())

    fun load(context: Context) {
        // Assigning value directly means load must run on the main thread; getDrawable returns a
        // nullable Drawable, so an icon may be null.
        daftar.value = listOf(
            MenuAplikasi(
                1L,
                "Download Data",
                "Download data dari server",
                ContextCompat.getDrawable(context, R.drawable.download_solid)
            ),
            MenuAplikasi(
                2L,
                "Stok Opname",
                "Entri stok opname",
                ContextCompat.getDrawable(context, R.drawable.barcode_solid)
            ),
        )
    }
}
