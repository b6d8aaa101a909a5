/*
 * Holds a loading flag as LiveData; setLoading assigns value directly, so it must be called on the
 * main thread.
 */
package com.garvezo.stok_opname.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LoadingVM : ViewModel() {
    val loading = MutableLiveData(false)

    fun isLoading() = loading.value ?: false

    fun setLoading(value: Boolean) {
        loading.value = value
    }
}
