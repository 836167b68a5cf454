/*
 * Shows a placemark above a stop on the map. Its icon starts as a loader view and is then replaced
 * by up to four upcoming vehicles with their arrival estimates, reloaded every minute. show
 * inflates the views, places the loader and calls loadForecast, which requests the stop's Hotspot
 * from the injected provider. showForecast filters and sorts the vehicles, renders them, swaps the
 * icon and schedules refresh on a main-thread handler. hide, a tap on the placemark or a load
 * error removes the placemark. The visible and placemarkShown flags decide whether late results
 * and refreshes still act.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.fragment.helper.ArrivingTimeComparator;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.overlay.vehicle.VehicleOverlay;
import ru.yandex.yandexbus.inhouse.utils.geoobject.UriHelper;
import ru.yandex.yandexbus.inhouse.utils.ui.CardViewWrapper;
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil;

import rx.Single;

/**
 * Time forecast bubble for a stop on the map.
 */
public class ForecastBubble {

    // 1 minute.
    private static final long updateDelay = TimeUnit.SECONDS.toMillis(60);
    private final Context context;
    private final Map map;
    private final Point anchor;
    private final String stopId;
    private final RouteStopObservableProvider observableProvider;
    private final RouteModel route;
    private LinearLayout contentView;
    private FrameLayout loaderView;
    private FrameLayout forecastView;
    private PlacemarkMapObject placemark;
    /**
     * Tells whether placemark is on the map. showPlacemark uses it to swap the icon instead of
     * adding a second placemark, and refresh skips loading while it is false.
     */
    private boolean placemarkShown;
    /**
     * Set by show and cleared by hide but not by onLoadError. showForecast drops any result that
     * arrives while it is false.
     */
    private boolean visible;
    /**
     * The handler is static, so removeCallbacksAndMessages(null) in hide or refresh also clears
     * pending refreshes posted by every other ForecastBubble.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    public ForecastBubble(@NonNull Context context, @NonNull Map map, @NonNull Point anchor,
                          @NonNull String stopId, @Nullable RouteModel route,
                          @NonNull RouteStopObservableProvider provider) {
        this.context = context;
        this.map = map;
        this.anchor = anchor;
        this.stopId = stopId;
        this.route = route;
        this.observableProvider = provider;
    }

    /**
     * Renders the view to a bitmap and uses it as the icon, anchored at (0.5, 1), the bottom
     * centre, so the bubble sits above the stop point. The first call adds the placemark with
     * z-index 101 and a tap listener, and later calls only replace the icon.
     */
    private void showPlacemark(View view) {
        if (placemarkShown) {
            IconStyle iconStyle = new IconStyle();
            iconStyle.setAnchor(new PointF(.5f, 1f));
            placemark.setIcon(ImageProvider.fromBitmap(DrawableUtil.toBitmap(view)), iconStyle);
        }
        else {
            placemark = map.getMapObjects().addPlacemark(anchor);
            IconStyle iconStyle = new IconStyle();
            iconStyle.setAnchor(new PointF(.5f, 1f));
            placemark.setIcon(ImageProvider.fromBitmap(DrawableUtil.toBitmap(view)), iconStyle);
            placemark.setZIndex(101.0f);
            placemark.addTapListener((mapObject, point) -> onPlacemarkTap(mapObject, point));
            placemarkShown = true;
        }
    }

    /**
     * Returning true marks the tap as handled by this placemark.
     */
    boolean onPlacemarkTap(MapObject mapObject, Point point) {
        hide();
        return true;
    }

    /**
     * Does nothing when no placemark is shown, so hide and onLoadError may both run in either
     * order.
     */
    private void removePlacemark() {
        if (placemarkShown) {
            if (placemark != null) {
                map.getMapObjects().remove(placemark);
                placemark = null;
            }
            placemarkShown = false;
        }
    }

