/*
 * Shared base for map overlay cards. It keeps a context, a location and an open flag, and turns an
 * ordered list of route stops into the short list of rows a vehicle card draws. It also wires up
 * the feedback button. The button shows only when the FEEDBACK feature is enabled, and clicking it
 * hands the subclass's getFeedbackEvent() result to the default EventBus. Its margins come from
 * dimension resources.
 */
package ru.yandex.yandexbus.inhouse.overlay;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yandex.mapkit.geometry.Point;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.feature.Feature;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.overlay.vehicle.VehicleCardWrapper;
import ru.yandex.yandexbus.inhouse.utils.events.AbstractFeedbackEvent;
import ru.yandex.yandexbus.inhouse.utils.ui.CardViewWrapper;
import ru.yandex.yandexbus.inhouse.utils.ui.VehicleCardRouteDrawer;

public abstract class BaseCardItem implements CardItem {
    protected Context context;
    protected Point location;

    protected boolean cardOpen;

    public BaseCardItem(Context context) {
        this.context = context;
    }

    /**
     * @param cardOpen open - true, closed - false
     */
    public void setCardOpen(boolean cardOpen) {
        this.cardOpen = cardOpen;
    }

    public void setLocation(Point location) {
        this.location = location;
    }

    /**
     * Folds the stops around previousStopIndex and nearestStopIndex, where -1 means none. Example
     * with six stops, previous 2 and nearest 3: PREVIOUS group [0,1], PREVIOUS_STATION 2, STATION
     * or ESTIMATED_STATION 3, STATION 4, FINISH 5. Indices must lie inside result.
     */
    protected List<VehicleCardWrapper> groupHotspots(List<Hotspot> result,
                                                     CardViewWrapper cardViewWrapper,
                                                     int nearestStopIndex,
                                                     int previousStopIndex) {
        final List<VehicleCardWrapper> hotspots = new ArrayList<>();

        // Clearing the previous index leaves only the FINISH step below active, so the last stop
        // sits both in this group and in FINISH. An empty list gives an empty group and no FINISH,
        // since size - 1 then equals -1.
        if (nearestStopIndex == -1) { // Нет ближайшей остановки: все остановки сворачиваются в предыдущие
            previousStopIndex = -1;
            List<Hotspot> listPrevious = new ArrayList<>();
            for (int i = 0; i <= result.size() - 1; ++i) {
                listPrevious.add(result.get(i));
            }
            hotspots.add(new VehicleCardWrapper(VehicleCardRouteDrawer.RouteType.PREVIOUS, new Hotspot(context, listPrevious)));
            cardViewWrapper.setCollapsed(true);
        }

        if (previousStopIndex > -1) {
            // A previous stop at index 0 is shown alone as START, with no PREVIOUS group.
            if (previousStopIndex == 0) { // Добавляем стартовую точку
                hotspots.add(new VehicleCardWrapper(VehicleCardRouteDrawer.RouteType.START, result.get(0)));
            } else {
                List<Hotspot> listPrevious = new ArrayList<>();
                for (int i = 0; i < previousStopIndex; ++i) {
                    listPrevious.add(result.get(i));
                }

                hotspots.add(new VehicleCardWrapper(VehicleCardRouteDrawer.RouteType.PREVIOUS, new Hotspot(context, listPrevious)));
                hotspots.add(new VehicleCardWrapper(VehicleCardRouteDrawer.RouteType.PREVIOUS_STATION, result.get(previousStopIndex)));
            }
        }

        // Skipped when the nearest stop is the previous one, which is already shown. Otherwise it
        // becomes FINISH if it is last, else a station marked estimated when it has an estimate.
        if (nearestStopIndex != -1 && previousStopIndex != nearestStopIndex) {
            Hotspot hotspot = result.get(nearestStopIndex);
            if (nearestStopIndex == result.size() - 1) {
                hotspots.add(new VehicleCardWrapper(VehicleCardRouteDrawer.RouteType.FINISH, hotspot));
            } else {
                hotspots.add(new VehicleCardWrapper(hotspot.estimated != null ? VehicleCardRouteDrawer.RouteType.ESTIMATED_STATION : VehicleCardRouteDrawer.RouteType.STATION, hotspot));
            }
        }

        if (nearestStopIndex != -1 && nearestStopIndex < result.size() - 1) {
            int startIndex = nearestStopIndex + 1;
            // Exactly one stop lies between the nearest and the last stop, so it gets its own row
            // instead of a MORE group.
            if (result.size() - 1 - startIndex == 1) {
                Hotspot hotspot = result.get(startIndex);
                hotspots.add(new VehicleCardWrapper(hotspot.estimated != null ? VehicleCardRouteDrawer.RouteType.ESTIMATED_STATION : VehicleCardRouteDrawer.RouteType.STATION, hotspot));

            } else {
                List<Hotspot> listPrevious = new ArrayList<>();
                for (int i = startIndex; i < result.size() - 1; ++i) {
                    listPrevious.add(result.get(i));
                }
                // The list is empty when the nearest stop is second to last, because the loop
                // stops before the last index.
                if (!listPrevious.isEmpty()) {
                    hotspots.add(new VehicleCardWrapper(VehicleCardRouteDrawer.RouteType.MORE, new Hotspot(context, listPrevious)));
                }
            }
        }

        // A nearest stop at the last index was already handled above, so it is not added twice.
        if (nearestStopIndex != result.size() - 1) {
            hotspots.add(new VehicleCardWrapper(VehicleCardRouteDrawer.RouteType.FINISH, result.get(result.size() - 1)));
        }
        return hotspots;
    }

    /**
     * Requires a loading_spinner child; its animation is cleared first so it does not keep running
     * while hidden.
     */
    public void hideLoadingSpinner(ViewGroup cardView) {
        View spinner = cardView.findViewById(R.id.loading_spinner);
        spinner.clearAnimation();
        spinner.setVisibility(View.GONE);
    }

    protected void setupFeedbackButton(ViewGroup cardView) {
        View feedbackButton = cardView.findViewById(R.id.feedback_button);
        // getFeedbackEvent() is called on each click, not at setup.
        feedbackButton.setOnClickListener(v -> EventBus.getDefault().c(getFeedbackEvent()));
        feedbackButton.setVisibility(BusApplication.getInstance().getFeatureManager().isEnabled(Feature.FEEDBACK) ? View.VISIBLE : View.GONE);
        applyFeedbackMargins(feedbackButton);
    }

    /**
     * Replaces the button's layout params with full-width LinearLayout params, so the parent must
     * be a LinearLayout; the bottom margin is always 0.
     */
    protected void applyFeedbackMargins(View feedbackButton) {
        final LinearLayout.LayoutParams feedbackLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        final Resources res = context.getResources();
        // getDimension already gives pixels and COMPLEX_UNIT_PX returns the value unchanged, so
        // only the int truncation has an effect.
        final int feedbackMarginTop = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                res.getDimension(R.dimen.feedback_margin_top_big),
                res.getDisplayMetrics()
        );
        final int feedbackMarginLeft = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                res.getDimension(R.dimen.feedback_margin_left),
                res.getDisplayMetrics()
        );
        final int feedbackMarginRight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                res.getDimension(R.dimen.feedback_margin_right),
                res.getDisplayMetrics()
        );
        feedbackLayoutParams.setMargins(feedbackMarginLeft, feedbackMarginTop, feedbackMarginRight, 0);
        feedbackButton.setLayoutParams(feedbackLayoutParams);
    }

    @NonNull
    protected abstract AbstractFeedbackEvent getFeedbackEvent();

}
