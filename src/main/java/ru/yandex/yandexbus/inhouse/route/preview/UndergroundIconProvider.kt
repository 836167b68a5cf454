/*
 * Picks the drawables that make up an underground stop marker on the route preview map, and the
 * per-city icon used in route directions. A static table maps city ids to small, large and routing
 * drawables, and every lookup falls back to a default drawable when the id is absent. createIcon
 * turns a zoom level into one of three layouts: background with a large logo, background with a
 * small logo, or background only. It then tints the background with the line color and returns
 * null outside the zoom band it handles.
 */
package ru.yandex.yandexbus.inhouse.route.preview

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.map.IconZoom
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.StopIconDescs
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.StopIconStyles
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconDesc
import kotlin.math.max
import kotlin.math.min

/*
* underground icon can be of three types depending on zoom
* it can be constructed using:
* background + sign,
* background + city icon,
* or just background
* */
object UndergroundIconProvider {

    /**
     * Keyed by city id, and cityIds exposes exactly these keys, so adding an entry here also adds
     * that city to cityIds.
     */
    private val resourcesByCityId = mapOf(
        26 to UndergroundResources(
            R.drawable.underground_minsk_white_small,
            R.drawable.underground_minsk_white_large,
            R.drawable.directions_route_metro_minsk
        ),
        6 to UndergroundResources(
            R.drawable.underground_moscow_white_small,
            R.drawable.underground_moscow_white_large,
            R.drawable.directions_route_metro_moscow
        ),
        27 to UndergroundResources(
            R.drawable.underground_almaty_white_small,
            R.drawable.underground_almaty_white_large,
            R.drawable.directions_route_metro_almaty
        ),
        7 to UndergroundResources(
            R.drawable.underground_ekb_white_small,
            R.drawable.underground_ekb_white_large,
            R.drawable.directions_route_metro_ekb
        ),
        1 to UndergroundResources(
            R.drawable.underground_kazan_white_small,
            R.drawable.underground_kazan_white_large,
            R.drawable.directions_route_metro_kazan
        ),
        5 to UndergroundResources(
            R.drawable.underground_nizniy_novgorod_white_small,
            R.drawable.underground_nizniy_novgorod_white_large,
            R.drawable.directions_route_metro_nn
        ),
        3 to UndergroundResources(
            R.drawable.underground_novosibirsk_white_small,
            R.drawable.underground_novosibirsk_white_large,
            R.drawable.directions_route_metro_nsk
        ),
        81 to UndergroundResources(
            R.drawable.undergroud_samara_white_small,
            R.drawable.underground_samara_white_large,
            R.drawable.directions_route_metro_samara
        ),
        19 to UndergroundResources(
            R.drawable.underground_spb_white_small,
            R.drawable.underground_spb_white_large,
            R.drawable.directions_route_metro_spb
        )
    )

    val cityIds = resourcesByCityId.keys

    /**
     * Three drawable resource ids per city: the white small and large logos drawn over the stop
     * background, and the icon for route directions.
     */
    data class UndergroundResources(
        val small: Int,
        val large: Int,
        val routing: Int
    )

    fun getSmallIconRes(cityLocationInfo: CityLocationInfo) = getSmallIconResById(cityLocationInfo.id)

    /**
     * An unknown id yields the Moscow drawable rather than failing, so callers always get a usable
     * resource; getLargeIconResById follows the same rule.
     */
    private fun getSmallIconResById(cityId: Int) = (resourcesByCityId[cityId]?.small
        ?: R.drawable.underground_moscow_white_small)

    private fun getLargeIconResById(cityId: Int) = (resourcesByCityId[cityId]?.large
        ?: R.drawable.underground_moscow_white_large)

    /**
     * Unlike the map logos, an unknown city falls back to a separate generic routing drawable.
     */
    fun getRoutingIconRes(cityId: Int) = (resourcesByCityId[cityId]?.routing
        ?: R.drawable.directions_route_metro_fallback)

    /**
     * sign is null only in the light-map small band, where the marker is a bare background.
     */
    data class UndergroundIcon(
        val background: GlideIconDesc,
        val sign: GlideIconDesc?
    )

    /**
     * Example: zoom 16 on a light map falls in the medium band and gets the medium background with
     * the small flat logo, while the same zoom on a dark map gets the large background and large
     * logo. A zoom below 13.5, or at or above IconZoom.zoom, returns null.
     */
    fun createIcon(cityId: Int, color: Int, isDarkMap: Boolean, zoom: Float): UndergroundIcon? {

        val isLarge = zoom >= 16.5f && zoom < IconZoom.zoom
        val isMedium = zoom >= 15.5f && zoom < 16.5f
        val isSmall = zoom >= 13.5f && zoom < 15.5f
        val background: Int
        val logo: GlideIconDesc?

        when {
            isLarge -> {
                background = R.drawable.stops_on_route_underground_background_large
                logo = getLargeIconDesc(cityId)
            }
            // On a dark map the medium and small bands reuse the large layout, so only the light
            // map shrinks the icon step by step.
            isMedium -> {
                background = if (isDarkMap) R.drawable.stops_on_route_underground_background_large
                else R.drawable.stops_on_route_underground_background_medium
                logo = if (isDarkMap) getLargeIconDesc(cityId)
                else StopIconDescs.createFlatIconDesc(getSmallIconResById(cityId))
            }
            isSmall -> {
                background = if (isDarkMap) R.drawable.stops_on_route_underground_background_large
                else R.drawable.stops_on_route_underground_background_small
                logo = if (isDarkMap) getLargeIconDesc(cityId)
                else null
            }
            else -> {
                return null
            }
        }

        /**
         * On a dark map the line color is made a little more saturated and darker, by 20/256
         * (about 0.078) on each HSL channel and clamped to 0..1. For example, S 0.5 and L 0.5
         * become about S 0.578 and L 0.422. The HSL round trip returns an opaque color.
         */
        val actualLineColor = if (isDarkMap) {
            val hsl = FloatArray(3)
            ColorUtils.RGBToHSL(Color.red(color), Color.green(color), Color.blue(color), hsl)
            hsl[1] = min(1f, hsl[1] + 20f / 256f)
            hsl[2] = max(0f, hsl[2] - 20f / 256f)
            ColorUtils.HSLToColor(hsl)
        } else color

        return UndergroundIcon(
            GlideIconDesc(
                background, StopIconStyles.getDefaultStyle(),
                actualLineColor
            ), logo
        )
    }

    /**
     * Large logos always use the flat icon desc, the same builder the light-map medium band uses
     * for its small logo.
     */
    private fun getLargeIconDesc(cityId: Int): GlideIconDesc
            = StopIconDescs.createFlatIconDesc(getLargeIconResById(cityId))
}
