/*
 * Builds a horizontal row of text views from either of two route models, with one view per route
 * section. Both setRoute variants clear the row and then append through addSection, which puts a
 * separator before every section but the first. A walk shows its time, or empty text when there is
 * none. A ride shows the comma-joined transport names, coloured with the first transport's colour;
 * with no transports it shows empty text in the default colour.
 */
package ru.yandex.yandexbus.inhouse.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.model.Route
import ru.yandex.yandexbus.inhouse.model.route.RouteModel

/**
 * A route on one line, section after section: a walk as its duration, a ride as the names of the
 * lines that go along it, in the first line's colour. A null route shows nothing.
 */
class RouteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    /**
     * This is the same as passing no region, and the two-argument form never reads its region
     * argument anyway.
     */
    fun setRoute(route: RouteModel?) = setRoute(route, null)

    /**
     * The region is that of the route's city; the sections read the same in every region.
     */
    fun setRoute(route: RouteModel?, region: CityLocationInfo?) {
        // Clearing first keeps a second call from adding to the old sections, and addSection
        // relies on childCount being zero for the first section.
        removeAllViews()
        route?.routeSections?.forEach { section ->
            if (section.isWalk) {
                addSection(section.time.orEmpty(), null)
            } else {
                addSection(section.transports.joinToString { it.name }, section.transports.firstOrNull()?.color)
            }
        }
    }

    fun setRoute(route: Route?) {
        removeAllViews()
        route?.routeSections?.forEach { section ->
            if (section.isWalk) {
                addSection(section.time.orEmpty(), null)
            } else {
                // This joins all transports of every map entry in the map's iteration order; an
                // empty map gives empty text and no colour.
                val transports = section.transportHashMap.values.flatten()
                addSection(transports.joinToString { it.name.orEmpty() }, transports.firstOrNull()?.color)
            }
        }
    }

    /**
     * The colour is applied only when given, so walks keep the TextView's default text colour.
     */
    private fun addSection(text: String, color: Int?) {
        val sectionView = TextView(context)
        // Sections after the first are set off by an arrow.
        sectionView.text = if (childCount == 0) text else " \u203a $text"
        color?.let { sectionView.setTextColor(it) }
        addView(sectionView)
    }
}
