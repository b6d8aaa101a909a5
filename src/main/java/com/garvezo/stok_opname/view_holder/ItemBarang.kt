/*
 * Epoxy model for an item row inflated from item_barang, showing an icon, a main line and an
 * optional second line. bind pushes the attributes into ItemBarangHolder's views and routes taps
 * and long presses on layoutContent to the callbacks.
 */
package com.garvezo.stok_opname.view_holder

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.textview.MaterialTextView
import com.garvezo.stok_opname.R

@EpoxyModelClass
abstract class ItemBarang : EpoxyModelWithHolder<ItemBarang.ItemBarangHolder>() {

    @EpoxyAttribute
    var line1: String = ""

    @EpoxyAttribute
    var line2: String = ""

    @EpoxyAttribute
    var warnaIcon: Int? = null

    @EpoxyAttribute
    var image: Drawable? = null

    @EpoxyAttribute
    var onClick: (() -> Unit)? = null

    @EpoxyAttribute
    var onLongClick: (() -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.item_barang

    override fun bind(holder: ItemBarangHolder) {
        holder.tv1.text = line1
        holder.tv2.text = line2
        image?.let { holder.imageView.setImageDrawable(it) }
        holder.layoutContent.setOnClickListener {
            onClick?.invoke()
        }
        // The listener always returns true, consuming the long press so no ordinary click follows
        // it, whether or not onLongClick is set.
        holder.layoutContent.setOnLongClickListener {
            onLongClick?.invoke()
            true
        }
        // Without warnaIcon the tint is R.color.grey. The resource id is turned into an actual
        // color through the image view's context.
        val warna = warnaIcon ?: R.color.grey
        holder.imageView.setColorFilter(ContextCompat.getColor(holder.imageView.context, warna))
        // An empty or whitespace-only line2 hides tv2 entirely.
        holder.tv2.isVisible = line2.isNotBlank()
    }

    inner class ItemBarangHolder : KotlinEpoxyHolder() {
        val layoutContent by bind<LinearLayout>(R.id.layoutContent)
        val imageView by bind<ImageView>(R.id.imageView)
        val tv1 by bind<MaterialTextView>(R.id.tv1)
        val tv2 by bind<MaterialTextView>(R.id.tv2)
    }
}
