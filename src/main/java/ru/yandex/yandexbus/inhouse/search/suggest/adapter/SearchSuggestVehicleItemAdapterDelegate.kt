/*
 * Draws a row of route chips for one vehicle type and reports taps through two Rx streams. Chips
 * are added one by one. When the row grows wider than the parent, the last two chips are swapped
 * for a "more" button and drawing stops. Because the subjects are hot, subscribers only see clicks
 * made after they subscribe.
 */
package ru.yandex.yandexbus.inhouse.search.suggest.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.model.VehicleTypes
import ru.yandex.yandexbus.inhouse.search.suggest.SuggestResult
import ru.yandex.yandexbus.inhouse.utils.util.ColorUtil
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import rx.Observable
import rx.subjects.PublishSubject

class SearchSuggestVehicleItemAdapterDelegate : AdapterDelegate<List<Item>>() {
    /**
     * Subjects stay private, and callers get them as Observables, so only this delegate emits into
     * them.
     */
    private val suggestClicks = PublishSubject.create<SuggestResult>()
    private val moreVehiclesClicks = PublishSubject.create<String>()

    val suggestClickObservable: Observable<SuggestResult> = suggestClicks
    val moreVehiclesClickObservable: Observable<String> = moreVehiclesClicks

    override fun isForViewType(items: List<Item>, position: Int) = items[position] is SearchSuggestVehicleItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SearchSuggestVehicleItemViewHolder(parent)
    }

    /**
     * Rebuilds the whole chip row on every bind, because the holder's container may still hold
     * chips from an earlier item.
     */
    override fun onBindViewHolder(items: List<Item>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        holder as SearchSuggestVehicleItemViewHolder

        val item = items[position] as SearchSuggestVehicleItem

        val listener = suggestClicks
        val fullContainerListener = moreVehiclesClicks

        holder.routesContainer.removeAllViews()

        for (suggest in item.suggests) {
            val vehicleTypeRes = VehicleTypes.getVehicleTypeRes(item.vehicleType)

            val textView = LayoutInflater.from(holder.context)
                    .inflate(R.layout.layout_search_suggest_vehicle_route, holder.routesContainer, false) as TextView

            // Only a left drawable is set. The other three are cleared with 0.
            textView.setCompoundDrawablesWithIntrinsicBounds(vehicleTypeRes.iconLarge, 0, 0, 0)

            ColorUtil.setTint(textView.background,
                    ContextCompat.getColor(holder.context, vehicleTypeRes.color))

            textView.text = suggest.title.text

            // Each chip's listener captures its own suggest, so a tap emits exactly the route
            // shown on that chip.
            textView.setOnClickListener { listener.onNext(suggest) }

            holder.routesContainer.addView(textView)

            // Measuring after each addition lets the overflow check below see the width including
            // the newest chip.
            holder.routesContainer.measure(0,
                    View.MeasureSpec.makeMeasureSpec(holder.maxWidth, View.MeasureSpec.EXACTLY))

            // On overflow, the last two routes give way to a "more" button
            if (holder.routesContainer.measuredWidth > holder.parent.getMeasuredWidth()) {
                // With one or two chips an overflow is tolerated and the loop goes on. For
                // example, if the fifth chip overflows, chips four and five are removed, leaving
                // three chips plus "more".
                if (holder.routesContainer.childCount > 2) {
                    holder.routesContainer.removeViews(holder.routesContainer.childCount - 2, 2)

                    val layout = LayoutInflater.from(holder.context)
                            .inflate(R.layout.search_more_cars, holder.routesContainer, false)

                    ColorUtil.setTint(layout.background,
                            ContextCompat.getColor(holder.context, R.color.grey95))

                    holder.routesContainer.addView(layout)

                    // The suggest that caused the overflow must have at least one tag, since its
                    // first tag is what the button emits.
                    layout.setOnClickListener { fullContainerListener.onNext(suggest.tags[0]) }
                    break
                }
            }
        }
    }
}
