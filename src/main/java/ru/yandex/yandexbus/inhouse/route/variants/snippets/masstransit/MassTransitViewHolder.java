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
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.alert.ThreadAlert;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;
import ru.yandex.yandexbus.inhouse.route.RoutePreview;
import ru.yandex.yandexbus.inhouse.route.variants.AlertComparator;
import ru.yandex.yandexbus.inhouse.route.variants.VehicleBadge;
import ru.yandex.yandexbus.inhouse.utils.ui.CardTypes;
import ru.yandex.yandexbus.inhouse.utils.util.AlertUtils;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Shows one mass transit route variant: times, preview, first alert, departure badge and a live
 * forecast.
 */
public class MassTransitViewHolder extends CommonItemViewHolder<MasstransitRouteItem> {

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
     * Collects the subscriptions made in bind so unbind can release them before the holder is
     * reused.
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
        route.getDepartureEstimation().b(departure -> arrivalTimeTextView.setText(departure.getText()));

        preview.setUnergroundIconExtractor(item.getUndergroundIconExtractor());
        preview.setRoute(route);
        findAlert(route).b(this::showAlert);
        vehicleBadge.setUndergroundIcon(item.getUndergroundIconExtractor().call(route.getDeparture().getPoint()));
        subscriptions.addAll(item.getVehicleSubject().subscribe(this::showForecast),
                item.getVisibility().subscribe(collapsed -> itemView.setVisibility(collapsed ? View.GONE : View.VISIBLE)));
    }

    @Override
    protected void unbind() {
        // Clearing first stops emissions into views that may be released by the super call.
        subscriptions.clear();
        super.unbind();
    }

    /**
     * Picks one alert, using AlertComparator, from the first section whose alert list is not
     * empty; sections further on are not looked at.
     */
    private Optional<ThreadAlert> findAlert(@NonNull MasstransitRouteModel route) {
        return findSectionWithAlerts(route)
           .b((RouteModel.RouteSection section) -> Stream.a(section.getAlerts()).c(new AlertComparator()));
    }

    private Optional<RouteModel.RouteSection> findSectionWithAlerts(@NonNull MasstransitRouteModel route) {
        return Stream.a(route.getRouteSections())
           .a((RouteModel.RouteSection section) -> !section.getAlerts().isEmpty()).e();
    }

    private void showAlert(ThreadAlert alert) {
        alertText.setVisibility(View.VISIBLE);
        alertText.setText(alert.text());

        // A blocking alert hides the stop name and forecast block, and nothing here makes them
        // visible again.
        if (AlertUtils.isBlocking(alert)) {
            forecastStopName.setVisibility(View.GONE);
            forecastBlock.setVisibility(View.GONE);
        }
    }

    private void showForecast(@Nullable Vehicle vehicle) {
        // A null vehicle is only logged, so views keep the text from an earlier emission.
        if (vehicle == null) {
            Timber.d("Failed to retrieve forecast");
        } else {
            // Reads the first essential stop, so an empty essentialStops list throws here.
            String fromText = resources.getString(R.string.eta_masstransit_forecast_from_stop, vehicle.getEssentialStops().get(0).name);
            forecastStopName.setText(fromText);
            vehicleBadge.setVehicle(vehicle);

            // Order of preference: estimated times, then schedule time, then frequency; with none
            // of them the forecast text and value stay unchanged.
            if (vehicle.estimated != null && !vehicle.estimated.isEmpty()) {
                forecastText.setText(R.string.eta_masstransit_forecast_estimated);

                // Each estimated time is parsed and formatted, then all are joined with ", ".
                String estimated = Stream.a(vehicle.estimated)
                    .map(CardTypes::parseTime)
                    .map(time -> resources.getString(R.string.estimated_text_one_line, time))
                    .collect(Collectors.joining(", "));
                forecastValue.setText(estimated);
                forecastValue.setTextColor(resources.getColor(R.color.marker_green));
            } else if (!TextUtils.isEmpty(vehicle.scheduleTime)) {
                forecastText.setText(R.string.eta_masstransit_forecast_schedule);
                forecastValue.setText(vehicle.scheduleTime);
                forecastValue.setTextColor(resources.getColor(R.color.grey40));
            } else if (!TextUtils.isEmpty(vehicle.frequency)) {
                forecastText.setText(R.string.eta_masstransit_forecast_frequency);
                forecastValue.setText(vehicle.frequency);
                forecastValue.setTextColor(resources.getColor(R.color.grey40));
            }
        }
    }
}
