/*
 * Picks and applies the map icon for one stop on a route, based on the stop data, the current zoom
 * range and whether the stop is selected. The constructor draws a first icon when a zoom range is
 * already known. After that, both updateStyle and onSelectionChanged rebuild the icon from scratch
 * through updateStopIcon. A stop without a vehicle gets a pedestrian pin or no icon, and an
 * underground stop gets a colored icon. A transfer stop has its icon composed by
 * TransferIconHelper, and any other stop gets a flat drawable chosen by zoom, favorite flag and
 * selection.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.layer.BasePlacemarkLayerObject
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayerObjectMetadata
import ru.yandex.yandexbus.inhouse.map.Placemark
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.route.preview.UndergroundIconProvider
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.StopIconDescs
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.RouteMapZoomRange.BIG
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.RouteMapZoomRange.INFO
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.RouteMapZoomRange.MEDIUM
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.RouteMapZoomRange.SMALL
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.TransferIconHelper.IconSize
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.StopElement
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconDesc
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager

/**
 * The GlideIconManager goes to the base class and is also kept here for direct icon calls.
 * metadata.data supplies the StopElement that every icon decision reads.
 */
class RouteStopLayerObject(
    private val glideIconManager: GlideIconManager,
    private val transferIconHelper: TransferIconHelper,
    placemark: Placemark<PlacemarkExtras>,
    metadata: PlacemarkLayerObjectMetadata<StopElement>,
    currentZoneRangeKey: RouteMapZoomRange?
) : BasePlacemarkLayerObject<StopElement, RouteMapZoomRange>(glideIconManager, placemark, metadata, currentZoneRangeKey) {

    init {
        // With a null zoom range no icon is set until updateStyle or onSelectionChanged is called
        // with a range; the first icon is always drawn as unselected.
        if (currentZoneRangeKey != null) {
            updateStopIcon(false, currentZoneRangeKey)
        }
    }

    override fun updateStyle(isSelected: Boolean, zoomRange: RouteMapZoomRange) {
        updateStopIcon(isSelected, zoomRange)
    }

    override fun onSelectionChanged(isSelected: Boolean, zoomRange: RouteMapZoomRange) {
        updateStopIcon(isSelected, zoomRange)
    }

    /**
     * Every branch either sets or clears the placemark's icons, so the outcome depends only on the
     * current stop data, selection and zoom range.
     */
    private fun updateStopIcon(isSelected: Boolean, currentZoomRange: RouteMapZoomRange) {
        val stopElement = metadata.data
        val city = stopElement.city
        val transport = stopElement.vehicle
        // Without a vehicle, only a stop that is both a transfer and pedestrian gets a pin; any
        // other such stop has its icons cleared.
        if (transport == null) {
            if (stopElement.isTransfer && stopElement.isPedestrian) {
                glideIconManager.setIcon(placemark, StopIconDescs.createPinIconDesc().withShadow())
            } else {
                GlideIconManager.clearIcons(placemark)
            }
        } else if (transport.type == VehicleType.UNDERGROUND) {
            updateUndergroundStopIcon(city, stopElement, transport, isSelected, currentZoomRange)
        } else if (stopElement.isTransfer) {
            // At INFO zoom getStopIconDesc returns null, and TransferIconHelper then shows only
            // the transport marker instead of combining it with a stop drawable.
            transferIconHelper.setTransferIcon(placemark, transport, stopElement.isPedestrian, getTransferIconSize(currentZoomRange, isSelected),
                    getStopIconDesc(stopElement.isFavorite, isSelected, currentZoomRange), null)
        } else {
            val iconDesc = getStopIconDesc(stopElement.isFavorite, isSelected, currentZoomRange)
            // Null only at INFO zoom, where a plain stop shows no icon.
            if (iconDesc != null) {
                glideIconManager.setIcon(placemark, iconDesc.withShadow())
            } else {
                GlideIconManager.clearIcons(placemark)
            }
        }
    }

    private fun updateUndergroundStopIcon(cityLocationInfo: CityLocationInfo, stopElement: StopElement, transport: RouteModel.Transport, isSelected: Boolean, currentZoomRange: RouteMapZoomRange) {
        // The result depends on the city id, line color, selection and the range's
        // undergroundIconSize, and may be null. A transfer then still gets its transport marker,
        // while a non-transfer stop is cleared.
        val icon = UndergroundIconProvider.createIcon(cityLocationInfo.id, transport.color, isSelected, currentZoomRange.undergroundIconSize)
        if (stopElement.isTransfer) {
            transferIconHelper.setTransferIcon(placemark, transport, stopElement.isPedestrian, getTransferIconSize(currentZoomRange, isSelected),
                    if (icon != null) icon.background else null,
                    if (icon != null) icon.sign else null)
        } else if (icon != null) {
            // The shadow goes on the background only; listOfNotNull drops a null sign.
            glideIconManager.setIcons(placemark, listOfNotNull(icon.background.withShadow(), icon.sign))
        } else {
            GlideIconManager.clearIcons(placemark)
        }
    }

    /**
     * Selection overrides size: at BIG, MEDIUM or SMALL a selected stop always uses a large
     * selected drawable. For example, a selected favorite at SMALL gets
     * stops_favorite_large_selected rather than stops_favorite_small. INFO yields null whether
     * selected or not.
     */
    private fun getStopIconDesc(isFavorite: Boolean, isSelected: Boolean, currentZoomRange: RouteMapZoomRange): GlideIconDesc? {
        if (isSelected) {
            return when (currentZoomRange) {
                BIG, MEDIUM, SMALL -> if (isFavorite) {
                    StopIconDescs.createFlatIconDesc(R.drawable.stops_favorite_large_selected)
                } else {
                    StopIconDescs.createFlatIconDesc(R.drawable.stops_on_route_large_selected)
                }
                INFO -> null
            }
        }

        return when (currentZoomRange) {
            BIG -> if (isFavorite) {
                StopIconDescs.createFlatIconDesc(R.drawable.stops_favorite_large)
            } else {
                StopIconDescs.createFlatIconDesc(R.drawable.stops_on_route_large)
            }
            MEDIUM -> if (isFavorite) {
                StopIconDescs.createFlatIconDesc(R.drawable.stops_favorite_medium)
            } else {
                StopIconDescs.createFlatIconDesc(R.drawable.stops_on_route_medium)
            }
            SMALL -> if (isFavorite) {
                StopIconDescs.createFlatIconDesc(R.drawable.stops_favorite_small)
            } else {
                StopIconDescs.createFlatIconDesc(R.drawable.stops_on_route_small)
            }
            INFO -> null
        }
    }

    /**
     * Selection raises MEDIUM and SMALL to LARGE, while BIG is always LARGE and INFO is always
     * TINY regardless of selection.
     */
    private fun getTransferIconSize(currentZoomRange: RouteMapZoomRange, isSelected: Boolean): IconSize = when (currentZoomRange) {
        BIG -> IconSize.LARGE
        MEDIUM -> if (isSelected) IconSize.LARGE else IconSize.MEDIUM
        SMALL -> if (isSelected) IconSize.LARGE else IconSize.SMALL
        INFO -> IconSize.TINY
    }
}
