/*
 * Renders route suggests in a RecyclerView and exposes user input as Rx streams. The adapter's
 * five click streams merge into one suggestClicks stream, and horizontal scroll gestures emit on
 * suggestsScroll. render replaces the whole item list and shows the list; clear only hides it,
 * leaving the items in place.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible

import rx.Observable
import rx.subjects.PublishSubject

class RouteSuggestsView(container: ViewGroup) : RouteSuggestsContract.View {

    /**
     * Throws at construction if the container lacks the route_suggests view.
     */
    val recyclerView: RecyclerView = container.findViewById<RecyclerView>(R.id.route_suggests)!!
    private val adapter = RouteSuggestsAdapter()
    /**
     * Emits one Unit per detected scroll gesture; as a PublishSubject it delivers only to
     * subscribers present at emission time.
     */
    private val _suggestsScroll = PublishSubject.create<Unit>()
    private val suggestItems: Observable<SuggestItem>
    private val scrollEvents: Observable<Unit>

    private companion object {}

    init {
        recyclerView.setAdapter(adapter)
        // New items fade in from transparent; alpha is forced back to 1 on cancel or end so an
        // interrupted animation does not leave an item invisible.
        recyclerView.setItemAnimator(object : DefaultItemAnimator() {
            public override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
                val itemView = holder.itemView
                itemView.setAlpha(0f)
                itemView.animate().alpha(1f).setListener(object : AnimatorListenerAdapter() {
                    public override fun onAnimationCancel(animation: Animator) {
                        itemView.setAlpha(1f)
                    }

                    public override fun onAnimationEnd(animation: Animator) {
                        itemView.setAlpha(1f)
                    }

                })
                return true
            }

        })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Accumulates absolute horizontal distance only; vertical movement is not counted.
            private var scrolled = 0

            public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrolled += Math.abs(dx)
            }

            public override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Emits when a fling starts settling after nonzero horizontal movement, then
                // resets; drags of -30 and +30 px sum to 60, so one event fires. A gesture that
                // ends without settling keeps its count for the next one.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING && scrolled != 0) {
                    _suggestsScroll.onNext(Unit)
                    scrolled = 0
                }
            }

        })
        // Clicks from any of the adapter streams arrive on this single stream in event order.
        this.suggestItems = Observable.merge(adapter.favoritesClicks, adapter.whereToGoClicks, adapter.addPlaceClicks, adapter.commonClicks, adapter.taxiClicks)
        this.scrollEvents = _suggestsScroll
    }

    override val suggestClicks: Observable<SuggestItem>
        get() = this.suggestItems

    override val suggestsScroll: Observable<Unit>
        get() = this.scrollEvents

    override fun render(state: RouteSuggestsContract.ViewState) {
        val items = state.items
        adapter.setItems(items)
        // Notifies a full change after replacing items, so every visible row is rebound.
        adapter.notifyDataSetChanged()
        recyclerView.setVisible(true)
    }

    override fun clear() {
        recyclerView.setVisible(false)
    }
}
