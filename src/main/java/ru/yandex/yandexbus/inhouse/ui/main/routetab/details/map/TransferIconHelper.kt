/*
 * Builds the icon for a transfer stop, with a transport marker drawn above the stop's own icon in
 * one bitmap. setTransferIcon first loads the stop icon, then loads the transport marker through a
 * transformation that stacks the two. It shows the result only if the placemark is still valid.
 * Without a stop icon, just the transport marker and an optional secondary icon are set. IconSize
 * sets the anchor of the combined image, and the companion helpers choose the marker drawable and
 * the combined canvas height.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.yandex.mapkit.map.IconStyle
import com.yandex.runtime.image.ImageProvider

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.map.Placemark
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.map.StyledImageProvider
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.VehicleType.BUS
import ru.yandex.yandexbus.inhouse.model.VehicleType.CABLE
import ru.yandex.yandexbus.inhouse.model.VehicleType.FUNICULAR
import ru.yandex.yandexbus.inhouse.model.VehicleType.MINIBUS
import ru.yandex.yandexbus.inhouse.model.VehicleType.RAILWAY
import ru.yandex.yandexbus.inhouse.model.VehicleType.SUBURBAN
import ru.yandex.yandexbus.inhouse.model.VehicleType.TRAMWAY
import ru.yandex.yandexbus.inhouse.model.VehicleType.TROLLEYBUS
import ru.yandex.yandexbus.inhouse.model.VehicleType.UNDERGROUND
import ru.yandex.yandexbus.inhouse.model.VehicleType.WATER
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.TransferIconHelper.IconSize.LARGE
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.TransferIconHelper.IconSize.MEDIUM
import ru.yandex.yandexbus.inhouse.view.glide.BitmapTransformationWithId
import ru.yandex.yandexbus.inhouse.view.glide.ColorTransformation
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconDesc
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager
import ru.yandex.yandexbus.inhouse.view.glide.RxBitmapTarget

import rx.Single

class TransferIconHelper(private val glideIconManager: GlideIconManager) {

    fun setTransferIcon(placemark: Placemark<PlacemarkExtras>, transport: RouteModel.Transport, isPedestrian: Boolean,
                        iconSize: IconSize, desc: GlideIconDesc?, secondaryDesc: GlideIconDesc?) {
        // With no stop icon there is nothing to combine, so the transport marker is set directly
        // with no combining transformation.
        if (desc == null) {
            glideIconManager.setIcons(placemark, listOfNotNull(createTransportIconDesc(transport, isPedestrian, iconSize, null), secondaryDesc))
            return
        }

        val glideTargets = placemark.userData.glideTargets
        // Collects the targets of both loads so that showIcons receives all of them together.
        val loadedTargets = arrayListOf<RxBitmapTarget>()
        glideIconManager.loadBitmapsWithTargets(glideTargets, listOf(desc), loadedTargets)
                .flatMap { res ->
                    if (res.isNotEmpty() && placemark.isValid) {
                        // Only one desc was requested, so only the first loaded image is used.
                        val stopProvider = res[0] as ImageProvider
                        // The transformation carries the loaded stop image so the second load can
                        // draw it under the marker. Its id includes the underground flag, size and
                        // stop image id, so each combination is kept apart.
                        val combineTransformation = CombineIconTransformation(stopProvider, transport.type == VehicleType.UNDERGROUND, iconSize)
                        glideIconManager.loadBitmapsWithTargets(glideTargets, listOfNotNull(createTransportIconDesc(transport, isPedestrian, iconSize, combineTransformation), secondaryDesc), loadedTargets)
                    } else Single.just(emptyList<StyledImageProvider>())
                }
                .subscribe({ images ->
                    if (images.isNotEmpty() && placemark.isValid) {
                        glideIconManager.showIcons(placemark, loadedTargets, null, images, null)
                    }
                }, { /* ignore error */ })
    }

    /**
     * Draws the transport circle icon on top of the stop icon.
     */
    private class CombineIconTransformation(private val stopImageProvider: ImageProvider,
                                            private val isUnderground: Boolean, private val iconSize: IconSize)
        : BitmapTransformationWithId("combine:isUnderground=$isUnderground;size=$iconSize;stopIcon=${stopImageProvider.id}") {

            /**
             * The canvas is as wide as the wider image. Every scale factor is below 1, so the
             * canvas is shorter than both heights added together and the marker's bottom overlaps
             * the stop icon's top. Example: a 40 px circle and a 60 px stop at LARGE, not
             * underground, give (40 + 60) * 0.873 = 87.3, truncated to 87.
             */
            override fun transform(pool: BitmapPool, circleIcon: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
                val image = stopImageProvider.image
                val bitmap = pool.get(Math.max(circleIcon.width, image.width), scaleIconHeight(iconSize, circleIcon.height, image.height, isUnderground), Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                drawIconTop(canvas, circleIcon)
                drawIconBottom(canvas, image)
                return bitmap
            }
    }


    /**
     * anchorY is the vertical anchor as a fraction of the image height; horizontally the anchor is
     * always centered.
     */
    enum class IconSize(anchorY: Float) {

        LARGE(0.711f),
        MEDIUM(0.75f),
        SMALL(0.815f),
        TINY(0.85f);

        /**
         * Built once per constant and shared by every icon desc of that size.
         */
        val iconStyle = IconStyle().setAnchor(PointF(0.5f, anchorY))
    }

    companion object {

        private fun createTransportIconDesc(transport: RouteModel.Transport, isPedestrian: Boolean, size: IconSize,
                                            transformation: CombineIconTransformation?): GlideIconDesc {
            val isUnderground = transport.type == VehicleType.UNDERGROUND
            // Only a non-pedestrian underground marker is tinted with the line color; a pedestrian
            // transfer gets the pedestrian marker with no tint.
            val transportColor = if (isUnderground && !isPedestrian) transport.color else null
            val transportType = if (isPedestrian) null else transport.type
            return GlideIconDesc(getStopMarkerIcon(transportType), size.iconStyle,
                    listOfNotNull(if (transportColor == null) null else ColorTransformation(transportColor), transformation))
        }

        /**
         * SMALL and TINY share the last pair of factors. toInt truncates the product toward zero.
         */
        fun scaleIconHeight(size: IconSize, circleHeight: Int, imageHeight: Int, isUnderground: Boolean): Int {
            val scale = when (size) {
                LARGE -> if (isUnderground) 0.874f else 0.873f
                MEDIUM -> if (isUnderground) 0.861f else 0.855f
                else -> if (isUnderground) 0.846f else 0.847f
            }
            return ((circleHeight + imageHeight) * scale).toInt()
        }

        fun drawIconTop(canvas: Canvas, bitmap: Bitmap) {
            // Centered horizontally and aligned to the top edge.
            canvas.drawBitmap(bitmap, (canvas.width - bitmap.width) / 2f, 0f, null)
        }

        fun drawIconBottom(canvas: Canvas, bitmap: Bitmap) {
            // Centered horizontally and aligned to the bottom edge, so in the shortened canvas it
            // overlaps the top bitmap.
            canvas.drawBitmap(bitmap, (canvas.width - bitmap.width) / 2f, (canvas.height - bitmap.height).toFloat(), null)
        }

        /**
         * A null type, passed for pedestrian transfers, maps to the pedestrian marker; RAILWAY and
         * SUBURBAN share the train marker.
         */
        fun getStopMarkerIcon(type: VehicleType?) =
            if (type == null) R.drawable.map_marker_pedestrian
            else when (type) {
                BUS -> R.drawable.map_marker_bus
                CABLE -> R.drawable.map_marker_cable
                FUNICULAR -> R.drawable.map_marker_funicular
                MINIBUS -> R.drawable.map_marker_mini_bus
                TRAMWAY -> R.drawable.map_marker_tram
                TROLLEYBUS -> R.drawable.map_marker_trolleybus
                RAILWAY, SUBURBAN -> R.drawable.map_marker_train
                UNDERGROUND -> R.drawable.map_marker_underground
                WATER -> R.drawable.map_marker_ship
                else -> R.drawable.map_marker_rocket
            }
    }
}
