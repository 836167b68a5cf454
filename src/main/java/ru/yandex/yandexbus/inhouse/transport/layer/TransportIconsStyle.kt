/*
 * Builds the list of icon descriptions used to draw one vehicle on the map. The constructor reads
 * the pixel sizes and prebuilds the arrow, inner-icon and small-circle descriptions for every
 * supported vehicle type plus UNKNOWN, with one IconStyle per part shared by all types.
 * createIconDescs then walks the parts of a TransportIconStyle in order. It takes the shapes from
 * those maps and builds the text balloons fresh on each call, because their text, colors and
 * anchor depend on the vehicle's name, type, selection and azimuth direction.
 */
package ru.yandex.yandexbus.inhouse.transport.layer

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.RotationType
import java.util.HashMap
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.color
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.VehicleTypes
import ru.yandex.yandexbus.inhouse.transport.layer.TransportIconsStyle.IconPart.*
import ru.yandex.yandexbus.inhouse.transport.map.ExtendedTransport
import ru.yandex.yandexbus.inhouse.utils.ui.IconStyleZIndex
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconDesc
import ru.yandex.yandexbus.inhouse.view.glide.resource.RectangleWithText

internal class TransportIconsStyle(private val context: Context) {

    private val resources: Resources = context.resources

    /**
     * These pixel sizes are read once here and reused by every text balloon built in
     * createTextRectangle.
     */
    private val balloonTextSize: Int = resources.getDimensionPixelSize(R.dimen.vehicle_balloon_text_size)
    private val marginLr: Int = resources.getDimensionPixelSize(R.dimen.smallest_margin_lr)
    private val marginTb: Int = resources.getDimensionPixelSize(R.dimen.smallest_margin_tb)
    private val cornerRadius: Int = resources.getDimensionPixelSize(R.dimen.vehicle_rect_corners)

    /**
     * Lookup tables keyed by vehicle type, filled only in init and read in createIconDescs; a type
     * missing from them yields null there, and that part is skipped.
     */
    private val largeArrowDescs: HashMap<VehicleType, GlideIconDesc> = HashMap()
    private val largeIconDescs: HashMap<VehicleType, GlideIconDesc> = HashMap()
    private val mediumArrowDescs: HashMap<VehicleType, GlideIconDesc> = HashMap()
    private val mediumIconDescs: HashMap<VehicleType, GlideIconDesc> = HashMap()
    private val smallCircleDescs: HashMap<VehicleType, GlideIconDesc> = HashMap()

    init {
        val iconZ = IconStyleZIndex.ICON.zIndex
        val iconInnerZ = IconStyleZIndex.ICON_INNER.zIndex

        // ROTATE lets the map turn the arrow with the placemark's direction, and the 0.6 vertical
        // anchor pins the point a little below the image centre.
        val largeArrowStyle = IconStyle().apply {
            rotationType = RotationType.ROTATE
            zIndex = iconZ
            anchor = PointF(0.5f, 0.6f)
        }

        // Inner icons use their own z-index from IconStyleZIndex and, unlike the arrows, set no
        // rotation type.
        val largeIconStyle = IconStyle().apply { zIndex = iconInnerZ }

        val mediumArrowStyle = IconStyle().apply {
            rotationType = RotationType.ROTATE
            zIndex = iconZ
            anchor = PointF(0.5f, 0.6f)
        }

        val mediumIconStyle = IconStyle().apply { zIndex = iconInnerZ }

        val circleStyle = IconStyle().apply { zIndex = iconZ }

        (VehicleType.SUPPORTED_TYPES + VehicleType.UNKNOWN).forEach { type ->
            val vehicleTypeRes = VehicleTypes.getVehicleTypeRes(type)

            // Each style object is shared by every type's description of the same part, so
            // changing one style changes it for all types.
            largeArrowDescs[type] =
                    GlideIconDesc(vehicleTypeRes.arrowLarge, largeArrowStyle)
            largeIconDescs[type] =
                    GlideIconDesc(vehicleTypeRes.iconLarge, largeIconStyle)
            mediumArrowDescs[type] =
                    GlideIconDesc(vehicleTypeRes.arrowMedium, mediumArrowStyle)
            mediumIconDescs[type] =
                    GlideIconDesc(vehicleTypeRes.iconMedium, mediumIconStyle)
            smallCircleDescs[type] =
                    GlideIconDesc(vehicleTypeRes.circleSmall, circleStyle)
        }
    }

    /**
     * Each entry lists its parts in the order createIconDescs returns them: MEDIUM_ICON gives the
     * medium arrow and then the medium inner icon, and SMALL_ICON gives only the circle.
     */
    enum class TransportIconStyle(vararg val iconParts: IconPart) {
        BIG_ICON_TEXT(ICON_LARGE, ICON_LARGE_INNER, TEXT_LARGE),
        BIG_ICON_TEXT_SELECT(ICON_LARGE, ICON_LARGE_INNER, TEXT_LARGE_SELECT),
        MEDIUM_ICON_TEXT(ICON_MEDIUM, ICON_MEDIUM_INNER, TEXT_MEDIUM),
        MEDIUM_ICON_TEXT_SELECT(ICON_MEDIUM, ICON_MEDIUM_INNER, TEXT_MEDIUM_SELECT),
        MEDIUM_ICON(ICON_MEDIUM, ICON_MEDIUM_INNER),
        SMALL_ICON(ICON_SMALL)
    }