    public void show() {
        // Calling hide first cancels any queued refresh and removes an earlier placemark, so
        // calling show again restarts the bubble with fresh views.
        hide();
        visible = true;
        loaderView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.bubble_route_map_loader, null, false);
        forecastView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.bubble_route_map_forecast, null);
        contentView = (LinearLayout) forecastView.findViewById(R.id.content);
        // The loader appears at once and is replaced by forecastView when the hotspot arrives.
        showPlacemark(loaderView);
        loadForecast();
    }

    public void hide() {
        visible = false;
        handler.removeCallbacksAndMessages(null);
        loaderView = null;
        forecastView = null;
        contentView = null;
        removePlacemark();
    }

    public boolean isVisible() {
        return visible;
    }

    private void loadForecast() {
        // The subscription is not stored. A result that arrives after hide is discarded by the
        // isVisible check in showForecast.
        observableProvider.getHotspot(UriHelper.getStopUri(stopId)).subscribe(
                hotspot -> showForecast(hotspot),
                throwable -> onLoadError(throwable));
    }

    void onLoadError(Throwable throwable) {
        // Only the placemark is removed; visible stays true, so isVisible still reports the bubble
        // as shown. No new refresh is scheduled.
        removePlacemark();
    }

    private void showForecast(Hotspot hotspot) {
        if (isVisible()) {
            // With a route, only vehicles whose name is among the route's thread names are kept.
            // Without a route, all of the hotspot's transport is used, and a null transport list
            // leaves the list empty.
            List<Vehicle> vehicles = new ArrayList<>();
            if (route != null) {
                List<String> ids = route.getVehiclesThreadNames();

                if (hotspot.transport != null) {
                    for (Vehicle vehicle : hotspot.transport) {
                        if (ids.contains(vehicle.getName())) vehicles.add(vehicle);
                    }
                }
            }
            else if (hotspot.transport != null) {
                // This aliases the hotspot's own list, so the sort below reorders that list in
                // place.
                vehicles = hotspot.transport;
            }

            Collections.sort(vehicles, new ArrivingTimeComparator());

            // Caps the rows at four: 7 vehicles give 4 rows, 2 give 2, and none gives an empty
            // bubble.
            int limit = Math.min(4, vehicles.size());
            // Clearing first stops rows from the previous load from piling up on each refresh.
            contentView.removeAllViews();
            for (int i = 0; i < limit; i++) {
                contentView.addView(createVehicleView(vehicles.get(i), contentView));
            }

            showPlacemark(forecastView);

            // Each successful load schedules exactly one follow-up 60 seconds later. This gives a
            // repeating one-minute cycle until hide or a load error stops it.
            handler.postDelayed(() -> refresh(), updateDelay);
        }
    }

    void refresh() {
        // Clears the queue before reloading so that only the refresh scheduled by the next
        // successful load stays pending.
        handler.removeCallbacksAndMessages(null);
        if (placemarkShown) loadForecast();
    }

    private View createVehicleView(Vehicle vehicle, ViewGroup viewGroup) {
        Resources res = viewGroup.getResources();
        View v = LayoutInflater.from(context).inflate(R.layout.bubble_route_map_item, viewGroup, false);
        ImageView icon = (ImageView) v.findViewById(R.id.vehicle_icon);
        TextView name = (TextView) v.findViewById(R.id.vehicle_name);
        TextView estimated = (TextView) v.findViewById(R.id.estimated);
        // An estimate wins over a frequency. Only the first estimate is shown, turned into minutes
        // by CardViewWrapper.parseMinutesLeft. With neither value, the field keeps its layout
        // defaults.
        if (vehicle.estimated != null) {
            int minLeft = CardViewWrapper.parseMinutesLeft(vehicle.estimated.get(0));
            bindEstimation(estimated, minLeft);
        }
        else if (vehicle.frequency != null) {
            estimated.setText(res.getString(R.string.frequency_text, vehicle.frequency));
            estimated.setBackgroundResource(android.R.color.transparent);
            estimated.setTextColor(ResourcesCompat.getColor(res, android.R.color.black, null));
        }
        // Names of 11 characters or more keep their first 11 and gain "..."; a 10-character name
        // is shown whole.
        name.setText(vehicle.getName().length() < 11 ? vehicle.getName() : vehicle.getName().substring(0, 11) + "...");
        // The vehicle type's enum name, lower-cased with Locale.US, picks the icon through
        // VehicleOverlay.getIconResId.
        icon.setImageResource(VehicleOverlay.getIconResId(vehicle.getType().name().toLowerCase(Locale.US)));
        return v;
    }

    /**
     * A negative minute count leaves the view untouched and returns false. Otherwise 0 to 4
     * minutes gives green with white text, 5 to 9 gives yellow with black text, and 10 or more
     * gives red with white text; for example, 7 minutes shows yellow. The caller ignores the
     * return value.
     */
    private boolean bindEstimation(TextView estimated, int minLeft) {
        boolean estimationIsValid = false;
        if (minLeft >= 0) {
            estimationIsValid = true;
            Resources res = estimated.getResources();
            estimated.setText(res.getString(R.string.estimated_text_one_line, minLeft));
            if (minLeft < 5) {
                estimated.setBackgroundResource(R.drawable.estimated_green_background);
                estimated.setTextColor(ResourcesCompat.getColor(res, android.R.color.white, null));
            }
            else if (minLeft < 10) {
                estimated.setBackgroundResource(R.drawable.estimated_yellow_background);
                estimated.setTextColor(ResourcesCompat.getColor(res, android.R.color.black, null));
            }
            else {
                estimated.setBackgroundResource(R.drawable.estimated_red_background);
                estimated.setTextColor(ResourcesCompat.getColor(res, android.R.color.white, null));
            }
        }
        return estimationIsValid;
    }

    /**
     * Route stop data provider.
     */
    public interface RouteStopObservableProvider {
        /**
         * ForecastBubble passes the URI built by UriHelper.getStopUri here, not the bare stop id,
         * and expects a single Hotspot or an error.
         */
        Single<Hotspot> getHotspot(String stopId);
    }
}
