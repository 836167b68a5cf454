/*
 * Renders SearchFollowInYMapsBannerItem rows with the follow_in_ymaps_suggest layout and turns
 * taps on its action view into Unit events on followInYMapsClicks. Both view holder factory
 * overrides build the same ViewHolder. bindItem then wires the action view to the private subject,
 * so events flow only once a row has been bound. The holder's own bind has nothing to fill.
 */
package ru.yandex.yandexbus.inhouse.search.suggest.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import rx.Observable
import rx.subjects.PublishSubject

class SearchFollowInYMapsBannerDelegate : CommonItemAdapterDelegate<SearchFollowInYMapsBannerItem, SearchFollowInYMapsBannerDelegate.ViewHolder>() {

    /**
     * Kept private so that only bound rows can emit. A PublishSubject replays nothing, so
     * subscribers see only taps made after they subscribe.
     */
    private val followInYMapsClicksSubject: PublishSubject<Unit> = PublishSubject.create()

    val followInYMapsClicks: Observable<Unit> = followInYMapsClicksSubject

    override fun onCreateViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        return createFollowBannerViewHolder(group)
    }

    override fun bindItem(item: SearchFollowInYMapsBannerItem, holder: ViewHolder) {
        super.bindItem(item, holder)

        // The listener is set on every bind and replaces any earlier one, so a recycled holder
        // still emits once per tap.
        holder.ymapsBannerAction.setOnClickListener { followInYMapsClicksSubject.onNext(Unit) }
    }

    override fun createViewHolder(group: ViewGroup): ViewHolder {
        return createFollowBannerViewHolder(group)
    }

    override fun matchesItem(item: Item): Boolean {
        return item is SearchFollowInYMapsBannerItem
    }

    private fun createFollowBannerViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent)
    }

    class ViewHolder(parent: ViewGroup) : CommonItemViewHolder<SearchFollowInYMapsBannerItem>(parent, R.layout.follow_in_ymaps_suggest) {

        @BindView(R.id.ymaps_banner_action)
        lateinit var ymapsBannerAction: View

        override fun bind(item: SearchFollowInYMapsBannerItem) {
            // The layout has nothing item-specific to fill.
        }
    }
}
