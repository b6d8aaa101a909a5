/*
 * Epoxy model for a list row with an icon, a title and an optional second line. bind copies the
 * attributes into the views that Item1Holder looks up, and wires taps and long presses on
 * layoutContent to the given callbacks.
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
abstract class Item1 : EpoxyModelWithHolder<Item1.Item1Holder>() {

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

    override fun getDefaultLayout(): Int = R.layout.item_1

    override fun bind(holder: Item1Holder) {
        holder.tv1.text = line1
        holder.tv2.text = line2
        image?.let { holder.imageView.setImageDrawable(it) }
        holder.layoutContent.setOnClickListener {
            onClick?.invoke()
        }
        // Returning true marks the long press as handled even when onLongClick is null, so lifting
        // the finger does not also fire the click listener.
        holder.layoutContent.setOnLongClickListener {
            onLongClick?.invoke()
            true
        }
        // warnaIcon holds a color resource id, not a color value. getColor turns it into a color,
        // and grey is used when it is unset.
        val warna = warnaIcon ?: R.color.grey
        holder.imageView.setColorFilter(ContextCompat.getColor(holder.imageView.context, warna))
        // A line2 made only of spaces counts as blank and hides the second line.
        holder.tv2.isVisible = line2.isNotBlank()
    }

    inner class Item1Holder : KotlinEpoxyHolder() {
        val layoutContent by bind<LinearLayout>(R.id.layoutContent)
        val imageView by bind<ImageView>(R.id.imageView)
        val tv1 by bind<MaterialTextView>(R.id.tv1)
        val tv2 by bind<MaterialTextView>(R.id.tv2)
    }
}
