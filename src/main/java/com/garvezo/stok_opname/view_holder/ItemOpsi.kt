/*
 * Epoxy model for a tappable option row with a tinted icon and one line of text. bind copies
 * line1, the image and the tint into ItemOpsiHolder's views and forwards taps on layoutContent to
 * onClick.
 */
package com.garvezo.stok_opname.view_holder

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.textview.MaterialTextView
import com.garvezo.stok_opname.R

@EpoxyModelClass
abstract class ItemOpsi : EpoxyModelWithHolder<ItemOpsi.ItemOpsiHolder>() {

    @EpoxyAttribute
    var line1: String = ""

    @EpoxyAttribute
    var warnaIcon: Int? = null

    /**
     * This is a drawable resource id, unlike the Drawable that the other row models take.
     */
    @EpoxyAttribute
    var image: Int? = null

    @EpoxyAttribute
    var onClick: (() -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.item_opsi

    override fun bind(holder: ItemOpsiHolder) {
        holder.tv1.text = line1
        // A null image clears the drawable a recycled view showed before.
        image?.let { holder.imageView.setImageResource(it) } ?: holder.imageView.setImageDrawable(null)
        holder.layoutContent.setOnClickListener {
            onClick?.invoke()
        }
        // The tint is a color resource id, resolved through the view's context, and is grey when
        // unset. It is applied even when no image is shown.
        val warna = warnaIcon ?: R.color.grey
        holder.imageView.setColorFilter(ContextCompat.getColor(holder.imageView.context, warna))
    }

    inner class ItemOpsiHolder : KotlinEpoxyHolder() {
        val layoutContent by bind<LinearLayout>(R.id.layoutContent)
        val imageView by bind<ImageView>(R.id.imageView)
        val tv1 by bind<MaterialTextView>(R.id.tv1)
    }
}
