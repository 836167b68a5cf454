/*
 * Shows a saved home or work place as a map placemark and picks its icon from the selection state
 * and the zoom range. The constructor sets an icon only when a zoom range is known, and it
 * animates that change smoothly. After that, updateStyle sets the icon again without animation,
 * and onSelectionChanged sets it again with animation. applyIcon picks one of the companion's
 * shared GlideIconDesc values and passes it to the GlideIconManager for this placemark. Only the
 * HOME and WORK types have icons, and any other type throws IllegalArgumentException.
 */
package ru.yandex.yandexbus.inhouse.place

import com.yandex.mapkit.Animation
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.layer.BasePlacemarkLayerObject
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayerObjectMetadata
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.map.Placemark
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.map.Range
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconDesc
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager

class PlaceLayerObject(
        private val glideIconManager: GlideIconManager,
        placemark: Placemark<PlacemarkExtras>,
        metadata: PlacemarkLayerObjectMetadata<Place>,
        zoomRange: PlaceZoomRange?
) : BasePlacemarkLayerObject<Place, PlaceZoomRange>(glideIconManager, placemark, metadata, zoomRange) {

    /**
     * With a null zoom range the constructor sets no icon, so the first icon comes from a later
     * updateStyle or onSelectionChanged call.
     */
    init {
        if (zoomRange != null) {
            applyIcon(metadata.selected, zoomRange, Placemark.smoothAnimation)
        }
    }

    /**
     * Passes a null animation, so a style refresh swaps the image right away.
     */
    override fun updateStyle(selected: Boolean, zoomRange: PlaceZoomRange) {
        applyIcon(selected, zoomRange, null)
    }

    override fun onSelectionChanged(selected: Boolean, zoomRange: PlaceZoomRange) {
        applyIcon(selected, zoomRange, Placemark.smoothAnimation)
    }

    /**
     * Selection takes priority over zoom. A selected place always gets the selected descriptor for
     * any range, so a selected HOME at SMALL still uses homeSelectedDesc. An unselected place uses
     * the BIG or SMALL descriptor.
     */
    private fun applyIcon(selected: Boolean, zoomRange: PlaceZoomRange, animation: Animation?) {
        val place = metadata.data
        val desc = if (selected) {
            getSelectedDesc(place.type)
        } else {
            // This when has no else branch, so any new PlaceZoomRange value needs its own branch
            // here before the code compiles.
            when (zoomRange) {
                PlaceZoomRange.BIG -> getBigDesc(place.type)
                PlaceZoomRange.SMALL -> getSmallDesc(place.type)
            }
        }

        glideIconManager.setIcon(placemark, desc, animation = animation)
    }

    /**
     * Each descriptor is built once and shared by every PlaceLayerObject, and all of them set
     * forceNoCache.
     */
    companion object {

        private val homeBigDesc = GlideIconDesc(R.drawable.saved_place_home_map_icon_36, forceNoCache = true)
        private val homeSmallDesc = GlideIconDesc(R.drawable.saved_place_home_map_icon_28, forceNoCache = true)
        private val workBigDesc = GlideIconDesc(R.drawable.saved_place_work_map_icon_36, forceNoCache = true)
        private val workSmallDesc = GlideIconDesc(R.drawable.saved_place_work_map_icon_28, forceNoCache = true)

        private val homeSelectedDesc = GlideIconDesc(R.drawable.saved_place_home_map_selected_icon_36, forceNoCache = true)
        private val workSelectedDesc = GlideIconDesc(R.drawable.saved_place_work_map_selected_icon_36, forceNoCache = true)

        /**
         * Throws for any type other than HOME or WORK, so a layer object can only be built for
         * those two kinds of place.
         */
        fun getSelectedDesc(type: Place.Type): GlideIconDesc {
            return when (type) {
                Place.Type.HOME -> homeSelectedDesc
                Place.Type.WORK -> workSelectedDesc
                else -> throw IllegalArgumentException("Do not know how to draw place type $type")
            }
        }

        /**
         * Follows the same type rule as getSelectedDesc and is used for unselected places at the
         * BIG range.
         */
        fun getBigDesc(type: Place.Type): GlideIconDesc {
            return when (type) {
                Place.Type.HOME -> homeBigDesc
                Place.Type.WORK -> workBigDesc
                else -> throw IllegalArgumentException("Do not know how to draw place type $type")
            }
        }

        /**
         * Follows the same type rule and is used for unselected places at the SMALL range.
         */
        fun getSmallDesc(type: Place.Type): GlideIconDesc {
            return when (type) {
                Place.Type.HOME -> homeSmallDesc
                Place.Type.WORK -> workSmallDesc
                else -> throw IllegalArgumentException("Do not know how to draw place type $type")
            }
        }
    }
}
