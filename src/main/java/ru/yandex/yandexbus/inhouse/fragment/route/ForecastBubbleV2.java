/*
 * Draws one tappable bubble placemark on a map object collection and publishes taps on it. show
 * adds the placemark on first use and only moves it afterwards. It then sets the icon from an
 * off-screen layout drawn to a bitmap: the loader when the vehicle list is empty, otherwise up to
 * four vehicle rows. hide removes the placemark, so the next show creates a fresh one; the visible
 * flag ties these calls together.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.support.annotation.NonNull;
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
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.EstimatedArrival;
import ru.yandex.yandexbus.inhouse.model.PeriodicArrival;
import ru.yandex.yandexbus.inhouse.model.VehicleByArrivalComparator;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.overlay.vehicle.VehicleOverlay;
import ru.yandex.yandexbus.inhouse.utils.util.DateTimeUtils;
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Map placemark bubble showing a loader or the forecasts of the nearest vehicles.
 */
public class ForecastBubbleV2 {

    /**
     * Shared by every instance; the static block anchors icons at their bottom centre, so the
     * bubble's lower edge sits on the given point.
     */
    private final static IconStyle iconStyle = new IconStyle();

    private final Context context;

    private FrameLayout loaderBubble;
    private FrameLayout forecastBubble;
    private LinearLayout forecastContainer;

    private PlacemarkMapObject placemark;
    private MapObjectCollection mapObjects;

    private boolean visible;

    PublishSubject<Void> tapSubject = PublishSubject.create();

    /**
     * Returns true so MapKit treats the tap as handled by this placemark.
     */
    private MapObjectTapListener tapListener = (mapObject, point) -> {
        tapSubject.onNext(null);
        return true;
    };


    static {
        iconStyle.setAnchor(new PointF(0.5f, 1f));
    }

    public ForecastBubbleV2(@NonNull Context context, @NonNull MapObjectCollection mapObjects) {
        this.context = context;
        this.mapObjects = mapObjects;

        // Inflated without a parent and never attached; these views exist only to be drawn into
        // bitmaps.
        loaderBubble = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.bubble_route_map_loader, null, false);
        forecastBubble = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.bubble_route_map_forecast, null);
        forecastContainer = (LinearLayout) forecastBubble.findViewById(R.id.content);
    }

    public Observable<Void> observeTaps() {
        return tapSubject.asObservable();
    }

    public void show(@NonNull Point position, @NonNull List<Vehicle> vehicles) {

        if (visible) {
            // Already on the map, so only the position changes and the existing tap listener
            // stays.
            placemark.setGeometry(position);
        } else {
            placemark = mapObjects.addPlacemark(position);
            placemark.setZIndex(101f);
            placemark.addTapListener(tapListener);
        }

        if (vehicles.isEmpty()) {
            final Bitmap bitmap = DrawableUtil.convertViewToBitmap(loaderBubble);
            placemark.setIcon(ImageProvider.fromBitmap(bitmap), iconStyle);
        } else {
            // Sorted on a copy so the caller's list keeps its order; rows follow
            // VehicleByArrivalComparator order.
            final List<Vehicle> weightVehicles = new ArrayList<>(vehicles);
            Collections.sort(weightVehicles, VehicleByArrivalComparator.INSTANCE);

            // At most four rows: seven vehicles show only the first four after sorting, and two
            // vehicles show both.
            final int limit = Math.min(4, vehicles.size());

            forecastContainer.removeAllViews();
            for (int i = 0; i < limit; i++) {
                final View view = createVehicleView(weightVehicles.get(i), forecastContainer);
                forecastContainer.addView(view);
            }
            final Bitmap bitmap = DrawableUtil.convertViewToBitmap(forecastBubble);
            placemark.setIcon(ImageProvider.fromBitmap(bitmap), iconStyle);
        }
        visible = true;
    }

    public void hide() {
        if (visible) {
            // Does nothing unless a placemark is shown, so repeated hide calls have no effect.
            if (placemark != null) {
                mapObjects.remove(placemark);
                placemark = null;
            }
            visible = false;
        }
    }

    private View createVehicleView(Vehicle vehicle, ViewGroup parent) {
        final Resources res = parent.getResources();
        View vehicleView = LayoutInflater.from(context).inflate(R.layout.bubble_route_map_item, parent, false);
        ImageView vehicleIcon = (ImageView) vehicleView.findViewById(R.id.vehicle_icon);
        TextView vehicleName = (TextView) vehicleView.findViewById(R.id.vehicle_name);
        TextView estimated = (TextView) vehicleView.findViewById(R.id.estimated);

        if (vehicle.getArrival() instanceof EstimatedArrival) {

            // Minutes until the first estimation, truncated: 150,000 ms ahead gives 2. The
            // estimations list must not be empty.
            int estimatedMinutes = (int) TimeUnit.MILLISECONDS.toMinutes(((EstimatedArrival) vehicle.getArrival()).getEstimations().get(0).getUtcMillis() - System.currentTimeMillis());
            bindEstimation(estimated, estimatedMinutes);
        } else if (vehicle.getArrival() instanceof PeriodicArrival) {

            // Periodic arrivals show a frequency text with plain black styling instead of the
            // estimate style.
            estimated.setText(res.getString(R.string.frequency_text, ((PeriodicArrival) vehicle.getArrival()).getPeriod()));
            estimated.setBackgroundResource(android.R.color.transparent);
            estimated.setTextColor(ResourcesCompat.getColor(res, android.R.color.black, null));
        }
        // Names of 11 or more characters are cut to their first 11 and followed by "..."; shorter
        // names are shown whole.
        vehicleName.setText(vehicle.getName().length() < 11 ? vehicle.getName() : vehicle.getName().substring(0, 11) + "...");
        // Locale.US keeps the lower-casing independent of the device locale.
        String type = vehicle.getSupportedType().name().toLowerCase(Locale.US);
        vehicleIcon.setImageResource(VehicleOverlay.iconForType(type));

        return vehicleView;
    }

    private boolean bindEstimation(TextView textView, int estimation) {
        // Negative minutes, such as an estimation already in the past, leave the text view as
        // inflated and return false.
        if (estimation >= 0) {
            Resources res = textView.getResources();
            textView.setText(res.getString(R.string.estimated_text_one_line, estimation));
            DrawableUtil.applyEstimationStyle(textView, estimation, TimeUnit.MINUTES);
            return true;
        }
        return false;
    }
}
