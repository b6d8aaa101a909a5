/*
 * Immutable menu entry; icon may be null when no drawable is supplied.
 */
package com.garvezo.stok_opname.model

import android.graphics.drawable.Drawable

data class MenuAplikasi(val id: Long, val nama:String, val deskripsi:String, val icon: Drawable?)
