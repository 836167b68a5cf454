/*
 * Supplies the list adapter with view holders for ChainInfoItem rows. Each row shows a chain's
 * name, address, rating, working status and chain colours, plus a go button with a walking-route
 * time. The delegate gets its location service and pedestrian router by injection in its
 * constructor. It passes them, together with one shared click subject, to every holder it creates.
 * Go-button presses from all rows arrive on that subject through getGoButtonClicks, and each
 * holder keeps its route request in a composite subscription that it clears when recycled.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card.delegates;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;


import javax.inject.Inject;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.common.cards.placecard.RatingView;
import ru.yandex.yandexbus.inhouse.common.cards.placecard.WorkingStatusView;
import ru.yandex.yandexbus.inhouse.edadeal.EdadealUtils;
import ru.yandex.yandexbus.inhouse.edadeal.card.ChainCardStyle;
import ru.yandex.yandexbus.inhouse.edadeal.card.items.ChainInfoItem;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.location.UserLocation;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;
import ru.yandex.yandexbus.inhouse.utils.geoobject.GeoObjectDecoder;
import ru.yandex.yandexbus.inhouse.utils.geoobject.WorkingHoursDecoder;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.Subscription;
import rx.functions.Actions;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class ChainInfoDelegate extends CommonItemAdapterDelegate {

    @NonNull
    private final LayoutInflater inflater;

    /**
     * Filled by the constructor's inject call, before any holder can be created, and passed to
     * each holder.
     */
    @Inject
    LocationService locationService;

    @Inject
    RxPedestrianRouter router;

    /**
     * One subject for the whole delegate, so subscribers see go-button presses from every row.
     */
    @NonNull
    private final PublishSubject<GeoModel> goButtonClicks = PublishSubject.create();

    @Override
    @NonNull
    public CommonItemViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return createChainInfoViewHolder(parent);
    }

    public ChainInfoDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
        // Injection has to happen here, because createChainInfoViewHolder hands the injected
        // services straight to each new holder.
        BusApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        // Only ChainInfoItem rows are claimed by this delegate.
        return item instanceof ChainInfoItem;
    }

    @NonNull
    public ChainInfoViewHolder createChainInfoViewHolder(@NonNull ViewGroup parent) {
        // Inflated with attachToRoot false, since the list attaches item views itself.
        return new ChainInfoViewHolder(inflater.inflate(R.layout.card_edadeal_chain_info, parent, false),
                locationService, router, goButtonClicks);
    }

    public Observable<GeoModel> getGoButtonClicks() {
        return goButtonClicks;
    }

    static class ChainInfoViewHolder extends CommonItemViewHolder<ChainInfoItem> {

        @BindView(R.id.chain_name)
        TextView chainName;

        @BindView(R.id.chain_address)
        TextView chainAddress;

        @BindView(R.id.rate_block)
        RatingView ratingView;

        @BindView(R.id.chain_icon)
        AppCompatImageView chainIcon;

        @BindView(R.id.go_button)
        LinearLayout goButton;

        @BindView(R.id.route_time)
        TextView routeTime;

        @BindView(R.id.working_status)
        WorkingStatusView workingStatusView;

        /**
         * Tracks route requests started in setupGoButton; clear() unsubscribes them and leaves the
         * composite usable for the next bind.
         */
        private final CompositeSubscription subscriptions = new CompositeSubscription();

        private final PublishSubject<GeoModel> goButtonClicks;

        private final LocationService locationService;

        private final RxPedestrianRouter router;

        ChainInfoViewHolder(View itemView, LocationService locationService, RxPedestrianRouter router,
                            PublishSubject<GeoModel> goButtonClicks) {
            super(itemView);
            this.locationService = locationService;
            this.router = router;
            this.goButtonClicks = goButtonClicks;
        }

        @Override
        protected void bind(ChainInfoItem item) {
            GeoModel model = item.model;
            chainName.setText(model.getName());
            chainAddress.setText(model.getAddress());

            applyRating(GeoObjectDecoder.getBusinessScore(model.getGeoObject()), GeoObjectDecoder.getRatingsCount(model.getGeoObject()));

            // Icon and colours are applied only when findChain recognises the chain id.
            EdadealUtils
                    .findChain(item.model.getChainId())
                    .ifPresent(chain -> applyCardStyle(chain.cardStyle));

            setupGoButton(model);

            workingStatusView.updateStatus(WorkingHoursDecoder.getOperatingStatus(model.getGeoObject()), WorkingHoursDecoder.getWorkingStatus(model.getGeoObject()));
        }

        private void applyCardStyle(ChainCardStyle style) {
            chainIcon.setImageResource(style.getIconResourceId());
            chainIcon.setBackgroundResource(style.getPrimaryColorResourceId());
            goButton.setBackgroundResource(style.getSecondaryColorResourceId());
        }

        /**
         * For example, a score of 4.5 with 120 ratings sets both values, while a null score
         * switches to the no-rating state and the count is unused.
         */
        private void applyRating(@Nullable Float ratingScore, int ratingCount) {
            if (ratingScore == null) {
                ratingView.showNoRating();
            } else {
                ratingView.setRatingScore(ratingScore);
                ratingView.setRatingCount(ratingCount);
            }
        }

        private void setupGoButton(GeoModel model) {
            // Route time is only shown when the user's location is known
            UserLocation location = locationService.getLocation();
            if (location != null) {
                // Asks for walking routes from the user to the chain and puts the first route's
                // time text into routeTime. If the route list is empty or the request fails, the
                // empty error action ends the stream and routeTime keeps its earlier text.
                Subscription routeSubscription = router.requestRoutes(location.getPosition(), model.getPosition(), null)
                        .map(routes -> routes.get(0))
                        .subscribe(route -> routeTime.setText(route.getMetadata().getWeight().getTime().getText()),
                                Actions.empty());
                subscriptions.add(routeSubscription);
            }
            // The listener captures this bind's model, so a rebound holder reports its new chain.
            goButton.setOnClickListener(__ -> goButtonClicks.onNext(model));
        }

        @Override
        protected void onRecycled() {
            // Stops any pending route request, so a late result cannot write into a holder that
            // now shows another row.
            subscriptions.clear();
        }
    }

}
