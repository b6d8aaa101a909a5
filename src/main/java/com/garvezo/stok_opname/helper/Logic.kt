/*
 * Stateless helpers kept in a companion object for showing dialogs and toasts, formatting numbers
 * and making IDs. Each dialog helper only builds and shows its dialog and passes the caller's
 * callback through. Results therefore arrive later through the callback rather than as return
 * values.
 */
package com.garvezo.stok_opname.helper

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvezo.stok_opname.dialog.DialogInputString
import com.garvezo.stok_opname.dialog.DialogOpsi
import com.garvezo.stok_opname.dialog.DialogPilihanBarang
import com.garvezo.stok_opname.dialog.DialogQty
import com.garvezo.stok_opname.model.Barang
import com.garvezo.stok_opname.model.ItemOpsi
import java.text.NumberFormat
import java.util.Locale
import java.util.UUID

class Logic {

    companion object {

        fun info(msg:String, context: Context){
            MaterialAlertDialogBuilder(context)
                .setTitle("Informasi")
                .setMessage(msg)
                .setPositiveButton("OK"){ d, _ -> d.dismiss()}
                .show()
        }

        fun toast(s:String, context:Context){
            Toast.makeText(context,s, Toast.LENGTH_SHORT).show()
        }

        fun formatNumber(n:Number): String {
            // Uses US formatting whatever the device locale, so 1234567.5 gives "1,234,567.5"; the
            // default instance keeps at most three fraction digits.
            return NumberFormat.getInstance(Locale("en", "US")).format(n)
        }

        /**
         * cb is called only with true, on OK. The negative button just dismisses, and
         * setCancelable(false) stops back-press from closing the dialog, so a declined
         * confirmation produces no callback.
         */
        fun  konfir(context:Context, prompt: String = "Apakah Anda yakin?", judul:String = "Konfirmasi", cb:(Boolean) -> Unit){
            MaterialAlertDialogBuilder(context)
                .setTitle(judul)
                .setMessage(prompt)
                .setCancelable(false)
                .setPositiveButton("OK"){ d, _ -> d.dismiss(); cb(true)}
                .setNegativeButton("Batal"){ d, _ ->  d.dismiss()}
                .show()
        }

        fun inputString(judul: String, value:String, context: Activity, cb:(String) -> Unit){
            DialogInputString(context,value,judul, cb).show()
        }

        /**
         * Builds and returns a new list of twelve labels on each call.
         */
        fun bulan(): List<String> {
           return listOf(
               "JAN","FEB",
               "MAR","APR","MEI",
               "JUN","JUL","AGS",
               "SPT","OKT","NOV",
               "DES"
           )
        }

        fun pilihanBarang(fm: FragmentManager, cb: (Barang) -> Unit) {
            DialogPilihanBarang(cb).show(fm, "DialogPilihanBarang")
        }

        fun  inputQty(fm: FragmentManager, prompt: String, qty: Long, cb: (Long) -> Unit) {
            DialogQty(prompt, qty, cb).show(fm, DialogQty.TAG)
        }

        fun uuid(): String {
            // A random version-4 UUID with its four hyphens removed, giving 32 hex characters.
            return UUID.randomUUID().toString().replace("-","")
        }

        fun showOpsi(
            activity: Activity,
            judul:String,
            daftar:List<ItemOpsi>,
            cb:(ItemOpsi) -> Unit
        ) {
            DialogOpsi(activity, judul, daftar, cb).show()
        }

    }

}
