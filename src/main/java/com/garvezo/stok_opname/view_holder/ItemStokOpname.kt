/*
 * Epoxy model for one stock-opname list row. Epoxy supplies the seven strings and two optional
 * callbacks, and bind copies them into the item_stok_opname views. ItemStokOpnameHolder finds each
 * view by id the first time it is read.
 */
package com.garvezo.stok_opname.view_holder

import android.view.View
import android.widget.LinearLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.textview.MaterialTextView
import com.garvezo.stok_opname.R

@EpoxyModelClass
abstract class ItemStokOpname : EpoxyModelWithHolder<ItemStokOpname.ItemStokOpnameHolder>() {

    @EpoxyAttribute
    var onClick: (() -> Unit)? = null
    @EpoxyAttribute
    var onLongClick: (() -> Unit)? = null

    @EpoxyAttribute
    var line1: String = ""
    @EpoxyAttribute
    var line2: String = ""
    @EpoxyAttribute
    var line3: String = ""
    @EpoxyAttribute
    var line4: String = ""
    @EpoxyAttribute
    var tanggal: String = ""
    @EpoxyAttribute
    var bulan: String = ""
    @EpoxyAttribute
    var tahun: String = ""

    override fun getDefaultLayout(): Int = R.layout.item_stok_opname

    /**
     * Every text and listener is set again on each bind, so a recycled holder never keeps text or
     * callbacks from the row it showed before.
     */
    override fun bind(holder: ItemStokOpnameHolder) {
        holder.tv1.text = line1
        holder.tv2.text = line2
        holder.tv3.text = line3
        holder.tv4.text = line4
        holder.tvTanggal.text = tanggal
        holder.tvBulan.text = bulan
        holder.tvTahun.text = tahun

        holder.layoutContent.setOnClickListener { onClick?.invoke() }
        // Returns true even when onLongClick is null, so the long press is always consumed.
        holder.layoutContent.setOnLongClickListener { onLongClick?.invoke(); true }

        // Visibility is recomputed on each bind, so a reused row shows tv2 again; a value of only
        // spaces counts as blank and hides it.
        holder.tv2.visibility = if (line2.isNotBlank()) View.VISIBLE else View.GONE
    }

    inner class ItemStokOpnameHolder : KotlinEpoxyHolder() {
        val layoutContent by bind<LinearLayout>(R.id.layoutContent)
        val tv1 by bind<MaterialTextView>(R.id.tv1)
        val tv2 by bind<MaterialTextView>(R.id.tv2)
        val tv3 by bind<MaterialTextView>(R.id.tv3)
        val tv4 by bind<MaterialTextView>(R.id.tv4)
        val tvTanggal by bind<MaterialTextView>(R.id.tvTanggal)
        val tvBulan by bind<MaterialTextView>(R.id.tvBulan)
        val tvTahun by bind<MaterialTextView>(R.id.tvTahun)
    }

}
