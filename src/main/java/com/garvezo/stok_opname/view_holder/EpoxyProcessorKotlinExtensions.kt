/*
 * Lets Epoxy model-building code add each item model through a builder block. Each function
 * creates the underscore model, runs the lambda on it to set attributes, then adds it to the
 * collector.
 */
package com.garvezo.stok_opname.view_holder

import com.airbnb.epoxy.ModelCollector

/**
 * The lambda runs before add, so the collector receives a model that is already configured.
 */
inline fun ModelCollector.item1(modelInitializer: Item1Builder.() -> Unit) {
    add(Item1_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.itemBarang(modelInitializer: ItemBarangBuilder.() -> Unit) {
    add(ItemBarang_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.itemImage(modelInitializer: ItemImageBuilder.() -> Unit) {
    add(ItemImage_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.itemOpsi(modelInitializer: ItemOpsiBuilder.() -> Unit) {
    add(ItemOpsi_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.itemStokOpname(modelInitializer: ItemStokOpnameBuilder.() -> Unit) {
    add(ItemStokOpname_().apply {
        modelInitializer()
    })
}
