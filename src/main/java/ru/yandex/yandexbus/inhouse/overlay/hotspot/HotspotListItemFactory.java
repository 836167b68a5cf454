/*
 * Builds and fills the row views for a stop's hotspot list: transit vehicle rows, taxi rows and
 * teaser rows. Each create method inflates a layout into the given container without attaching it,
 * binds the model onto the holder's views and returns the holder for the caller to add. The one
 * Context field supplies strings, colors and icons to every method. The taxi click path also casts
 * that Context to a FragmentActivity, so that path needs an activity context. Transit rows use
 * live arrival estimates first, then a periodic interval, and otherwise show blank frequency text.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.yandex.zenkit.ZenTeaser;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.model.EstimatedArrival;
import ru.yandex.yandexbus.inhouse.model.PeriodicArrival;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.overlay.hotspot.item.MassTransItem;
import ru.yandex.yandexbus.inhouse.overlay.hotspot.viewholder.MassTransListItemViewHolder;
import ru.yandex.yandexbus.inhouse.overlay.hotspot.viewholder.TaxiListItemViewHolder;
import ru.yandex.yandexbus.inhouse.overlay.hotspot.viewholder.ZenListItemViewHolder;
import ru.yandex.yandexbus.inhouse.service.taxi.Ride;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiOperator;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;
import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime;
import ru.yandex.yandexbus.inhouse.utils.ui.CardViewWrapper;
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil;

import rx.functions.Action1;

public class HotspotListItemFactory {

    /**
     * Shared by all binders for resources; onTaxiRequested casts it to FragmentActivity, so a
     * non-activity context would fail there with a ClassCastException.
     */
    private Context context;

    public HotspotListItemFactory(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public MassTransListItemViewHolder createMassTransViewHolder(@NonNull LayoutInflater inflater,
                                                                 @NonNull ViewGroup container,
                                                                 @NonNull MassTransItem massTransItem) {
        // attachToRoot is false, so the container only supplies layout params and the caller
        // decides when the row is added.
        MassTransListItemViewHolder vehicleViewHolder = new MassTransListItemViewHolder(inflater.inflate(R.layout.vehicles_list_item_3_7, container, false));
        vehicleViewHolder.iconContainer.addView(DrawableUtil.createVehicleIcon(context, VehicleTypes.getVehicleTypeRes(massTransItem.getVehicle().getSupportedType())));
        vehicleViewHolder.name.setText(massTransItem.getVehicle().getName());
        Vehicle vehicle = massTransItem.getVehicle();
        // Only an EstimatedArrival carries estimations; any other arrival type yields null and
        // falls through to the periodic or blank branch.
        List<DateTime> estimated = vehicle.getArrival() instanceof EstimatedArrival ? ((EstimatedArrival) vehicle.getArrival()).getEstimations() : null;
        if (estimated != null && !estimated.isEmpty()) {
            int estimationCount = estimated.size();
            // Always true after the isEmpty check above; the nearest arrival goes into the main
            // badge, styled by CardViewWrapper.
            if (estimationCount > 0) {
                int estimatedDiffMinutes = minutesLeft(estimated.get(0));
                CardViewWrapper.bindEstimatedTime(context, estimatedDiffMinutes, vehicleViewHolder.vehicleFrequency1, true);
            }
            // With four estimations, subList(1, 3) takes the second and third, for example 7 and
            // 12 minutes, and formats each one; the fourth and any later ones are dropped.
            if (estimationCount > 1) {
                // Up to two following arrivals, joined into one line
                String laterVehicles = Stream.of(estimated.subList(1, Math.min(estimationCount, 3)))
                        .map(s -> minutesLeft(s))
                        .map(time -> formatEstimatedTime(time))
                        .collect(Collectors.joining(", "));
                vehicleViewHolder.vehicleFrequency2.setText(laterVehicles);
            }
            // The secondary line appears only when there are later arrivals, so a single estimate
            // hides it.
            vehicleViewHolder.containerFrequency.setVisibility(estimationCount > 1 ? View.VISIBLE : View.GONE);
        } else {
            // Without live estimates the secondary line is hidden in both sub-branches.
            vehicleViewHolder.containerFrequency.setVisibility(View.GONE);
            Resources res = context.getResources();
            if (vehicle.getArrival() instanceof PeriodicArrival) {
                vehicleViewHolder.vehicleFrequency1.setVisibility(View.VISIBLE);
                // The period is passed as the format argument of frequency_text and drawn as black
                // text on a gray background, which sets it apart from live estimates.
                vehicleViewHolder.vehicleFrequency1.setText(context.getString(R.string.frequency_text, ((PeriodicArrival) vehicle.getArrival()).getPeriod()));
                vehicleViewHolder.vehicleFrequency1.setTextColor(ResourcesCompat.getColor(res, android.R.color.black, null));
                vehicleViewHolder.vehicleFrequency1.setBackgroundResource(R.drawable.estimated_gray_background);
            } else {
                vehicleViewHolder.containerFrequency.setVisibility(View.GONE);
                // With neither arrival form, both text views are emptied and given transparent
                // backgrounds, so the row shows only the icon and the name.
                vehicleViewHolder.vehicleFrequency1.setText("");
                vehicleViewHolder.vehicleFrequency1.setBackgroundColor(ResourcesCompat.getColor(res, android.R.color.transparent, null));
                vehicleViewHolder.vehicleFrequency2.setText("");
                vehicleViewHolder.vehicleFrequency2.setBackgroundColor(ResourcesCompat.getColor(res, android.R.color.transparent, null));
            }
        }
        return vehicleViewHolder;
    }

    private static int minutesLeft(DateTime arrival) {
        // toMinutes truncates, so 150 000 ms ahead gives 2. The max with 0 turns an arrival that
        // is already past into 0 instead of a negative count.
        return (int) Math.max(0, TimeUnit.MILLISECONDS.toMinutes(arrival.getUtcMillis() - System.currentTimeMillis()));
    }

    /**
     * Formats one later arrival with estimated_text_one_line; createMassTransViewHolder joins the
     * results with ", ".
     */
    String formatEstimatedTime(Integer time) {
        return context.getString(R.string.estimated_text_one_line, time);
    }

    /**
     * Returns null when the operator is not one of the two handled cases or there is no waiting
     * estimate, so callers must skip the row on null.
     */
    @Nullable
    public TaxiListItemViewHolder createTaxiViewHolder(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup container,
                                                 @NonNull Ride ride) {
        TaxiOperator taxiService = ride.getTaxiOperator();
        TaxiListItemViewHolder taxiViewHolder;
        switch (taxiService) {
            case YA_TAXI:
            case UBER:
                // bindTaxiViewHolder unboxes this estimate into a long, so this check is what
                // keeps a null from throwing there.
                if (ride.getWaitingTimeEstimate() != null) {
                    taxiViewHolder = new TaxiListItemViewHolder(inflater.inflate(R.layout.taxi_list_item, container, false));
                    bindTaxiViewHolder(taxiViewHolder, ride);
                    // The lambda captures this ride, so a click always requests the ride the row
                    // was built for.
                    taxiViewHolder.root.setOnClickListener(view -> onTaxiRequested(ride, view));
                } else {
                    taxiViewHolder = null;
                }
                break;
            default:
                taxiViewHolder = null;
        }
        return taxiViewHolder;
    }

    /**
     * Passes the ride to the application-wide TaxiManager, tagged with the STOP request source,
     * and only then logs the analytics event.
     */
    void onTaxiRequested(@NonNull Ride ride, View v) {
        TaxiManager taxiManager = BusApplication.getInstance().getTaxiManager();
        taxiManager.requestRide((FragmentActivity) context, ride, TaxiManager.RequestSource.STOP);
        AnalyticsEvents.logTaxiOpened();
    }

    private void bindTaxiViewHolder(@NonNull TaxiListItemViewHolder viewHolder,
                                    @NonNull Ride ride) {
        // Color bands: below 5 is green with white text, 5 to 9 is yellow with black text, and 10
        // or more is red with white text; for example 7 gives yellow.
        long value = ride.getWaitingTimeEstimate();
        Resources res = context.getResources();
        if (value < 5) {
            viewHolder.taxiEstimation.setBackgroundResource(R.drawable.estimated_green_background);
            viewHolder.taxiEstimation.setTextColor(ResourcesCompat.getColor(res, android.R.color.white, null));
        } else if (value < 10) {
            viewHolder.taxiEstimation.setBackgroundResource(R.drawable.estimated_yellow_background);
            viewHolder.taxiEstimation.setTextColor(ResourcesCompat.getColor(res, android.R.color.black, null));
        } else {
            viewHolder.taxiEstimation.setBackgroundResource(R.drawable.estimated_red_background);
            viewHolder.taxiEstimation.setTextColor(ResourcesCompat.getColor(res, android.R.color.white, null));
        }
        viewHolder.taxiEstimation.setText(context.getString(R.string.taxi_time_estimation, value));
        // There is no default case; createTaxiViewHolder only lets the two handled operators
        // through, so icon and name are always set here.
        switch (ride.getTaxiOperator()) {
            case YA_TAXI:
                viewHolder.taxiIcon.setImageResource(R.drawable.promo_taxi);
                viewHolder.taxiName.setText(R.string.taxi_yandex);
                break;
            case UBER:
                viewHolder.taxiIcon.setImageResource(R.drawable.promo_uber);
                viewHolder.taxiName.setText(R.string.taxi_uber);
                break;
        }
    }

    /**
     * Unlike the taxi path, there is no null return: every teaser produces a row.
     */
    public ZenListItemViewHolder createZenViewHolder(@NonNull LayoutInflater inflater,
                                                     @NonNull ViewGroup container,
                                                     @NonNull ZenTeaser zenTeaser,
                                                     @NonNull Action1<ZenTeaser> showedZenTeaser) {
        ZenListItemViewHolder zenViewHolder = new ZenListItemViewHolder(inflater.inflate(R.layout.zen_item, container, false));
        bindZenViewHolder(zenViewHolder, zenTeaser, showedZenTeaser);
        return zenViewHolder;
    }

    private void bindZenViewHolder(@NonNull ZenListItemViewHolder viewHolder,
                                   @NonNull ZenTeaser zenTeaser,
                                   Action1<ZenTeaser> showedZenTeaser) {
        viewHolder.zenImage.setImageBitmap(zenTeaser.getImage());
        viewHolder.zenLogo.setImageBitmap(zenTeaser.getIcon());
        viewHolder.zenTitle.setText(zenTeaser.getTitle());
        viewHolder.zenDesc.setText(zenTeaser.getText());
        // Hands the teaser and the caller's callback to the holder's visibility observation, after
        // all the content above is bound.
        viewHolder.observeVisibility(zenTeaser, showedZenTeaser);
    }
}
