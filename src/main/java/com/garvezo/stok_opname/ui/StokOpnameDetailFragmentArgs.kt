/*
 * Carries one required Long, stokOpnameId, for a navigation destination and converts it to and
 * from a Bundle or a SavedStateHandle under the same key. The from-methods throw
 * IllegalArgumentException when that key is absent, so whoever builds the arguments must use the
 * exact key string.
 */
package com.garvezo.stok_opname.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StokOpnameDetailFragmentArgs(
    val stokOpnameId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("stokOpnameId", this.stokOpnameId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["stokOpnameId"] = this.stokOpnameId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StokOpnameDetailFragmentArgs {
            // Sets this class's loader on the bundle before anything is read from it.
            bundle.setClassLoader(StokOpnameDetailFragmentArgs::class.java.classLoader)
            val _stokOpnameId : Long
            // getLong returns 0 for an absent key, so this check is what separates a missing
            // argument from a real 0.
            if (bundle.containsKey("stokOpnameId")) {
                _stokOpnameId = bundle.getLong("stokOpnameId")
            } else {
                throw IllegalArgumentException("Required argument \"stokOpnameId\" is missing and does not have an android:defaultValue")
            }
            return StokOpnameDetailFragmentArgs(_stokOpnameId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StokOpnameDetailFragmentArgs {
            val _stokOpnameId : Long?
            if (savedStateHandle.contains("stokOpnameId")) {
                _stokOpnameId = savedStateHandle["stokOpnameId"]
                // A key stored with a null value passes contains but cannot become a Long, so it
                // is rejected here.
                if (_stokOpnameId == null) {
                    throw IllegalArgumentException("Argument \"stokOpnameId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"stokOpnameId\" is missing and does not have an android:defaultValue")
            }
            return StokOpnameDetailFragmentArgs(_stokOpnameId)
        }
    }
}
