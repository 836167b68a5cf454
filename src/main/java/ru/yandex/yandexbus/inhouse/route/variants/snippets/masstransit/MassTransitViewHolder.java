/*
 * Shows one mass-transit route variant in a list row. bind fills in travel time, departure time,
 * route preview, underground icon and the most important alert. It then subscribes to the item's
 * subjects so that vehicle forecasts and collapse changes reach the view while it is bound.
 * onRecycled drops those subscriptions before the view is reused for another item.
 */
package ru.yandex.yandexbus.inhouse.route.variants.snippets.masstransit;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.android.flexbox.FlexboxLayout;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.Arrival;
import ru.yandex.yandexbus.inhouse.model.EstimatedArrival;
import ru.yandex.yandexbus.inhouse.model.PeriodicArrival;
import ru.yandex.yandexbus.inhouse.model.ScheduleArrival;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.alert.ThreadAlert;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;
import ru.yandex.yandexbus.inhouse.route.RoutePreview;
import ru.yandex.yandexbus.inhouse.route.preview.UndergroundIconProvider;
import ru.yandex.yandexbus.inhouse.route.variants.AlertComparator;
import ru.yandex.yandexbus.inhouse.route.variants.VehicleBadge;
import ru.yandex.yandexbus.inhouse.utils.util.AlertUtils;
import ru.yandex.yandexbus.inhouse.utils.util.DateTimeUtils;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class MassTransitViewHolder extends CommonItemViewHolder<MasstransitRouteItem> {

    /**
     * The view fields are assigned by MassTransitViewHolder_ViewBinding, not in this class.
     */
    @BindView(R.id.alert_text) TextView alertText;
    @BindView(R.id.time_arrival) TextView arrivalTimeTextView;
    @BindView(R.id.forecast_block) FlexboxLayout forecastBlock;
    @BindView(R.id.forecast_stop) TextView forecastStopName;
    @BindView(R.id.forecast_text) TextView forecastText;
    @BindView(R.id.forecast_value) TextView forecastValue;
    @BindView(R.id.route_preview) RoutePreview preview;
    @BindView(R.id.time_duration) TextView timeDurationTextView;
    @BindView(R.id.transport_badge) VehicleBadge vehicleBadge;

    @NonNull
    private final Context context;
    @NonNull
    final Resources resources;

    /**
     * Holds the subscriptions made in bind so onRecycled can cancel them all together.
     * CompositeSubscription.clear keeps it usable for the next bind.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    protected MassTransitViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        resources = itemView.getResources();
    }

    @Override
    protected void bind(MasstransitRouteItem item) {
        final MasstransitRouteModel route = item.getRoute();

        timeDurationTextView.setText(route.getTravelTimeText());
        Optional.ofNullable(route.getDepartureEstimation()).ifPresent(departure -> arrivalTimeTextView.setText(DateTimeUtils.formatTime(departure)));

        preview.setRoute(route, item.getRouteCitiesInfo());
        // The alert and forecast visibility is reset before findAlert runs. Otherwise a blocking
        // alert from the item previously bound here would keep the forecast hidden.
        alertText.setVisibility(View.GONE);
        forecastStopName.setVisibility(View.VISIBLE);
        forecastBlock.setVisibility(View.VISIBLE);
        findAlert(route).ifPresent(this::showAlert);
        // The icon is chosen from the city info of the route's departure point.
        vehicleBadge.setUndergroundIcon(UndergroundIconProvider.INSTANCE.getSmallIconRes(item.getRouteCitiesInfo().cityInfo(route.getDeparture().getPoint())));
        // A BehaviorSubject replays its latest value on subscribe, so a vehicle already pushed
        // shows at once. A visibility of true hides the whole row. A visibility subject completed
        // with no value, as from MasstransitRouteItem.create, emits nothing.
        subscriptions.addAll(item.getVehicleSubject().subscribe(this::showForecast),
                item.getVisibility().subscribe(collapsed -> itemView.setVisibility(collapsed ? View.GONE : View.VISIBLE)));
    }

    @Override
    protected void onRecycled() {
        subscriptions.clear();
        super.onRecycled();
    }

    /**
     * Only the first section that has alerts is searched, and the alert picked is the smallest by
     * AlertComparator. For sections [none, {a, b}, {c}], the result is min(a, b), and c is never
     * considered.
     */
    private Optional<ThreadAlert> findAlert(@NonNull MasstransitRouteModel route) {
        return findSectionWithAlerts(route)
           .flatMap((RouteModel.RouteSection section) -> Stream.of(section.getRecommendedTransportsAlerts()).min(AlertComparator.INSTANCE));
    }

    private Optional<RouteModel.RouteSection> findSectionWithAlerts(@NonNull MasstransitRouteModel route) {
        return Stream.of(route.getRouteSections())
           .filter((RouteModel.RouteSection section) -> !section.getRecommendedTransportsAlerts().isEmpty()).findFirst();
    }

    private void showAlert(ThreadAlert alert) {
        alertText.setVisibility(View.VISIBLE);
        alertText.setText(alert.getText());

        // A blocking alert hides the stop name and forecast block; bind makes them visible again
        // for the next route.
        if (AlertUtils.isBlocking(alert)) {
            forecastStopName.setVisibility(View.GONE);
            forecastBlock.setVisibility(View.GONE);
        }
    }

    /**
     * A null vehicle is only logged, so the forecast views keep whatever they last showed.
     */
    private void showForecast(@Nullable Vehicle vehicle) {
        if (vehicle == null) {
            Timber.d("Failed to retrieve forecast");
        } else {
            // The name comes from the first essential stop, so the vehicle must have at least one.
            String fromText = resources.getString(R.string.eta_masstransit_forecast_from_stop, vehicle.getEssentialStops().get(0).name);
            forecastStopName.setText(fromText);
            vehicleBadge.setVehicle(vehicle);

            final Arrival arrival = vehicle.getArrival();
            if (arrival instanceof EstimatedArrival) {
                forecastText.setText(R.string.eta_masstransit_forecast_estimated);

                // Each estimated time is formatted, wrapped in the one-line string and joined with
                // ", ". Two estimations give two wrapped times separated by a comma.
                String estimated = Stream.of(((EstimatedArrival) arrival).getEstimations())
                    .map(DateTimeUtils::formatTime)
                    .map(time -> resources.getString(R.string.estimated_text_one_line, time))
                    .collect(Collectors.joining(", "));
                forecastValue.setText(estimated);
                forecastValue.setTextColor(resources.getColor(R.color.marker_green));
            } else if (arrival instanceof ScheduleArrival) {
                forecastText.setText(R.string.eta_masstransit_forecast_schedule);
                // Only the first scheduled time is shown.
                forecastValue.setText(DateTimeUtils.formatTime(((ScheduleArrival) arrival).getSchedule().get(0)));
                forecastValue.setTextColor(resources.getColor(R.color.grey40));
            } else if (arrival instanceof PeriodicArrival) {
                // If the arrival is none of the three types, forecastText and forecastValue are
                // left unchanged.
                forecastText.setText(R.string.eta_masstransit_forecast_frequency);
                forecastValue.setText(((PeriodicArrival) arrival).getPeriod());
                forecastValue.setTextColor(resources.getColor(R.color.grey40));
            }
        }
    }
}
