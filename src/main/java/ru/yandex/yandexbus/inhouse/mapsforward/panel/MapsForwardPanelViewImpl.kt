/*
 * Android view for the maps-forward panel. It binds the panel and its OK and cancel buttons with
 * ButterKnife, exposes the button clicks as observables and toggles the panel's visibility.
 */
package ru.yandex.yandexbus.inhouse.mapsforward.panel

import android.view.View
import android.view.ViewGroup

import butterknife.BindView
import butterknife.ButterKnife

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.clicks
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible

import rx.Observable

class MapsForwardPanelViewImpl private constructor(private val root: View, private val container: ViewGroup) : MapsForwardPanelContract.View {

    @BindView(R.id.maps_forward_panel)
    lateinit internal var mapsForwardPanel: View

    @BindView(R.id.maps_forward_ok)
    lateinit internal var mapsForwardOk: View

    @BindView(R.id.maps_forward_cancel)
    lateinit internal var mapsForwardCancel: View

    companion object {

        /**
         * Returns null when the root layout has no panel view, so binding never runs on such a
         * layout.
         */
        fun create(root: View, container: ViewGroup): MapsForwardPanelViewImpl? {
            if (root.findViewById<View>(R.id.maps_forward_panel) != null) {
                return MapsForwardPanelViewImpl(root, container)
            }
            return null
        }
    }

    init {
        // Fills the three @BindView fields from root; the lateinit fields cannot be read before
        // this.
        ButterKnife.bind(this, root)
    }

    override fun okClicks(): Observable<Void> {
        return mapsForwardOk.clicks()
    }

    override fun cancelClicks(): Observable<Void> {
        return mapsForwardCancel.clicks()
    }

    override fun setPanelVisible(visible: Boolean) {
        mapsForwardPanel.setVisible(visible)
    }
}
