package ru.yandex.yandexbus.inhouse.transport.map

import java.util.EnumSet
import ru.yandex.yandexbus.inhouse.model.VehicleProperty
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.transport.TransportModel
import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayer
import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayerObject
import rx.Observable
import timber.log.Timber

internal class TransportMapView(private val transportLayer: TransportLayer) : TransportMapContract.View {

    override fun transportClicks(): Observable<TransportModel> {
        // Only the first vehicle type of the line is used; an empty result from fromRaw makes
        // first() throw.
        return transportLayer.clicks.map { event ->
            TransportModel(
                event.vehicle.line.id,
                event.vehicle.line.name,
                VehicleType.fromRaw(
                    event.vehicle.line.vehicleTypes
                ).first(),
                false,
                EnumSet.noneOf(VehicleProperty::class.java),
                event.vehicle.id, event.vehicle.threadId,
                event.point
            )
        }
    }

    override fun setZoomLevel(zoomLevel: Float) {
        // Picks the first ZoomRange constant containing the zoom, so declaration order decides
        // overlaps; null when none matches.
        val range = TransportLayerObject.ZoomRange::class.java.enumConstants.find { range ->
            range.contains(zoomLevel)
        }

        transportLayer.zoomRange = range

        // Only selected placemarks follow the new range; unselected ones keep theirs until
        // selected again.
        transportLayer.transportObjects.values.forEach { linePlacemark ->
            if (linePlacemark.metadata.selection != null) {
                linePlacemark.zoomRange = range
            }
        }

        // The layer stays visible outside every zoom range as long as polylines remain to draw.
        transportLayer.setVisible(range != null || transportLayer.polylines.isNotEmpty())
    }

    override fun showTransports(transport: Collection<ExtendedTransport>) {
        transport
            .map { transport ->
                transportLayer.placemarks[transport.key]?.let { placemark ->
                    if (!placemark.isValid) {
                        Timber.d("Expired transport placemark weak ref detected")
                    }
                    // Placemarks whose weak reference has expired are dropped, so their transport
                    // is skipped this round.
                    if (placemark.isValid) placemark to transport else null
                }
            }
            .filterNotNull()
            .forEach { pair ->
                val transportLayerObject = transportLayer.transportObjects
                    .getOrPut(pair.second.key) {
                        // Built once per key and reused on later calls; it starts with whatever
                        // zoom range the layer holds now.
                        TransportLayerObject(
                            transportLayer.iconsStyle,
                            transportLayer.iconManager,
                            pair.first,
                            TransportLayer.createMetadata(pair.second, null),
                            transportLayer.zoomRange
                        )
                    }

                transportLayer.applySelection(transportLayerObject)
            }

    }
}
