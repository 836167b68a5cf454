/*
 * Keeps a set of map placemarks keyed by their data, with selected ones on selectedItemsLayer and
 * the rest on itemsLayer, and reports taps on either as metadata. setItems reconciles a full list:
 * it disposes objects whose data is gone or whose selection changed, updates the rest in place,
 * and has layerObjectCreator build the new ones. The last zoom is remembered so created and
 * updated objects get it. LayerObjects keeps two indexes, by data and by mapkit object, which must
 * change together.
 */
package ru.yandex.yandexbus.inhouse.common.layer

import android.content.Context
import com.yandex.mapkit.map.MapObject
import ru.yandex.yandexbus.inhouse.extensions.mapNotNull
import ru.yandex.yandexbus.inhouse.map.MapObjectLayer
import ru.yandex.yandexbus.inhouse.map.MapObjectTapEvent
import ru.yandex.yandexbus.inhouse.map.Placemark
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.map.Range
import rx.Observable
import timber.log.Timber

open class PlacemarkLayer<Data, Zoom : Range>(
        private val context: Context,
        val itemsLayer: MapObjectLayer<PlacemarkExtras>,
        val selectedItemsLayer: MapObjectLayer<PlacemarkExtras>,
        private val layerObjectCreator: (Placemark<PlacemarkExtras>, PlacemarkLayerObjectMetadata<Data>, Zoom?) -> PlacemarkLayerObject<Data, Zoom>
) {
    companion object {
        /**
         * Re-runs setItems with the layer's current zoom. The extension helpers build a full new
         * item list and pass it here.
         */
        fun <Data, Zoom : Range> reapplyItems(layer: PlacemarkLayer<Data, Zoom>, items: Collection<PlacemarkLayerObjectMetadata<Data>>) {
            layer.setItems(items, layer.zoom)
        }

        /**
         * True when the incoming selection differs from the object on the layer. Data not on the
         * layer counts as unselected.
         */
        fun <Data, Zoom : Range> isSelectionStale(layer: PlacemarkLayer<Data, Zoom>, metadata: PlacemarkLayerObjectMetadata<Data>): Boolean {
            return metadata.selected != layer.isSelected(metadata.data)
        }
    }

    private var zoom: Zoom? = null
    private val layerObjects: LayerObjects<Data, Zoom> = LayerObjects()

    /**
     * The lookup runs on each tap, so it sees the objects present at that moment. Taps on map
     * objects not indexed here are dropped.
     */
    val clicks: Observable<PlacemarkLayerObjectMetadata<Data>> = Observable.merge(itemsLayer.tapEvents, selectedItemsLayer.tapEvents)
            .mapNotNull { layerObjects.objectsByMapObject[it.mapObject]?.metadata }


    fun setZoom(zoom: Zoom?) {
        this.zoom = zoom
        layerObjects.getAll().forEach { it.setZoom(zoom) }
    }


    fun contains(data: Data): Boolean = layerObjects.dataKeys.contains(data)

    fun getMetadata(data: Data): PlacemarkLayerObjectMetadata<Data>? = layerObjects.findByData(data)?.metadata

    fun getItems(): Collection<PlacemarkLayerObjectMetadata<Data>> {
        return layerObjects.getAll().map { it.metadata }
    }

    fun setItems(items: Collection<PlacemarkLayerObjectMetadata<Data>>, zoom: Zoom?) {
        // Items whose selection changed are removed so they get re-created on the matching layer
        layerObjects.removeByData(items.asSequence()
                .filter { contains(it.data) && isSelectionStale(this, it) }
                .map { it.data }
                .toList())

        this.zoom = zoom

        // Metadata equality compares only data, so toSet keeps the first item for each data. Stale
        // items removed above now fall into newData. For example, three items where two share data
        // give a two-element set, which triggers the log below.
        val (existingData, newData) = items.toSet().partition { contains(it.data) }

        if (existingData.size + newData.size != items.size) {
            Timber.e("Duplicated items found in %s", items)
        }
        updateExistingItems(existingData)

        // Every object on the layer whose data is absent from the new list is disposed.
        val removedDataKeys = layerObjects.dataKeys - existingData.map { it.data }
        layerObjects.removeByData(removedDataKeys)

        // Each new placemark is added to the layer that matches its selection and is wrapped with
        // the current zoom.
        val newObjects = newData.map {
            layerObjectCreator(
                    stylesLayerForSelection(it.selected)
                            .addPlacemark(it.location, PlacemarkExtras(context)),
                    it,
                    zoom
            )
        }

        layerObjects.setObjects(newObjects)
    }

    private fun updateExistingItems(items: Collection<PlacemarkLayerObjectMetadata<Data>>) {
        items.forEach {
            layerObjects.findByData(it.data)
                    ?.apply {
                        metadata = it
                        setZoom(zoom)
                    }
        }
    }

    fun clear() {
        layerObjects.removeByData(layerObjects.dataKeys)
    }

    private fun stylesLayerForSelection(selected: Boolean) = if (selected) selectedItemsLayer else itemsLayer

    private class LayerObjects<Data, Zoom : Range> {
        var objectsByData: MutableMap<Data, PlacemarkLayerObject<Data, Zoom>> = mutableMapOf()
        var objectsByMapObject: MutableMap<MapObject, PlacemarkLayerObject<Data, Zoom>> = mutableMapOf()

        val dataKeys get() = objectsByData.keys

        fun getAll() = objectsByData.values
        fun findByData(data: Data): PlacemarkLayerObject<Data, Zoom>? = objectsByData[data]

        /**
         * Rebuilds both maps from the old objects followed by the new ones. On a data key
         * collision, the later object wins.
         */
        fun setObjects(objects: Collection<PlacemarkLayerObject<Data, Zoom>>) {
            if (objects.isEmpty()) return

            val addedAll = getAll() + objects
            objectsByData = addedAll.associateBy { it.metadata.data }.toMutableMap()
            objectsByMapObject = addedAll.associateBy { it.placemark.mapkitPlacemark }.toMutableMap()
        }

        /**
         * Every key must be on the layer, or the !! lookup throws. Each object's placemark is
         * disposed, and both indexes drop it.
         */
        fun removeByData(dataKeys: Collection<Data>) {
            // The live key set is copied because entries are removed while iterating
            val keysListCopy = if (dataKeys !== objectsByData.keys) dataKeys else dataKeys.toList()
            keysListCopy.forEach {
                val obj = findByData(it)!!
                obj.placemark.dispose()
                objectsByData.remove(it)
                objectsByMapObject.remove(obj.placemark.mapkitPlacemark)
            }
        }
    }
}
