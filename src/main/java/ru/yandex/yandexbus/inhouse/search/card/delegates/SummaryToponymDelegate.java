/*
 * Shows a search-card summary for results whose geo model is a toponym, and reports taps on its go
 * button. matchesItem picks this delegate, and the create methods inflate the toponym layout into
 * a SummaryViewHolder. Binding fills in the name, address, distance and route time. Each bind also
 * sets a listener that pushes the bound item's GeoModel into a PublishSubject, which outside code
 * reads through getGoClicks.
 */
package ru.yandex.yandexbus.inhouse.search.card.delegates;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.search.card.items.SummaryItem;
import ru.yandex.yandexbus.inhouse.utils.util.GeoUtil;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SummaryToponymDelegate extends CommonItemAdapterDelegate<SummaryItem, SummaryToponymDelegate.SummaryViewHolder> {

    /**
     * Emits the GeoModel of the card whose go button was tapped. Because it is a PublishSubject,
     * each subscriber gets only the clicks made after it subscribed.
     */
    @NonNull
    final PublishSubject<GeoModel> goClicks = PublishSubject.create();

    @NonNull
    private final LayoutInflater inflater;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return createSummaryViewHolder(parent);
    }

    @Override
    protected void bindItem(@NonNull SummaryItem item, @NonNull SummaryViewHolder holder) {
        bindSummaryItem(item, holder);
    }

    @NonNull
    @Override
    public SummaryViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return createSummaryViewHolder(parent);
    }

    public SummaryToponymDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    /**
     * A SummaryItem whose geo model is not a toponym is left for other delegates.
     */
    @Override
    protected boolean matchesItem(@NonNull Item item) {
        return item instanceof SummaryItem && ((SummaryItem) item).geoModel.isToponym();
    }

    @NonNull
    public SummaryViewHolder createSummaryViewHolder(@NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.card_search_summary_toponym_info, parent, false);
        return new SummaryViewHolder(itemView);
    }

    /**
     * Calls super.bindItem rather than bindItem, because bindItem forwards here and would recurse
     * without end.
     */
    protected void bindSummaryItem(@NonNull SummaryItem summaryItem, @NonNull SummaryViewHolder viewHolder) {
        super.bindItem(summaryItem, viewHolder);
        // The listener is replaced on every bind, so a recycled holder's button emits the GeoModel
        // of the item bound last.
        viewHolder.goButton.setOnClickListener(v -> goClicks.onNext(summaryItem.geoModel));
    }

    public Observable<GeoModel> getGoClicks() {
        return goClicks;
    }

    static class SummaryViewHolder extends CommonItemViewHolder<SummaryItem> {

        @BindView(R.id.chain_name) TextView name;
        @BindView(R.id.chain_address) TextView address;
        @BindView(R.id.go_button) LinearLayout goButton;
        @BindView(R.id.route_time) TextView routeTime;
        @BindView(R.id.distance_route) TextView distanceRoute;
        @BindView(R.id.distance) View distance;

        final Context context;

        SummaryViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }

        @Override
        protected void bind(SummaryItem item) {
            final GeoModel geoModel = item.geoModel;

            name.setText(geoModel.getName());
            address.setText(geoModel.getDescription());

            // With no distance, the view is made INVISIBLE rather than GONE, so it keeps its space
            // in the layout.
            final boolean hasDistance = item.geoModel.getDistance() != null;
            distance.setVisibility(hasDistance ? View.VISIBLE : View.INVISIBLE);
            if (hasDistance) {
                distanceRoute.setText(GeoUtil.formatDistance(context.getResources(), item.geoModel.getDistance()));
            }

            // Route time is hidden first, so a recycled holder that showed a route does not keep
            // it when this item has none.
            routeTime.setVisibility(View.GONE);
            item.route.ifPresent(route -> {
                routeTime.setText(route.getWeight().getTime().getText());
                routeTime.setVisibility(View.VISIBLE);
                // The walking distance fills in only when the model had no distance. With a null
                // model distance and a route present, distance turns visible and shows the route's
                // formatted walking distance. With a model distance, that value stays and the
                // route adds only its time.
                if (distance.getVisibility() != View.VISIBLE) {
                    distance.setVisibility(View.VISIBLE);
                    distanceRoute.setText(GeoUtil.formatDistance(context.getResources(),
                                    route.getWeight().getWalkingDistance().getValue()));
                }
            });
        }
    }
}
