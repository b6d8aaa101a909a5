/*
 * Base Epoxy holder: bindView stores the row view, and bind returns a delegate that finds a child
 * view by id on first read and caches it. bindView must run before any such property is read, or
 * the lateinit view throws.
 */
package com.garvezo.stok_opname.view_holder

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class KotlinEpoxyHolder : EpoxyHolder() {
    lateinit var view: View
        private set

    override fun bindView(itemView: View) {
        view = itemView
    }

    protected fun <V: View> bind(id: Int) : ReadOnlyProperty<KotlinEpoxyHolder, V>{
        return Lazy(id)
    }

    private class Lazy<V>(private val id: Int) : ReadOnlyProperty<KotlinEpoxyHolder, V> {

        private object EMPTY

        /**
         * EMPTY marks a view not yet looked up, so findViewById runs only once per delegate.
         */
        private var value: Any? = EMPTY

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: KotlinEpoxyHolder, property: KProperty<*>): V {
            if (value == EMPTY) {
                value = thisRef.view.findViewById<View>(id)
                    ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
            }
            return value as V
        }
    }
}
