/*
 * Drives a sliding card over the map that lists showcase items and keeps the toolbar, a floating
 * button group, route suggestions and map controls in step with where the card sits. The presenter
 * pushes a ShowcaseViewState through showState. That call swaps adapter items only when they
 * differ and moves the panel to the anchor for the requested card state. Every scroll callback
 * recomputes toolbar alpha, suggestion translation and the button group. Anchor-reached events
 * from user drags become (previous, new) card state pairs, and these pairs, user actions and
 * toolbar alpha all leave the view as Rx observables.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.view

import android.content.res.Resources
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar

import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.maps.uikit.slidingpanel.SlidingRecyclerView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.map.buttons.MapControlsLocator
import ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.ShowcaseCardContract
import ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.ShowcaseCardContract.Action
import ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.ShowcaseCardContract.CardState
import ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.ShowcaseCardContract.ShowcaseViewState
import ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.view.items.ShowcaseCardDelegate
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.pager.reachedAnchorsEvents
import ru.yandex.yandexbus.inhouse.ui.main.suggests.RouteSuggestsView
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.utils.ui.showViews
import ru.yandex.yandexbus.inhouse.utils.ui.hideViews
import ru.yandex.yandexbus.inhouse.extensions.view.clicks
import ru.yandex.yandexbus.inhouse.view.SearchBar
import ru.yandex.yandexbus.inhouse.view.mapcontrols.MapControlsAnimationListener

import rx.Observable
import rx.subjects.PublishSubject

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ShowcaseCardView internal constructor(
        private val showcaseView: View,
        private val mapControlsLocator: MapControlsLocator,
        private val routeSuggests: RouteSuggestsView,
        private val searchBar: SearchBar
) : ShowcaseCardContract.View {
    companion object {
        /**
         * Throws a NullPointerException through the non-null assertion when root has no
         * R.id.showcase_card child.
         */
        fun create(root: View, mapControlsLocator: MapControlsLocator, routeSuggests: RouteSuggestsView, searchBar: SearchBar): ShowcaseCardView {
            val view = root.findViewById<View>(R.id.showcase_card)!!
            return ShowcaseCardView(view, mapControlsLocator, routeSuggests, searchBar)
        }
    }

    private val context = showcaseView.context
    private val resources = context.resources

    @BindView(R.id.sliding_panel)
    lateinit var slidingPanel: SlidingRecyclerView
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    private val buttonView: ShowcaseButtonView = ShowcaseButtonView(showcaseView)

    private val adapter = ShowcaseCardAdapter(showcaseView.context)
    private val anchors = Anchors(showcaseView.context.resources)
    /**
     * Emits (previous, new) pairs only for user-driven anchor changes; previous is null until some
     * anchor has been reached.
     */
    private val cardStateSubject = PublishSubject.create<Pair<CardState?, CardState>>()
    /**
     * Receives a value on every alpha recomputation; toolbarTranslations drops consecutive
     * repeats.
     */
    private val toolbarTransparencySubject = PublishSubject.create<Float>()
    /**
     * Last anchor state reached, set for programmatic and user scrolls alike; null when the panel
     * rests on an anchor stateForAnchor does not know.
     */
    private var cardState: CardState? = null

    /**
     * Null until the first showState, which is how showState tells a first show from a later
     * update.
     */
    private var viewState: ShowcaseViewState? = null

    init {
        ButterKnife.bind(this, showcaseView)
        slidingPanel.adapter = adapter
        slidingPanel.anchors = listOf(anchors.expanded, anchors.opened, anchors.summary)
        slidingPanel.setFillViewPort(anchors.expanded)
        slidingPanel.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateToolbarAlpha()
                updateTranslation()
                updateButtonGroup()
            }
        })

        // Programmatic moves still update cardState, so a later drag is compared with the real
        // position. After showState scrolls to OPEN, a user drag that ends on OPEN emits nothing.
        slidingPanel.reachedAnchorsEvents().subscribe { event ->
            val state = stateForAnchor(event.anchor)
            if (event.isUserAction && state != null && state != cardState) {
                cardStateSubject.onNext(cardState to state)
            }
            cardState = state
        }

        // Camera, traffic and favorites controls plus the search bar animate relative to the
        // opened anchor.
        slidingPanel.addOnScrollListener(MapControlsAnimationListener(
                resources,
                mapControlsLocator.cameraControls,
                mapControlsLocator.trafficControls,
                anchors.opened,
                true, mapControlsLocator.favoritesControls,
                searchBar
        ))
    }

    /**
     * Compares against the anchor instances built in Anchors; any other anchor, or null, maps to
     * null.
     */
    private fun stateForAnchor(anchor: Anchor?): CardState? {
        if (anchor == anchors.expanded) {
            return CardState.EXPANDED
        }
        if (anchor == anchors.opened) {
            return CardState.OPEN
        }
        if (anchor == anchors.summary) {
            return CardState.SUMMARY
        }
        return null
    }

    override fun showState(state: ShowcaseViewState) {
        showcaseView.setVisible(true)

        val currentItems = viewState
        // On the first call currentItems is null, so the items are always set then.
        if (currentItems?.items != state.items) {
            adapter.items = state.items
        }

        val currentAnchor = slidingPanel.currentAnchor
        // Smooth scrolling happens only after a first state has been shown and when the panel is
        // laid out or sits at no anchor. Otherwise the jump is posted so it runs once the panel
        // can position itself.
        if (viewState != null && (currentAnchor?.name == Anchor.NONE.name || ViewCompat.isLaidOut(slidingPanel))) {
            slidingPanel.smoothScrollToAnchor(anchorForState(state.cardState))
        } else {
            slidingPanel.post {
                slidingPanel.scrollToAnchor(anchorForState(state.cardState))
                // Wait for positioning view on right place
                slidingPanel.post { updateViews() }
            }
        }
        // Stored last, because both checks above need the previously shown state.
        viewState = state
    }

    override fun hide() {
        showcaseView.setVisible(false)
    }

    override fun actions(): Observable<Action> {
        // The in-card button and the floating ymaps button both map to FollowInMap.
        return Observable.merge(
                adapter.cardDelegate.followInYMapsClicks.map { Action.FollowInMap },
                buttonView.ymapsButton.clicks().map { Action.FollowInMap },
                adapter.cardDelegate.linkSupportClicks.map { Action.LinkSupportAction },
                RxToolbar.navigationClicks(toolbar).map { Action.BackAction }
        )
    }

    override fun cardStates(): Observable<Pair<CardState?, CardState>> {
        return cardStateSubject
    }

    override fun toolbarTranslations() = toolbarTransparencySubject.distinctUntilChanged()

    private fun updateViews() {
        updateToolbarAlpha()
        updateButtonGroup()
        updateTranslation()
    }

    // Fades the toolbar in while the card moves from the opened anchor up to the expanded one
    private fun updateToolbarAlpha() {
        val distanceToExpanded = slidingPanel.distanceToAnchor(anchors.expanded) ?: return
        val distanceToExpandedAbs = abs(distanceToExpanded)
        val distanceToOpened = slidingPanel.distanceToAnchor(anchors.opened) ?: return
        val distanceToOpenedAbs = abs(min(0, distanceToOpened))
        // Only negative distances to opened count, so alpha is 0 on the other side of opened. With
        // distanceToOpened -30 and distanceToExpanded 90, alpha = 30 / (30 + 90) = 0.25, and at
        // expanded itself it reaches 1.
        val alpha = (distanceToOpenedAbs.toFloat()) / (distanceToOpenedAbs + distanceToExpandedAbs)
        toolbar.alpha = alpha
        toolbar.setVisible(alpha > 0f)
        toolbarTransparencySubject.onNext(alpha)
    }

    private fun updateButtonGroup() {
        // Works only while the first adapter item has a view holder; otherwise the group keeps its
        // last state.
        val vh = slidingPanel.findViewHolderForAdapterPosition(0) ?: return
        (vh as? ShowcaseCardDelegate.ViewHolder)?.ymapsButton?.let {
            // The button's top in panel coordinates. While it is at or below the floating group's
            // top, the floating copy is shown, and once scrolled above it the copy hides.
            val buttonTop = it.top + vh.itemView.top
            if (buttonTop >= buttonView.ymapsButtonGroup.top) {
                showViews(buttonView.ymapsButtonGroup)
            } else {
                hideViews(buttonView.ymapsButtonGroup)
            }
            val distanceToOpened = slidingPanel.distanceToAnchor(anchors.opened) ?: return@let
            // Pushes the group down by however far the card is on the positive side of opened. A
            // distance of 40 gives translationY 40, and anything at or below 0 gives 0.
            val shift = max(0, distanceToOpened).toFloat()
            buttonView.ymapsButtonGroup.translationY = shift
        }
    }

    private fun updateTranslation() {
        val holder = slidingPanel.findViewHolderForAdapterPosition(0)
        val top = holder?.itemView?.top ?: return

        // Visible card height above the panel bottom, capped at the opened offset. With height
        // 1000 and top 700 and an offset of 200, the shift is 200, while a top of 900 gives 100.
        val shift = min(slidingPanel.measuredHeight - top, anchors.opened.absoluteOffset)
        routeSuggests.recyclerView.translationY = -shift.toFloat()
    }

    /**
     * Inverse of stateForAnchor; the when is exhaustive over CardState, so a new state must be
     * added here.
     */
    private fun anchorForState(state: CardState) = when (state) {
        CardState.EXPANDED -> anchors.expanded
        CardState.OPEN -> anchors.opened
        CardState.SUMMARY -> anchors.summary
    }

    /**
     * Built once per view; stateForAnchor depends on these exact instances. All three use position
     * 0, and only expanded also sets a percentage offset.
     */
    private class Anchors internal constructor(resources: Resources) {
        val expanded = Anchor.Builder()
                .setName(Anchor.EXPANDED.name)
                .setPercentageOffset(1f)
                .setAbsoluteOffset(resources.getDimensionPixelSize(R.dimen.showcase_card_expand_offset), 1)
                .setPosition(0)
                .build()
        val opened = Anchor.Builder()
                .setName(Anchor.OPENED.name)
                .setAbsoluteOffset(resources.getDimensionPixelSize(R.dimen.showcase_card_open_offset), -1)
                .setPosition(0)
                .build()
        val summary = Anchor.Builder()
                .setName(Anchor.SUMMARY.name)
                .setAbsoluteOffset(resources.getDimensionPixelSize(R.dimen.showcase_card_summary_offset), -1)
                .setPosition(0)
                .build()
    }
}
