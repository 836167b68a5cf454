/*
 * Turns the showcase card into a list row and exposes taps on its two views as observable streams.
 * Each bind points both views' click listeners at subjects that emit Unit, and subscribers see the
 * subjects only through their read-only Observable views.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.view.items

import android.view.View
import android.view.ViewGroup

import butterknife.BindView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

import rx.Observable
import rx.subjects.PublishSubject

class ShowcaseCardDelegate : CommonItemAdapterDelegate<ShowcaseCardItem, ShowcaseCardDelegate.ViewHolder>() {

    /**
     * A PublishSubject delivers only to current subscribers, so clicks made before anyone
     * subscribes are dropped.
     */
    private val _followInYMapsClicks = PublishSubject.create<Unit>()
    val followInYMapsClicks: Observable<Unit> = _followInYMapsClicks

    private val _linkSupportClicks = PublishSubject.create<Unit>()
    val linkSupportClicks: Observable<Unit> = _linkSupportClicks

    override fun createViewHolder(parent: ViewGroup) = newViewHolder(parent)
    fun newViewHolder(parent: ViewGroup) = ViewHolder(parent)
    override fun matchesItem(item: Item) = item is ShowcaseCardItem

    override fun bindItem(item: ShowcaseCardItem, holder: ViewHolder) {
        super.bindItem(item, holder)

        // setOnClickListener replaces any earlier listener, so rebinding a recycled holder does
        // not stack duplicate emissions.
        holder.ymapsButton.setOnClickListener { _followInYMapsClicks.onNext(Unit) }
        holder.ymapsLinkSupport.setOnClickListener { _linkSupportClicks.onNext(Unit) }
    }

    class ViewHolder(parent: ViewGroup) : CommonItemViewHolder<ShowcaseCardItem>(parent, R.layout.showcase_card_item) {

        /**
         * ButterKnife sets these lateinit views; reading one before that throws
         * UninitializedPropertyAccessException.
         */
        @BindView(R.id.follow_in_ymaps_button_item) lateinit var ymapsButton: View
        @BindView(R.id.showcase_support) lateinit var ymapsLinkSupport: View

        override fun bind(item: ShowcaseCardItem) {
            // The card has no item-dependent content to bind.
        }
    }

}
