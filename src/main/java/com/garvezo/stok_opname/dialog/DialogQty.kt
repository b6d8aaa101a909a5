/*
 * A dialog for entering a quantity. onCreateDialog builds a Material alert around the inflated
 * layout. bindState fills the field with qty and the title view with prompt, and wires the plus
 * and minus buttons. The positive button hands the parsed field text to cb.
 */
package com.garvezo.stok_opname.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvezo.stok_opname.R
import com.garvezo.stok_opname.databinding.FragmentDialogQtyBinding

/**
 * Lets the user edit a quantity; OK passes the parsed value to cb. The defaults give the
 * no-argument constructor that the framework uses to restore the dialog.
 */
class DialogQty(

    val prompt: String = "",
    val qty: Long = 0,
    val cb:(Long) -> Unit = {}

) : DialogFragment(){

    companion object{
        const val TAG = "DialogQty"
    }

    private  var binding: FragmentDialogQtyBinding? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialogBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.MyDialogStyle)
        binding = FragmentDialogQtyBinding.inflate(layoutInflater, null, false)
        alertDialogBuilder.setTitle(R.string.qty)
        alertDialogBuilder.setView(binding!!.root)
        val b = binding!!
        // Text that is not a valid Long, including empty text, yields 0, so on OK cb always
        // receives a number.
        alertDialogBuilder.setPositiveButton(R.string.ok) { _, _ ->
            val value = b.etQty.text.toString().toLongOrNull() ?: 0
            cb(value)
        }

        val dialog = alertDialogBuilder.create()
        b.bindState()
        return dialog
    }

    private fun FragmentDialogQtyBinding.bindState(){
        btPlus.setOnClickListener {
            // The buttons parse the text as Int rather than Long, so a value beyond the Int range,
            // such as 3000000000, reads as 0 and plus then writes 1.
            val n = etQty.text.toString().toIntOrNull() ?: 0
            etQty.setText(Editable.Factory.getInstance().newEditable("${n + 1}"))
        }
        btMinus.setOnClickListener {
            // Minus has no lower bound, so 0 becomes -1.
            val n = etQty.text.toString().toIntOrNull() ?: 0
            etQty.setText(Editable.Factory.getInstance().newEditable("${n - 1}"))
        }
        etQty.setText("$qty")
        tvJudul.text = prompt
    }


}
