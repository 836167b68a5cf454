/*
 * Kotlin extensions that let a RecyclerView take several item decorations in one call.
 */
package ru.yandex.yandexbus.inhouse.extensions.view

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addItemDecorations(vararg decors: RecyclerView.ItemDecoration) {
    decors.forEach { decor -> addItemDecoration(decor) }
}

fun RecyclerView.addDecorations(vararg decors: RecyclerView.ItemDecoration) = addItemDecorations(*decors)
