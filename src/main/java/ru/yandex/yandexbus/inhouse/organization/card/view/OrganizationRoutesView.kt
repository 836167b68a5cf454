/*
 * Wraps an already inflated routes block, binds its child views with ButterKnife, and exposes two
 * Rx streams: taps on the refresh control as Unit, and route variants pushed into allRoutesSubject
 * by click listeners such as OrganizationRoutesViewShowRoutesClosure. Callers switch the block and
 * its shadow on or off, put the block into its error state, and read or shift its vertical
 * position. allRoutesClicks is the same subject seen as a read-only Observable.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view

import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.clicks
import ru.yandex.yandexbus.inhouse.extensions.view.dimenPixelSize
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteVariants
import ru.yandex.yandexbus.inhouse.ui.main.LetsGoButton
import ru.yandex.yandexbus.inhouse.utils.ui.hide
import ru.yandex.yandexbus.inhouse.utils.ui.setBottomMargin
import ru.yandex.yandexbus.inhouse.utils.ui.setTopMargin
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.utils.ui.show
import rx.Observable
import rx.subjects.PublishSubject

class OrganizationRoutesView(view: View) {
    private val context = view.context
    @BindView(R.id.refresh) internal lateinit var refresh: View
    @BindView(R.id.progress) internal lateinit var progress: View
    @BindView(R.id.info_text) internal lateinit var infoText: TextView
    @BindView(R.id.routes_block) internal lateinit var routesBlock: View
    @BindView(R.id.all_routes) internal lateinit var allRoutesButton: LetsGoButton
    @BindView(R.id.routes_elevation) internal lateinit var shadowView: View
    private val toolbarElevation = context.dimenPixelSize(R.dimen.toolbar_elevation)
    internal val edgeMargin = context.dimenPixelSize(R.dimen.edge_margin)
    /**
     * Internal so that click listeners in the same module can push variants into it.
     */
    internal val allRoutesSubject = PublishSubject.create<RouteVariants>()
    internal val allRoutesClicks = allRoutesSubject as Observable<RouteVariants>

    init {
        ButterKnife.bind(this, view)
    }

    /**
     * Declared after init on purpose: Kotlin runs property initializers and init blocks in source
     * order, so refresh is bound only once ButterKnife.bind has run; moving this line above init
     * would read an unset lateinit and throw.
     */
    internal val refreshClicks = refresh.clicks().map { Unit }

    fun setRoutesBlockVisible(visible: Boolean) {
        routesBlock.setVisible(visible)
    }

    fun setShadowViewVisible(visible: Boolean) {
        shadowView.setVisible(visible)
    }

    /**
     * In the error state the message and the refresh control are shown while the routes button and
     * the spinner are hidden. The message gets no top margin and an edge-sized bottom margin.
     */
    internal fun showLoadingError() {
        show(infoText, refresh)
        hide(allRoutesButton, progress)
        infoText.setTopMargin(0)
        infoText.setBottomMargin(edgeMargin)
        infoText.setText(R.string.organization_card_routes_loading_error);
    }

    /**
     * Adds the toolbar elevation in pixels to the block's top within its parent, e.g. a top of 300
     * and an elevation of 12 give 312.
     */
    fun getRoutesBlockTop() = routesBlock.top + toolbarElevation

    fun setRoutesBlockTranslationY(y: Float) {
        routesBlock.let {
            it.translationY = y
        }
    }
}
