/*
 * Adapter delegate that draws a map place card and turns its taps into three Rx click streams. The
 * delegate owns three PublishSubjects and exposes them read-only as Observables. It hands the
 * refresh and open-routes subjects to each ViewHolder as Observers and wires the banner subject
 * itself in bindItem. Data flows from MapPlaceViewItem.state into ViewHolder.bind, which fills the
 * text fields, picks the banner texts and switches the routes area between the go button and a
 * loading or error panel.
 */
package ru.yandex.yandexbus.inhouse.place.common.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.setStartDrawableRes
import ru.yandex.yandexbus.inhouse.extensions.view.setTextOrGone
import ru.yandex.yandexbus.inhouse.place.common.MapPlaceContract
import ru.yandex.yandexbus.inhouse.ui.main.LetsGoButton
import ru.yandex.yandexbus.inhouse.utils.DistanceFormatter
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import rx.Observable
import rx.Observer
import rx.subjects.PublishSubject

class MapPlaceViewDelegate : CommonItemAdapterDelegate<MapPlaceViewItem, MapPlaceViewDelegate.ViewHolder>() {

    /**
     * Subjects stay private so only this delegate and its holders can emit; a PublishSubject
     * delivers only to current subscribers, so clicks made before anyone subscribes are dropped.
     */
    private val _refreshRoutesClicks = PublishSubject.create<Unit>()
    private val _openRoutesClicks = PublishSubject.create<MapPlaceContract.RoutesViewState.Data>()
    private val _followInYMapsClicks = PublishSubject.create<Unit>()

    /**
     * Read-only views of the subjects above, for callers to subscribe to.
     */
    @JvmField internal val refreshRoutesClicks: Observable<Unit> = _refreshRoutesClicks
    @JvmField internal val openRoutesClicks: Observable<MapPlaceContract.RoutesViewState.Data> = _openRoutesClicks
    @JvmField internal val followInYmapsClicks: Observable<Unit> = _followInYMapsClicks

    /**
     * Both holder factory overrides go through createHolder, so each path builds the same holder
     * wired to the same subjects.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = createHolder(parent)

    override fun bindItem(item: MapPlaceViewItem, viewHolder: ViewHolder) {
        super.bindItem(item, viewHolder)

        // Set on every bind, so each bind replaces the banner's previous listener.
        viewHolder.ymapsBanner.setOnClickListener { _followInYMapsClicks.onNext(Unit) }
    }

    override fun matchesItem(item: Item): Boolean = item is MapPlaceViewItem

    override fun createViewHolder(parent: ViewGroup): ViewHolder = createHolder(parent)

    private fun createHolder(parent: ViewGroup): ViewHolder {
        // The holder gets the subjects typed as Observers, so it can emit clicks without exposing
        // them as streams.
        return ViewHolder(parent, _refreshRoutesClicks, _openRoutesClicks)
    }

    class ViewHolder
    constructor(parent: ViewGroup,
                private val refreshRoutesClicks: Observer<Unit>,
                private val openRoutesClicks: Observer<MapPlaceContract.RoutesViewState.Data>) : CommonItemViewHolder<MapPlaceViewItem>(parent, R.layout.map_place_card_layout) {

        @BindView(R.id.chain_name) lateinit var name: TextView
        @BindView(R.id.chain_address) lateinit var address: TextView
        @BindView(R.id.distance) lateinit var distance: TextView
        @BindView(R.id.lets_go_button) lateinit var goButton: LetsGoButton
        @BindView(R.id.loading_state) lateinit var loadingStateView: View
        @BindView(R.id.progress) lateinit var progress: View
        @BindView(R.id.info_text) lateinit var loadingInfoText: TextView
        @BindView(R.id.refresh) lateinit var refresh: View
        @BindView(R.id.follow_in_ymaps_banner) lateinit var ymapsBanner: View
        @BindView(R.id.ymaps_banner_title) lateinit var ymapsBanneTitle: TextView
        @BindView(R.id.ymaps_banner_desc) lateinit var ymapsBanneDesc: TextView
        // Kept for DistanceFormatter, which needs Resources to format the distance.
        private val resources = parent.resources

        // This block reads distance and refresh, so those views must already be bound when it
        // runs. The refresh listener captures no item, so it is set once here rather than on each
        // bind.
        init {
            distance.setStartDrawableRes(R.drawable.ic_distance)
            refresh.setOnClickListener { refreshRoutesClicks.onNext(Unit) }
        }

        override fun bind(item: MapPlaceViewItem) {
            val model = item.state

            name.text = model.name
            address.text = model.address

            // A null distance passes null through and skips formatting.
            distance.setTextOrGone(model.distance?.let { DistanceFormatter.format(resources, it) })

            // When isVisible is true the banner uses the building-card texts; otherwise it uses
            // the toponym-card texts.
            if (model.isVisible) {
                ymapsBanneTitle.setText(R.string.building_card_follow_in_ymaps_title)
                ymapsBanneDesc.setText(R.string.building_card_follow_in_ymaps_desc)
            } else {
                ymapsBanneTitle.setText(R.string.toponym_card_follow_in_ymaps_title)
                ymapsBanneDesc.setText(R.string.toponym_card_follow_in_ymaps_desc)
            }

            val state = model.routesViewState
            when (state) {
                is MapPlaceContract.RoutesViewState.Data -> {
                    loadingStateView.setVisible(false)
                    // The go button shows only when a route is selected.
                    goButton.setVisible(state.selectedRoute != null)
                    state.selectedRoute?.let { goButton.bindRoute(it) }
                    // Emits the Data state that was bound, so the subscriber receives the routes
                    // shown on this card.
                    goButton.setOnClickListener { openRoutesClicks.onNext(model.routesViewState as MapPlaceContract.RoutesViewState.Data) }
                }
                is MapPlaceContract.RoutesViewState.Loading -> showLoadingState(true)
                is MapPlaceContract.RoutesViewState.Error -> showLoadingState(false)
            }
        }

        // Shared panel for Loading and Error: both hide the go button. For example,
        // showLoadingState(false) hides progress, shows refresh and sets the error text.
        private fun showLoadingState(isLoading: Boolean) {
            loadingStateView.setVisible(true)
            goButton.setVisible(false)
            progress.setVisible(isLoading)
            refresh.setVisible(!isLoading)
            loadingInfoText.setText(if (isLoading) R.string.organization_card_routes_loading
            else R.string.organization_card_routes_loading_error)
        }
    }
}
