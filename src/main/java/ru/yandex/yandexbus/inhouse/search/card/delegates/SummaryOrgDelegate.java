/*
 * Adapter delegate for the summary row of a place that is not a toponym. It inflates the org
 * summary layout and fills in the name, address, distance, route time, rating and working status.
 * Taps on the go button are pushed into a PublishSubject as the item's GeoModel and exposed
 * through observeGoClicks, so a listener reacts without touching the views. Binding runs in two
 * steps: bindSummary calls the parent's bindItem and then installs the click listener.
 */
package ru.yandex.yandexbus.inhouse.search.card.delegates;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.yandex.mapkit.masstransit.RouteMetadata;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.cards.placecard.RatingView;
import ru.yandex.yandexbus.inhouse.common.cards.placecard.WorkingStatusView;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.search.card.items.SummaryItem;
import ru.yandex.yandexbus.inhouse.utils.util.GeoUtil;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SummaryOrgDelegate extends CommonItemAdapterDelegate<SummaryItem, SummaryOrgDelegate.SummaryViewHolder> {

    @NonNull
    private final LayoutInflater inflater;

    @NonNull
    final PublishSubject<GeoModel> goClicks = PublishSubject.create();

    public SummaryOrgDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        // The cast runs only after the instanceof check passes, thanks to &&. Items whose place is
        // a toponym do not match here.
        return item instanceof SummaryItem && !((SummaryItem) item).geoModel.isToponym();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return createSummaryViewHolder(parent);
    }

    @NonNull
    public SummaryViewHolder createSummaryViewHolder(@NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.card_search_summary_org_info, parent, false);
        return new SummaryViewHolder(view);
    }

    @Override
    protected void bindItem(@NonNull SummaryItem item, @NonNull SummaryViewHolder holder) {
        bindSummary(item, holder);
    }

    protected void bindSummary(@NonNull SummaryItem item, @NonNull SummaryViewHolder viewHolder) {
        super.bindItem(item, viewHolder);
        // The listener is replaced on every bind, so a recycled holder reports the GeoModel of the
        // item it currently shows, not an earlier one.
        viewHolder.goButton.setOnClickListener(v -> goClicks.onNext(item.geoModel));
    }

    @NonNull
    @Override
    public SummaryViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return createSummaryViewHolder(parent);
    }

    static class SummaryViewHolder extends CommonItemViewHolder<SummaryItem> {

        @BindView(R.id.chain_name) TextView name;
        @BindView(R.id.chain_address) TextView address;
        @BindView(R.id.rate_block) RatingView ratingView;
        @BindView(R.id.go_button) LinearLayout goButton;
        @BindView(R.id.route_time) TextView routeTime;
        @BindView(R.id.working_status) WorkingStatusView workingStatusView;
        @BindView(R.id.distance_route) TextView distanceRoute;
        @BindView(R.id.distance) View distance;

        private final Context context;

        SummaryViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();
        }

        @Override
        protected void bind(SummaryItem item) {
            GeoModel geoModel = item.geoModel;

            name.setText(geoModel.getName());
            address.setText(geoModel.getAddress());

            // With a null distance, the distance block is hidden and formatting is skipped.
            boolean hasDistance = item.geoModel.getDistance() != null;
            distance.setVisibility(hasDistance ? View.VISIBLE : View.GONE);

            if (hasDistance) {
                distanceRoute.setText(GeoUtil.formatDistance(
                        context.getResources(),
                        item.geoModel.getDistance()));
            }

            // routeTime is hidden first and made visible again only when the item has a route.
            routeTime.setVisibility(View.GONE);
            item.route.ifPresent(value -> {
                RouteMetadata routeMetadata = value;
                // Shows the preformatted time text from the route's weight; no formatting is done
                // here.
                routeTime.setText(routeMetadata.getWeight().getTime().getText());
                routeTime.setVisibility(View.VISIBLE);
            });

            bindRating(geoModel.getRatingScore(), geoModel.getRatingCount());
            workingStatusView.updateStatus(geoModel.getOperatingStatus(), geoModel.getWorkingStatus());
        }

        /**
         * A null score means there is no rating: count is then ignored, and the view shows its
         * no-rating state.
         */
        private void bindRating(@Nullable Float score, int count) {
            if (score == null) {
                ratingView.showNoRating();
            } else {
                ratingView.setRatingScore(score);
                ratingView.setRatingCount(count);
            }
        }
    }

    /**
     * Returned as an Observable, so the declared type exposes subscription but not onNext.
     */
    public Observable<GeoModel> observeGoClicks() {
        return goClicks;
    }
}
