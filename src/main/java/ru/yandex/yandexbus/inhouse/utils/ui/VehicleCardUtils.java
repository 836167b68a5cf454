/*
 * Builds one stop row for a vehicle card from a VehicleCardWrapper, filling the stop name,
 * estimated time and route, then binding the row to the card. The wrapper's route type, possibly
 * overridden for the user's location, decides which view id the row gets.
 * CardViewWrapper.onPanelSlide later finds the row by that id to show, hide or restyle it.
 */
package ru.yandex.yandexbus.inhouse.utils.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.overlay.vehicle.VehicleBusView;
import ru.yandex.yandexbus.inhouse.overlay.vehicle.VehicleCardWrapper;

public class VehicleCardUtils {

    public static View createStopView(Context context,
                                      Vehicle vehicle,
                                      VehicleCardWrapper wrapper,
                                      ViewGroup card,
                                      View header,
                                      boolean estimatedInMinutes,
                                      boolean expanded,
                                      boolean onlyPreviousStation,
                                      boolean isOpen) {
        VehicleBusView stopView =
                new VehicleBusView(context);

        stopView.setStopName(wrapper.hotspot.name);
        if (wrapper.hotspot.myLocation) {
            // A stop at the user's location overrides the route type on the shared wrapper itself,
            // so this row is never tagged as a previous stop below.
            wrapper.routeType = VehicleCardRouteDrawer.RouteType.MY_LOCATION;
        }

        boolean hasEstimatedTime = !TextUtils.isEmpty(wrapper.hotspot.estimated);
        // Without a vehicle only the name and separator are set; the estimated time, route and
        // card binding all need it.
        if (vehicle != null) {
            stopView.showEstimatedTime(hasEstimatedTime, wrapper, vehicle);
            stopView.showRoute(wrapper, vehicle.getSupportedType().name().toLowerCase(Locale.US));
        }
        stopView.setSeparatorVisible(expanded);
        if (vehicle != null) {
            stopView.bindCard(
                    wrapper.hotspot.childItems.size(),
                    wrapper,
                    header,
                    estimatedInMinutes,
                    expanded,
                    onlyPreviousStation,
                    vehicle,
                    card);
        }
        // With onlyPreviousStation set, PREVIOUS rows get no id, so onPanelSlide never toggles
        // them.
        if (wrapper.routeType == VehicleCardRouteDrawer.RouteType.PREVIOUS && !onlyPreviousStation) {
            stopView.setId(R.id.previous_stop_list);
            // A closed card starts with the list hidden; onPanelSlide shows it once the offset
            // reaches 0.4.
            if (!isOpen) {
                stopView.setVisibility(View.GONE);
            } else {
                stopView.setBackgroundColor(Color.TRANSPARENT);
            }
        } else if (wrapper.routeType == VehicleCardRouteDrawer.RouteType.PREVIOUS_STATION) {
            stopView.setId(R.id.previous_stop);
        }
        return stopView;
    }
}
