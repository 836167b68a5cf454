/*
 * Renders taxi route variants in the route list. Each TaxiVariantItem row is inflated and styled
 * for its taxi operator, then filled with the travel time and cost. Its button is wired so that a
 * tap reports analytics and then emits the route through routeSubject. Styling goes through the
 * Visual enum, which sets the button background, text colour, label and icon together. Callers get
 * the tap stream from observeRoutes.
 */
package ru.yandex.yandexbus.inhouse.route.alter.delegates;

import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import com.annimon.stream.Optional;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.feature.Taxi;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel;
import ru.yandex.yandexbus.inhouse.service.taxi.Ride;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.subjects.PublishSubject;

public class TaxiVariantDelegate extends AdapterDelegate<List<Item>> {

    @NonNull
    private final LayoutInflater inflater;

    /**
     * It is package-private rather than private, so other classes in this package can reach it
     * directly. It emits only to subscribers present at the moment of the tap.
     */
    @NonNull
    final PublishSubject<RouteModel> routeSubject = PublishSubject.create();

    public TaxiVariantDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public boolean isForViewType(@NonNull List<Item> items, int position) {
        return items.get(position) instanceof TaxiVariantItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new TaxiViewHolder(inflater.inflate(R.layout.route_variants_taxi_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<Item> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        TaxiVariantItem item = (TaxiVariantItem) items.get(position);
        TaxiViewHolder taxiVh = (TaxiViewHolder) holder;
        // The item stores a TaxiRouteModel but returns it as RouteModel, so this cast holds for
        // any item built through TaxiVariantItem's constructor.
        TaxiRouteModel route = (TaxiRouteModel) item.getRoute();

        Ride ride = route.getRideInfo();
        // The operator is mapped to a Taxi constant by matching enum names. Enum.valueOf throws
        // IllegalArgumentException if Taxi has no constant with that name.
        taxiVh.bind(Taxi.valueOf(ride.getTaxiOperator().name()));
        taxiVh.taxiTime.setText(route.getTravelTimeText());
        // The listener is replaced on every bind, so a recycled row reports and emits the item it
        // currently shows. Reporting happens before the emit.
        taxiVh.taxiButton.setOnClickListener(v -> {
            AnalyticsReporter.reportTaxiVariantClick(item);
            routeSubject.onNext(route);
        });

        // With no cost, the cost text is cleared.
        taxiVh.taxiCost.setText(Optional.ofNullable(route.getRideInfo().getCostEstimate())
                .map(o -> o.getLocalizedText())
                .orElse(null));

    }

    public Observable<RouteModel> observeRoutes() {
        return routeSubject.asObservable();
    }

    class TaxiViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.taxi_travel_time)
        TextView taxiTime;
        @BindView(R.id.taxi_ride_cost)
        TextView taxiCost;
        @BindView(R.id.taxi_button)
        Button taxiButton;
        @BindView(R.id.taxi_icon)
        ImageView taxiIcon;

        TaxiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * NO_SERVICE falls through to the style of the next case, so a row with no service still
         * gets a full style instead of keeping a recycled row's look.
         */
        void bind(Taxi taxiService) {
            switch (taxiService) {
                case UBER:
                    Visual.UBER.applyStyle(this);
                    break;
                case NO_SERVICE:
                case YA_TAXI:
                    Visual.YANDEX.applyStyle(this);
                    break;
            }
        }

    }

    private enum Visual {

        YANDEX(
                R.drawable.yellow_button,
                R.color.ui_sepia,
                R.string.call_taxi,
                R.drawable.promo_taxi
        ),

        UBER(
                R.drawable.black_button,
                android.R.color.white,
                R.string.call_uber,
                R.drawable.promo_uber
        );

        /**
         * Holds a drawable resource id, which is applied with setBackgroundResource. textColor is
         * a colour resource id, text is a string resource id for the label, and icon is a drawable
         * resource id.
         */
        private final int backgroundColor;
        private final int textColor;
        private final int text;
        private final int icon;

        Visual(int backgroundColor, int textColor, int text, int icon) {
            this.backgroundColor = backgroundColor;
            this.textColor = textColor;
            this.text = text;
            this.icon = icon;
        }

        public void applyStyle(TaxiViewHolder db) {
            db.taxiButton.setBackgroundResource(backgroundColor);
            // ResourcesCompat.getColor turns the colour resource into a colour value without a
            // theme (null), because setTextColor expects a value, not an id.
            db.taxiButton.setTextColor(ResourcesCompat.getColor(db.taxiButton.getResources(), textColor, null));
            db.taxiButton.setText(text);
            // All four properties are set together, so a recycled row that switches operator keeps
            // no mix of styles.
            db.taxiIcon.setImageResource(icon);
        }
    }
}
