package com.garvezo.stok_opname.dialog

import android.app.Activity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvezo.stok_opname.R
import com.garvezo.stok_opname.databinding.DialogInputStringBinding

/**
 * Asks for one line of text, starting with value; Simpan passes the text to cb, Batal closes.
 */
class DialogInputString(
    val context: Activity,
    val value: String,
    val judul: String,
    val cb: (String) -> Unit
) {
    fun show() {
        val binding = DialogInputStringBinding.inflate(context.layoutInflater)
        binding.etInput.setText(value)
        MaterialAlertDialogBuilder(context)
            .setTitle(judul)
            .setView(binding.root)
            .setPositiveButton(R.string.simpan) { _, _ -> cb(binding.etInput.text.toString()) }
            .setNegativeButton(R.string.batal) { d, _ -> d.dismiss() }
            .show()
    }
}
