/*
 * Implements the traffic control view over three bound children: a button, a progress layout and a
 * level text. The presenter calls setEnabledState to set a flag, and that flag gates showEvent.
 * showEvent turns traffic events into a button image, a level number and a text colour. The
 * layout's visibility and alpha serve as the checked state and the level.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.traffic

import android.graphics.Color
import android.support.annotation.ColorInt
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.jakewharton.rxbinding.view.RxView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.map.events.TrafficColor
import ru.yandex.yandexbus.inhouse.map.events.TrafficEvent
import ru.yandex.yandexbus.inhouse.ui.main.map.MapControlButton
import ru.yandex.yandexbus.inhouse.utils.ui.isVisible
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible

import rx.Observable

internal class TrafficControlsViewImpl private constructor(view: View) : TrafficControlsView {

    @BindView(R.id.traffic_button)
    lateinit var jamsButton: MapControlButton

    @BindView(R.id.traffic_progress)
    lateinit var jamsLayout: View

    @BindView(R.id.traffic_level)
    lateinit var jamsLevel: TextView

    /**
     * Starts false, so events are ignored until setEnabledState(true) is called.
     */
    private var jamsEnabled: Boolean = false

    override fun setJamsVisible(visible: Boolean) {
        jamsButton.setVisible(visible)
    }

    /**
     * Disabling resets the image and clears the text. Enabling changes nothing visible until the
     * next Changed event.
     */
    override fun setEnabledState(enabled: Boolean) {
        jamsEnabled = enabled
        if (!enabled) {
            jamsButton.setForegroundImage(R.drawable.map_control_lighter_off)
            jamsLevel.setText("")
        }
    }

    /**
     * Reads the visibility last set through setJamsChecked.
     */
    override fun isEnabledState(): Boolean {
        return jamsLayout.isVisible()
    }

    override fun setJamsChecked(visible: Boolean) {
        jamsLayout.setVisible(visible)
    }

    override fun getLevel(): Float {
        return jamsLayout.alpha
    }

    /**
     * The presenter only passes 1.0 or 0.0, so this fully shows or hides the layout.
     */
    override fun setLevel(level: Float) {
        jamsLayout.alpha = level
    }

    val jamsClicks: Observable<Unit>

    override fun clicks() = jamsClicks

    init {
        ButterKnife.bind(this, view)
        // Must run after bind, because jamsButton is lateinit. share lets several subscribers use
        // one click listener.
        jamsClicks = RxView.clicks(this.jamsButton).map { Unit }.share()
    }

    override fun showEvent(trafficEvent: TrafficEvent) {
        if (!jamsEnabled) {
            return
        }
        if (trafficEvent is TrafficEvent.Loading) {
            // keep the current indicator while loading
        } else if (trafficEvent is TrafficEvent.Expired) {
            jamsButton.setForegroundImage(R.drawable.map_control_lighter_gray)
            jamsLevel.setText("")
        } else if (trafficEvent is TrafficEvent.Changed) {
            val trafficLevel = trafficEvent.level
            jamsLevel.setText(trafficLevel.level.toString())
            // For example, a Changed event at level 5 with YELLOW shows the yellow image with
            // black text "5".
            when (trafficLevel.color) {
                TrafficColor.YELLOW -> setJamsIndicator(R.drawable.map_control_lighter_yellow, Color.BLACK)
                TrafficColor.GREEN -> setJamsIndicator(R.drawable.map_control_lighter_green, Color.WHITE)
                TrafficColor.RED -> setJamsIndicator(R.drawable.map_control_lighter_red, Color.WHITE)
            }
        }
    }

    private fun setJamsIndicator(resId: Int, @ColorInt colorId: Int) {
        jamsButton.setForegroundImage(resId)
        jamsLevel.setTextColor(colorId)
    }

    companion object {

        /**
         * Returns null when the root has no traffic_controls_buttons child. Binding itself still
         * runs against the whole root.
         */
        fun create(root: View): TrafficControlsView? {
            val trafficControlsLayout = root.findViewById<View>(R.id.traffic_controls_buttons)
            return if (trafficControlsLayout != null) TrafficControlsViewImpl(root) else null
        }
    }
}
