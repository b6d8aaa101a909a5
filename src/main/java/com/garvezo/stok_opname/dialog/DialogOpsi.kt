package com.garvezo.stok_opname.dialog

import android.app.Activity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvezo.stok_opname.databinding.FragmentDialogOpsiBinding
import com.garvezo.stok_opname.model.ItemOpsi
import com.garvezo.stok_opname.view_holder.itemOpsi

/**
 * A titled list of options; picking one closes the dialog and passes that option to cb.
 */
class DialogOpsi(
    val activity: Activity,
    val judul: String,
    val daftar: List<ItemOpsi>,
    val cb: (ItemOpsi) -> Unit
) {
    fun show() {
        val binding = FragmentDialogOpsiBinding.inflate(activity.layoutInflater)
        val dialog = MaterialAlertDialogBuilder(activity)
            .setTitle(judul)
            .setView(binding.root)
            .create()
        binding.rv.withModels {
            // Options may share an id (the paired devices all have 1), so rows are keyed by position.
            daftar.forEachIndexed { i, opsi ->
                itemOpsi {
                    id(i)
                    line1(opsi.line1)
                    image(opsi.imageRes)
                    onClick {
                        dialog.dismiss()
                        cb(opsi)
                    }
                }
            }
        }
        dialog.show()
    }
}
