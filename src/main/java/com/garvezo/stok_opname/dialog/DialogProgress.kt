/*
 * Non-cancelable progress dialog that callers add with tampil and remove with hide. tampil adds
 * the fragment under TAG only if it is not yet added, then reshows its dialog if it is hidden;
 * both methods log any Throwable instead of throwing.
 */
package com.garvezo.stok_opname.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garvezo.stok_opname.databinding.DialogProgressBinding

class DialogProgress : DialogFragment() {

    companion object{
        const val TAG = "DialogProgress"
    }

    private var binding: DialogProgressBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogProgressBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Blocks back-press and outside-touch dismissal, so closing it needs a dismiss call, as
        // hide makes.
        setCancelable(false)
    }

    fun tampil(fm:FragmentManager){
        try {
            if(!isAdded){
                fm.beginTransaction().apply {
                    this.add(this@DialogProgress, TAG)
                    commit()
                }
            }
            // commit() is asynchronous, so on the first call dialog is usually still null and this
            // block is skipped.
            this.dialog?.let {
                if(!it.isShowing){
                    it.show()
                }
            }
        }catch (e: Throwable){
            Log.e(TAG, "tampil: $e", )
        }
    }

    fun hide(){
        try {
            this.dismiss()
        }catch (e: Throwable){
            Log.e(TAG, "hide: $e", )
        }
    }

}
