/*
 * Renders a stop-card row with a taxi offer (operator, optional waiting-time estimate and a
 * horizontal carousel of ride suggestions) and publishes carousel scrolling and suggestion clicks.
 * The delegate owns one suggestions adapter and one subject; every holder it creates attaches that
 * adapter and reports position steps into the subject through a callback. bind fills the header
 * from the item's ride, then shows a loading view or the suggestion list depending on the item's
 * event. Scroll tracking compares a fractional list position with the last reported whole
 * position.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.CustomTypefaceSpan
import ru.yandex.yandexbus.inhouse.extensions.setSpansForPart
import ru.yandex.yandexbus.inhouse.extensions.view.getCompatColor
import ru.yandex.yandexbus.inhouse.stop.card.TaxiRideSuggestListAdapter
import ru.yandex.yandexbus.inhouse.stop.card.items.TaxiCarouselExperimentItem
import ru.yandex.yandexbus.inhouse.stop.card.taxi.RideSuggest
import ru.yandex.yandexbus.inhouse.stop.card.taxi.TaxiRideSuggestListEvent
import ru.yandex.yandexbus.inhouse.ui.main.common.TaxiDelegateHelper
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import rx.Observable
import rx.subjects.PublishSubject

class ExperimentTaxiSuggestsDelegate (private val inflater: LayoutInflater) : CommonItemAdapterDelegate<TaxiCarouselExperimentItem, ExperimentTaxiSuggestsDelegate.ViewHolder>() {

    /**
     * The same adapter goes to every holder this delegate creates, so rideSuggestClicks covers
     * clicks from all of them.
     */
    private val adapter = TaxiRideSuggestListAdapter()

    private val firstVisibleItemSubject = PublishSubject.create<Int>()

    val firstVisibleItemChanges: Observable<Int> = firstVisibleItemSubject

    val rideSuggestClicks: Observable<RideSuggest> = adapter.rideSuggestClicks

    override fun matchesItem(item: Item): Boolean {
        return item is TaxiCarouselExperimentItem
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {

        val view = inflater.inflate(R.layout.stop_open_taxi_carousel_experiment_item, parent, false)

        // The lambda routes a holder's position steps into the delegate's subject without giving
        // the holder the subject itself.
        return ViewHolder(view, adapter, { position -> firstVisibleItemSubject.onNext(position) })

    }

    class ViewHolder (itemView: View,
                      private val suggestionsAdapter: TaxiRideSuggestListAdapter,
                      firstVisibleItemChanged: (Int) -> Unit)
        : CommonItemViewHolder<TaxiCarouselExperimentItem>(itemView) {

        private val context = itemView.context
        private val typefaceSpan = CustomTypefaceSpan.createMedium(context)
        private val colorSpan = ForegroundColorSpan(context.getCompatColor(R.color.grey40))

        private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        @BindView(R.id.loading)
        lateinit var loading: View

        @BindView(R.id.taxi_ride_suggestions)
        lateinit var suggestionsList: RecyclerView
        @BindView(R.id.taxi_estimation)
        lateinit var taxiEstimation: TextView
        @BindView(R.id.taxi_icon)
        lateinit var taxiIcon: ImageView
        @BindView(R.id.taxi_name)
        lateinit var taxiName: TextView

        /**
         * Last whole position passed to firstVisibleItemChanged; it starts at 0 and changes by
         * exactly one per step.
         */
        private var currentPosition = 0

        init {
            suggestionsList.adapter = suggestionsAdapter
            suggestionsList.layoutManager = layoutManager

            suggestionsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val scrollPosition = scrollPosition

                    // Step the reported position once the list has scrolled almost a whole item away from it
                    if (scrollPosition != -1f && Math.abs(currentPosition - scrollPosition) > 0.99f) {
                        // Direction comes from dx rather than from scrollPosition, so one callback
                        // moves the position by one item at most: from 0, a scrollPosition of 1.0
                        // differs by 1, which exceeds 0.99, and gives 1, while 0.5 leaves it at 0.
                        currentPosition += if (dx > 0)
                            1
                        else
                            -1

                        firstVisibleItemChanged(currentPosition)
                    }
                }
            })
        }

        override fun bind(item: TaxiCarouselExperimentItem) {
            val ride = item.ride

            itemView.isEnabled = item.experimentEnabled

            val estimation = ride.waitingTimeEstimate
            // Without an estimate the previous text stays in the view, but the view is hidden
            // below, so that text is not shown.
            if (estimation != null) {
                val estimationTime = context.getString(R.string.taxi_time_estimation, estimation)
                val estimationText = context.getString(R.string.taxi_approximate_arrival, estimationTime)

                val estimationSpannable = SpannableString(estimationText)
                // Only the time part of the composed sentence gets the medium typeface and grey
                // color; both spans are created once per holder and reused on each bind.
                estimationSpannable.setSpansForPart(estimationTime, typefaceSpan, colorSpan)

                taxiEstimation.text = estimationSpannable
            }
            taxiEstimation.setVisible(estimation != null)

            val taxiOperator = ride.taxiOperator
            taxiIcon.setImageResource(TaxiDelegateHelper.getTaxiIconRes(taxiOperator))
            taxiName.setText(TaxiDelegateHelper.getTaxiNameRes(taxiOperator))

            showEvent(item.rideSuggestListEvent)
        }

        /**
         * Loading hides the list behind the loading view; Data hides loading, shows the list only
         * if it has suggestions and replaces the adapter items with wrapped suggestions; other
         * event types change nothing.
         */
        private fun showEvent(event: TaxiRideSuggestListEvent) {
            if (event is TaxiRideSuggestListEvent.Loading) {
                loading.setVisible(true)
                suggestionsList.setVisible(false)
            } else if (event is TaxiRideSuggestListEvent.Data) {
                loading.setVisible(false)

                val rideSuggests = event.suggestedRides
                suggestionsList.setVisible(rideSuggests.isNotEmpty())

                val items = ArrayList<Item>(rideSuggests.size)
                for (rideSuggest in rideSuggests) {
                    items.add(TaxiCarouselExperimentSuggestItem(rideSuggest))
                }

                suggestionsAdapter.setItems(items)
            }
        }

        // Position of the list in items; a partially visible first item adds half a step, -1 when nothing is visible
        private val scrollPosition: Float
            get() {
                val layoutManager = layoutManager

                // With no completely visible item, NO_POSITION (-1) becomes 0; an empty list also
                // has itemCount 0, so the getter then returns -1f.
                val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition() + 1

                // A fully shown last item means the end of the list: with 5 items and item 4
                // completely visible the result is 4.0; otherwise first visible 2 and first
                // completely visible 3 give 2.5.
                return if (lastVisiblePosition == layoutManager.itemCount)
                    lastVisiblePosition - 1f
                else {
                    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    if (firstVisiblePosition == -1) {
                        -1f
                    } else if (firstVisiblePosition == layoutManager.findFirstCompletelyVisibleItemPosition())
                        firstVisiblePosition.toFloat()
                    else
                        firstVisiblePosition + 0.5f
                }
            }
    }

}
