/*
 * Selection and item-editing helpers over PlacemarkLayer. Each builds a whole new item list from
 * getItems and hands it to reapplyItems, so setItems does all placemark work. The trailing aliases
 * only forward to these helpers or to layer members.
 */
@file:JvmName("PlacemarkLayerKt")

package ru.yandex.yandexbus.inhouse.common.layer

import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayer.Companion.reapplyItems
import ru.yandex.yandexbus.inhouse.map.Range
import timber.log.Timber

fun <Data, Zoom : Range> PlacemarkLayer<Data, Zoom>.isSelected(data: Data): Boolean {
    return getMetadata(data)?.selected ?: false
}

fun <Data, Zoom : Range> PlacemarkLayer<Data, Zoom>.setSelection(data: Data) {
    setSelection(listOf(data))
}

/**
 * All data must already be on the layer, or IllegalArgumentException is thrown. Exactly the given
 * data end up selected. For example, with A selected and B not, setSelection(listOf(B)) flips
 * both, and setItems re-creates them on the opposite layers. If nothing differs, no reapply
 * happens.
 */
fun <Data, Zoom : Range> PlacemarkLayer<Data, Zoom>.setSelection(dataCollection: Collection<Data>) {
    if (!dataCollection.all { contains(it) }) {
        throw IllegalArgumentException("Cannot select object which has not been added to the layer already")
    }

    val selectedSet = dataCollection.toSet()
    val allItems = getItems()
    if (allItems.any { it.selected != selectedSet.contains(it.data) }) {
        val updatedItems = allItems.map { meta ->
            val isSelected = selectedSet.contains(meta.data)
            if (isSelected != meta.selected) meta.withSelected(isSelected) else meta
        }
        reapplyItems(this, updatedItems)
    }
}

/**
 * An empty list deselects every item.
 */
fun <Data, Zoom : Range> PlacemarkLayer<Data, Zoom>.clearSelection() {
   setSelection(emptyList())
}

fun <Data, Zoom : Range> PlacemarkLayer<Data, Zoom>.addItem(item: PlacemarkLayerObjectMetadata<Data>) {
    if (contains(item.data)) {
        Timber.e("Cannot add item, it is already on the layer")
    }
    reapplyItems(this, getItems() + item)
}

/**
 * Returns the existing metadata when the data is present. Otherwise the creator's result is added
 * and then returned.
 */
fun <Data, Zoom : Range> PlacemarkLayer<Data, Zoom>.getOrAddItem(data: Data, itemCreator: (Data) -> PlacemarkLayerObjectMetadata<Data>): PlacemarkLayerObjectMetadata<Data> {
    return getMetadata(data) ?: itemCreator.invoke(data)
            .also { addItem(it) }
}

/**
 * The minus operator matches by metadata equality, which compares only data, so the argument's
 * location and selection don't matter.
 */
fun <Data, Zoom : Range> PlacemarkLayer<Data, Zoom>.removeItem(item: PlacemarkLayerObjectMetadata<Data>) {
    if (contains(item.data)) {
        reapplyItems(this, getItems() - item)
    }
}

/**
 * The names the cards call the helpers above by: a placemark is the metadata of one data on the
 * layer, and showing or selecting it makes it the layer's one selected item.
 */
fun <Data, Zoom : Range> PlacemarkLayer<Data, Zoom>.addPlacemark(item: PlacemarkLayerObjectMetadata<Data>) = addItem(item)

fun <Data, Zoom : Range> PlacemarkLayer<Data, Zoom>.removePlacemark(item: PlacemarkLayerObjectMetadata<Data>) = removeItem(item)

fun <Data, Zoom : Range> PlacemarkLayer<Data, Zoom>.clearPlacemarks() = clear()

fun <Data, Zoom : Range> PlacemarkLayer<Data, Zoom>.hasPlacemark(data: Data) = contains(data)

fun <Data, Zoom : Range> PlacemarkLayer<Data, Zoom>.selectPlacemark(data: Data) = setSelection(data)

fun <Data, Zoom : Range> PlacemarkLayer<Data, Zoom>.setSelected(data: Data) = setSelection(data)

fun <Data, Zoom : Range> PlacemarkLayer<Data, Zoom>.showPlacemark(data: Data) = setSelection(data)
