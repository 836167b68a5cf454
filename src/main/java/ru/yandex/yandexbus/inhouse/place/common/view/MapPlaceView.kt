/*
 * Shows the place card as a single item in a sliding panel with two anchors, hidden and opened.
 * render replaces the adapter's items and opens the panel only if it rests on no anchor; clear
 * removes the item. Adapter clicks are merged into the Action stream. Anchor events keep cardState
 * current and publish user-driven transitions through stateSubject.
 */
package ru.yandex.yandexbus.inhouse.place.common.view

import android.view.View

import butterknife.BindView
import butterknife.ButterKnife

import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.maps.uikit.slidingpanel.SlidingRecyclerView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.cards.CardState
import ru.yandex.yandexbus.inhouse.place.common.MapPlaceContract
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.pager.reachedAnchorsEvents

import rx.Observable
import rx.subjects.PublishSubject

import timber.log.Timber

class MapPlaceView(view: View) : MapPlaceContract.View {

    private companion object {
        val hiddenAnchor: Anchor = Anchor.byPercentage(0, 0f, Anchor.HIDDEN.name)
        private val openedAnchor: Anchor = Anchor.byAbsolute(1, 0, -1, Anchor.OPENED.name)
    }

    /**
     * The state at the last reached anchor. It is null before any anchor is reached and after an
     * unknown one.
     */
    private var cardState: CardState? = null

    @BindView(R.id.sliding_panel) lateinit var slidingPanel: SlidingRecyclerView

    private val adapter: MapPlaceAdapter = MapPlaceAdapter()
    private val stateSubject = PublishSubject.create<Pair<CardState?, CardState>>()

    override val actions: Observable<MapPlaceContract.Action>
        get() {
            return Observable.merge(
                adapter.unitClicks.map { MapPlaceContract.Action.RefreshRoutes },
                adapter.routesData.map { routes ->
                    MapPlaceContract.Action.OpenRoutes(routes)
                },
                adapter.unitActions.map { MapPlaceContract.Action.FollowInMap }
            )
        }
    override val stateChanges: Observable<Pair<CardState?, CardState>>
        get() = stateSubject

    init {
        ButterKnife.bind(this, view)

        slidingPanel.adapter = adapter
        slidingPanel.setAnchors(listOf(hiddenAnchor, openedAnchor))

        slidingPanel.reachedAnchorsEvents().subscribe { (anchor, isUserAction) ->
            val reachingState: CardState? = when {
                // Anchors are compared by equality here, while render checks Anchor.NONE by
                // identity.
                anchor == openedAnchor -> CardState.SUMMARY
                anchor == hiddenAnchor -> CardState.HIDDEN
                else -> {
                    Timber.e("Unknown reached anchor: $anchor")
                    null
                }
            }
            // Only user-driven moves to a known, different state are emitted. Programmatic
            // scrolls, such as the one in render, update cardState silently. For example, a user
            // dragging from SUMMARY to HIDDEN emits (SUMMARY, HIDDEN), while a repeated HIDDEN
            // emits nothing.
            if (isUserAction && reachingState != null && reachingState != cardState) {
                stateSubject.onNext(Pair(cardState, reachingState))
            }
            cardState = reachingState
        }
    }

    override fun render(state: MapPlaceContract.MapPlaceViewState) {
        adapter.setItems(listOf(MapPlaceViewItem(state)))
        // A card already resting at an anchor, including one the user hid, is not reopened by
        // later renders.
        if (slidingPanel.currentAnchor === Anchor.NONE) {
            slidingPanel.smoothScrollToAnchor(openedAnchor)
        }
    }

    override fun clear() {
        // Only the items are cleared; the panel keeps its current anchor.
        adapter.setItems(emptyList())
    }
}
