/*
 * Epoxy model that shows a single image at a fixed size. bind sets the drawable resource, then
 * overwrites the view's width and height from the dp attributes. By default it shows a 35 by 35
 * star.
 */
package com.garvezo.stok_opname.view_holder

import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.garvezo.stok_opname.R
import com.garvezo.stok_opname.toPx

@EpoxyModelClass
abstract class ItemImage : EpoxyModelWithHolder<ItemImage.ItemImageHolder>() {

    @EpoxyAttribute
    var imageRes: Int = R.drawable.star_solid

    @EpoxyAttribute
    var widthDp: Int = 35

    @EpoxyAttribute
    var heightDp: Int = 35

    override fun getDefaultLayout(): Int = R.layout.item_image

    override fun bind(holder: ItemImageHolder) {
        holder.imageView.setImageResource(imageRes)
        val context = holder.imageView.context
        // The existing layout params are edited and then reassigned, because changing their fields
        // alone does not make the view lay out again.
        val layoutParams = holder.imageView.layoutParams
        layoutParams.width = widthDp.toPx(context)
        layoutParams.height = heightDp.toPx(context)
        holder.imageView.layoutParams = layoutParams
    }

    inner class ItemImageHolder : KotlinEpoxyHolder() {
        val imageView by bind<ImageView>(R.id.imageView)
    }
}
