/*
 * Fades map controls in and out as a list scrolls, based on how close the list's first item is to
 * the summary anchor. onScrolled acts only while adapter position 0 is the first visible item. It
 * decides whether that item is within hideDistance of the anchor offset and reacts only when that
 * state flips or dy is 0. A change either jumps straight to its end state or runs one of two 300
 * ms animators that share one alpha path. showAnimator enables the controls when it starts,
 * hideAnimator disables them when it ends, and a detach listener cancels both.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols

import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.utils.animation.addEndListener
import ru.yandex.yandexbus.inhouse.utils.animation.addStartListener
import ru.yandex.yandexbus.inhouse.utils.ui.isVisible
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsView
import ru.yandex.yandexbus.inhouse.view.mapcontrols.favorites.FavoritesControlsView
import ru.yandex.yandexbus.inhouse.view.mapcontrols.traffic.TrafficControlsView

class MapControlsAnimationListener @JvmOverloads constructor(
    resources: Resources,
    private val cameraControlsView: CameraControlsView,
    private val trafficControlsView: TrafficControlsView,
    private val summaryAnchor: Anchor,
    isFirstScroll: Boolean = false,
    private val favoritesControls: FavoritesControlsView? = null,
    private vararg val elementView: View
) : RecyclerView.OnScrollListener() {

    private val hideDistance = resources.getDimensionPixelSize(R.dimen.route_details_card_map_controls_hide_distance)

    private val showAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(300)
    private val hideAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(300)

    /**
     * True only when every control is visible at full alpha; a null favoritesControls makes it
     * false, since the elvis result is ANDed with the rest.
     */
    private var isCollapsed: Boolean =
        cameraControlsView.navigationButtons.isVisible() && trafficControlsView.isEnabledState &&
                cameraControlsView.navigationButtons.alpha == 1f && trafficControlsView.level == 1f &&
                favoritesControls?.run { isVisible && alpha == 1f } ?: false && elementView.all { it.isVisible() && it.alpha == 1f }

    @Suppress("PropertyName")
    private var isFirstScroll: Boolean = isFirstScroll

    init {
        // Both animators feed the same alpha path; only the visibility hooks differ, so controls
        // are enabled before fading in and disabled after fading out.
        showAnimator.addUpdateListener {
            applyAlpha(it.animatedValue as Float)
        }
        showAnimator.addStartListener {
            applyVisibility(true)
        }
        hideAnimator.addUpdateListener {
            applyAlpha(it.animatedValue as Float)
        }
        hideAnimator.addEndListener {
            applyVisibility(false)
        }
    }

    /**
     * One value drives every control, so zoom, traffic level and all alphas stay in step.
     */
    private fun applyAlpha(alpha: Float) {
        cameraControlsView.setZoom(alpha)
        cameraControlsView.setAlpha(alpha)
        trafficControlsView.level = alpha
        favoritesControls?.alpha = alpha
        elementView.forEach { it.alpha = alpha }
    }

    private fun applyVisibility(visible: Boolean) {
        cameraControlsView.setZoomInEnabled(visible)
        cameraControlsView.setZoomOutEnabled(visible)
        trafficControlsView.setJamsChecked(visible)
        favoritesControls?.isVisible = visible
        elementView.forEach { it.setVisible(visible) }
    }

    @Suppress("LiftReturnOrAssignment")
    private var detachListenerAdded = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Added here because this is the first place the RecyclerView is known; the flag stops
        // repeated scrolls from stacking listeners.
        if (!detachListenerAdded) {
            recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    hideAnimator.cancel()
                    showAnimator.cancel()
                }
            })
            detachListenerAdded = true
        }

        // Assumes a LinearLayoutManager; any other manager makes this cast throw.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        if (firstVisiblePosition != 0) {
            // Нам плевать на все, кроме перехода первого адаптер позиции, поэтому игнорируем все остальное
            return
        }
        // Cannot be null because position 0 was just reported as the first visible item.
        val firstViewHolder = layoutManager.findViewByPosition(firstVisiblePosition)!!
        val firstViewHolderBottom = layoutManager.getDecoratedTop(firstViewHolder) + recyclerView.height
        // With anchor offset 900, decorated top -100 and list height 800, the bottom is 700 and
        // the gap is 200, so the state counts as collapsed only when hideDistance exceeds 200.
        val isCollapsed = summaryAnchor.offset(recyclerView.height) - firstViewHolderBottom < hideDistance

        val dyIsZero = dy == 0

        // A dy of 0 always goes on, so the current state is reapplied even when it has not
        // changed.
        if (this.isCollapsed == isCollapsed && !dyIsZero) {
            // Состояние не отличается от предыдущего
            return
        }
        this.isCollapsed = isCollapsed
        when {
            // При первом вызове с isCollapsed == false, а также при dy == 0
            // прозрачность и видимость меняем сразу, без анимации
            isFirstScroll && !isCollapsed || dyIsZero -> {
                // Jump cases: collapsed gives alpha 1 with controls enabled, otherwise alpha 0
                // with them hidden.
                applyAlpha(if (isCollapsed) 1f else 0f)
                applyVisibility(isCollapsed)
            }
            isCollapsed -> {
                // The opposite animator is cancelled first so two fades never run against each
                // other.
                hideAnimator.cancel()
                showAnimator.start()
            }
            else -> {
                showAnimator.cancel()
                hideAnimator.start()
            }
        }
        // Cleared after every handled call, so only the first one can hide the controls without a
        // fade.
        isFirstScroll = false
    }

    private companion object
}
