/*
 * Renders pedestrian route variants in a RecyclerView list of items. isForViewType claims
 * PedestrianVariantItem entries, onCreateViewHolder inflates the row, and onBindViewHolder hands
 * the item to the holder. The holder shows the route distance and an estimated calorie count
 * worked out from the summed section distances and the travel time. Alarm-button and header clicks
 * go into two subjects, and callers subscribe to them through the observe methods.
 */
package ru.yandex.yandexbus.inhouse.route.alter.delegates;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import com.annimon.stream.Stream;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.subjects.PublishSubject;

public class PedestrianVariantDelegate extends AdapterDelegate<List<Item>> {

    /**
     * Both subjects are shared by every holder this delegate creates, and they emit only to
     * subscribers already present when a click happens.
     */
    @NonNull
    private final PublishSubject<RouteModel> alarmClicks = PublishSubject.create();

    @NonNull
    private final PublishSubject<RouteModel> headerClicks = PublishSubject.create();

    @NonNull
    private final LayoutInflater inflater;

    public PedestrianVariantDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public boolean isForViewType(@NonNull List<Item> items, int position) {
        return items.get(position) instanceof PedestrianVariantItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new PedestrianViewHolder(inflater.inflate(R.layout.route_variants_pedestrian_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<Item> items,
                                 int position,
                                 @NonNull RecyclerView.ViewHolder holder,
                                 @NonNull List<Object> payloads) {

        // Payloads are ignored, so every bind redraws the whole row.
        PedestrianViewHolder vh = ((PedestrianViewHolder) holder);
        PedestrianVariantItem item = (PedestrianVariantItem) items.get(position);
        vh.bind(item);
    }

    public Observable<RouteModel> observeAlarmClicks() {
        return alarmClicks.asObservable();
    }

    public Observable<RouteModel> observeHeaderClicks() {
        return headerClicks.asObservable();
    }

    /**
     * It is an inner, non-static class so its click lambdas can reach the enclosing delegate's
     * subjects.
     */
    class PedestrianViewHolder extends GuidanceViewHolder {

        @BindView(R.id.route_distance)
        TextView distanceView;

        @BindView(R.id.route_calories_count)
        TextView caloriesCountView;

        @BindView(R.id.route_layout_header)
        View header;

        PedestrianViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(PedestrianVariantItem item) {

            PedestrianRouteModel route = (PedestrianRouteModel) item.getRoute();

            // A null route returns before anything is bound, so the row's views and listeners stay
            // as they were.
            if (route == null) {
                return;
            }

            super.bindRoute(route);

            double hour = 3600d, km = 1000d, kgKg = 70d;
            // The summed section distance is used only for the speed, and the constant km converts
            // it to kilometres; the distance the row shows comes from getDistanceText.
            double distance = Stream.of(route.getRouteSections()).mapToDouble(RouteModel.RouteSection::getDistanceValue).sum();
            // Example: a sum of 2500 over 1800 seconds gives (2500 / 1000) / (1800 / 3600) = 2.5 /
            // 0.5 = 5 kph, and hourCount is 0.5.
            double kph = (distance / km) / (route.getTravelTimeSeconds() / hour);
            double hourCount = route.getTravelTimeSeconds() / hour;

            distanceView.setText(route.getDistanceText());
            // The estimate always assumes a body weight of 70 kg (kgKg).
            caloriesCountView.setText(caloriesCountView.getResources()
                    .getString(R.string.route_calories_count, estimateCalories(kph, kgKg, hourCount)));

            // alarmButton comes from the superclass. setOnClickListener replaces the previous
            // listener, so a recycled holder emits only the route of its latest bind.
            alarmButton.setOnClickListener(v -> alarmClicks.onNext(route));
            header.setOnClickListener(v -> headerClicks.onNext(route));
        }

        /**
         * Estimates burned calories from walking speed, body weight and walking time.
         */
        private int estimateCalories(double speedKph, double weightKg, double timeHour) {
            // A cubic in speed gives energy per kg per hour, which is then scaled by weight. At 5
            // kph it is 0.0215*125 - 0.1765*25 + 0.871*5 + 1.4577 ≈ 4.088, and times 70 this is
            // about 286.1.
            double energyPerHour = (0.0215 * Math.pow(speedKph, 3) - 0.1765 * Math.pow(speedKph, 2) + 0.871 * speedKph + 1.4577) * weightKg;
            // The int cast truncates toward zero, so 286.1 × 0.5 h ≈ 143.07 becomes 143.
            return (int) (energyPerHour * timeHour);
        }

    }
}
