/*
 * Android view for the maps forward button, bound with ButterKnife to the given root layout. The
 * factory returns an instance only when the root contains the button, so callers must handle a
 * null result. Clicks are exposed as an Observable, and visibility is set on the button directly.
 * hide() waits for the next layout pass, inflates a hint popup and shows it as a dropdown under
 * the button.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.mapsforward

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.coordinatorlayout.widget.CoordinatorLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.jakewharton.rxbinding.view.RxView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.clicks
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import rx.Observable
import rx.functions.Action1

class MapsForwardControlsViewImpl

    /**
     * Private so instances come only from create, which checks that the button exists before
     * ButterKnife binds it.
     */
    private constructor(private val rootView: View, private val container: ViewGroup) : MapsForwardControlsContract.View {

    @BindView(R.id.maps_forward_button)
    lateinit var mapsForward: View

    init {
        ButterKnife.bind(this, rootView)
    }

    public override fun mapsForwardClicks(): Observable<Void> {
        return this.mapsForward.clicks()
    }

    public override fun hide() {
        // Waits for the next layout, so the popup hangs under the button just shown, and takes only
        // that first emission, so the popup is shown once per call; errors are dropped without
        // effect.
        RxView.globalLayouts(this.mapsForward).take(1).subscribe(Action1<Any> { this.createPopup().showAsDropDown(this.mapsForward) }, Action1<Throwable> { })
    }

    override public fun setVisible(visible: Boolean) {
        this.mapsForward.setVisible(visible)
    }

    companion object {

        /**
         * Returns null when root has no maps forward button, so binding is never attempted against
         * a missing view.
         */
        fun create(root: View, container: ViewGroup): MapsForwardControlsViewImpl? {
            val mapsForwardView = root.findViewById<View>(R.id.maps_forward_button)
            return if (null != mapsForwardView) MapsForwardControlsViewImpl(root, container) else null
        }

        /**
         * Builds a new popup on every call; it wraps its content, closes on outside touches and
         * gets an empty ColorDrawable background alongside that setting.
         */
        private fun MapsForwardControlsViewImpl.createPopup(): PopupWindow {
            val contentView = View.inflate(rootView.context, R.layout.maps_forward_popup, null)
            val popup = PopupWindow(contentView)
            popup.contentView = contentView
            popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popup.isOutsideTouchable = true
            popup.setBackgroundDrawable(ColorDrawable())

            val contentViewBounds = popup.contentView
            contentViewBounds.layoutParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Both specs of 0 mean UNSPECIFIED, so the content is measured at its natural wrapped
            // size before the popup is shown.
            contentViewBounds.measure(0, 0)

            return popup
        }
    }
}