    /**
     * The when in createIconDescs covers every value exhaustively, so adding a part requires a
     * branch there.
     */
    enum class IconPart {
        ICON_LARGE, ICON_LARGE_INNER,
        ICON_MEDIUM, ICON_MEDIUM_INNER,
        ICON_SMALL,
        TEXT_LARGE, TEXT_LARGE_SELECT,
        TEXT_MEDIUM, TEXT_MEDIUM_SELECT
    }

    fun createIconDescs(
        extendedTransport: ExtendedTransport,
        style: TransportIconStyle
    ): List<GlideIconDesc> {
        val transportModel = extendedTransport.transportModel
        val transportType = transportModel.type
        val name = transportModel.name
        val azimuthDirection = extendedTransport.azimuthDirection

        return ArrayList<GlideIconDesc>().apply {
            style.iconParts.forEach {
                val iconDesc = when (it) {
                    ICON_LARGE -> largeArrowDescs[transportType]
                    ICON_LARGE_INNER -> largeIconDescs[transportType]
                    ICON_MEDIUM -> mediumArrowDescs[transportType]
                    ICON_MEDIUM_INNER -> mediumIconDescs[transportType]
                    ICON_SMALL -> smallCircleDescs[transportType]
                    TEXT_LARGE -> createLargeTextDesc(azimuthDirection, name, transportType, false)
                    TEXT_LARGE_SELECT -> createLargeTextDesc(azimuthDirection, name, transportType, true)
                    TEXT_MEDIUM -> createMediumTextDesc(azimuthDirection, name, transportType, false)
                    TEXT_MEDIUM_SELECT -> createMediumTextDesc(azimuthDirection, name, transportType, true)
                }
                // Text parts are always produced, but a shape part looked up for an unmapped type
                // is null; the let drops it instead of adding a null entry.
                iconDesc?.let { add(it) }
            }
        }
    }

    // Places the label on the side opposite to the vehicle's heading
    private fun createLargeTextDesc(
        azimuthDirection: ExtendedTransport.AzimuthDirection,
        name: String,
        transportType: VehicleType,
        select: Boolean
    ): GlideIconDesc = GlideIconDesc(
        resource = createTextRectangle(name, select, transportType),
        style = createAnchorStyle(
            when (azimuthDirection) {
                // An x anchor outside 0..1 leaves a gap beside the point: -0.2 puts the label's
                // left edge 0.2 label widths to the right of the vehicle, and 1.2 puts its right
                // edge 0.2 widths to the left, while 0.5 centres it vertically.
                ExtendedTransport.AzimuthDirection.NORTH_WEST,
                ExtendedTransport.AzimuthDirection.SOUTH_WEST -> -0.2f
                else -> 1.2f
            },
            0.5f
        )
    )

    /**
     * Anchors the label by one of its corners: x is 0 for the two west directions and 1 otherwise,
     * and y is 0 for the two south directions and 1 otherwise, so SOUTH_WEST gives (0, 0) and
     * NORTH_EAST gives (1, 1).
     */
    private fun createMediumTextDesc(
        azimuthDirection: ExtendedTransport.AzimuthDirection,
        name: String,
        transportType: VehicleType,
        select: Boolean
    ): GlideIconDesc {
        val isWest = azimuthDirection == ExtendedTransport.AzimuthDirection.SOUTH_WEST
                || azimuthDirection == ExtendedTransport.AzimuthDirection.NORTH_WEST
        val isSouth = azimuthDirection == ExtendedTransport.AzimuthDirection.SOUTH_WEST
                || azimuthDirection == ExtendedTransport.AzimuthDirection.SOUTH_EAST
        return GlideIconDesc(
            resource = createTextRectangle(name, select, transportType),
            style = createAnchorStyle(
                if (isWest) 0f else 1f,
                if (isSouth) 0f else 1f
            )
        )
    }

    /**
     * Every text balloon shares the TEXT z-index; only the anchor differs between calls.
     */
    private fun createAnchorStyle(x: Float, y: Float): IconStyle = IconStyle().apply {
        anchor = PointF(x, y)
        zIndex = IconStyleZIndex.TEXT.zIndex
    }

    /**
     * Selection swaps the colors: a selected balloon is filled with the type's color and uses the
     * pressed-balloon color for its text, while an unselected one uses that pressed color as its
     * fill and the type's deep color as its text.
     */
    private fun createTextRectangle(text: String, select: Boolean, transportType: VehicleType): RectangleWithText {
        val vehicleTypeRes = VehicleTypes.getVehicleTypeRes(transportType)
        val textColor = context.color(if (select) R.color.vehicle_pressed_balloon_text_color else vehicleTypeRes.deepColor)
        val rectColor = context.color(if (select) vehicleTypeRes.color else R.color.vehicle_pressed_balloon_text_color)
        // Selected balloons are fully opaque, others slightly translucent
        val opacity = if (select) 255 else 230

        // The AND mask keeps the fill's RGB and cuts its alpha bits: with opacity 230 the mask is
        // 0xE6FFFFFF, so an opaque fill's alpha 0xFF becomes 0xE6, and with 255 the fill is
        // unchanged. The padding uses the horizontal margin left and right and the vertical margin
        // top and bottom.
        return RectangleWithText(
            text = text,
            textColor = textColor,
            textSize = balloonTextSize,
            shapeColor = rectColor and Color.argb(opacity, 255, 255, 255),
            shapeCornerRadius = cornerRadius,
            padding = Rect(marginLr, marginTb, marginLr, marginTb)
        )
    }

}
