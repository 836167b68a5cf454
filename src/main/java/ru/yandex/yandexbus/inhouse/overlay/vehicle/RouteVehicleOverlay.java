/*
 * Shows the map's masstransit-layer vehicles and restyles each vehicle placemark as the camera
 * zoom and azimuth change. A listener on the layer's vehicle collection registers each added
 * placemark under its vehicle id, removes it on removal, and restyles it on add and on update.
 * refreshVehicles restyles every registered placemark at once. Styling has two steps:
 * createIconPlacemark and updateIcons pick an ordered list of VehicleStyle layers by zoom tier and
 * selection, then applyIconPlacemark hides the placemark below zoom 11 or replaces its composite
 * icon with those layers. Line filters, which must be non-empty for any vehicle to show, and type
 * filters from the city settings decide which vehicles the layer shows.
 */
package ru.yandex.yandexbus.inhouse.overlay.vehicle;

import android.app.Activity;
import android.graphics.PointF;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.crashlytics.android.Crashlytics;
import com.yandex.mapkit.Animation;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollectionListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.RotationType;
import com.yandex.mapkit.masstransit.MasstransitLayer;
import com.yandex.mapkit.masstransit.VehicleData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.backend.RxTransportKit;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.VehicleProperty;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.model.VehicleTypeConverter;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.overlay.BaseOverlay;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.map.MapUtil;
import ru.yandex.yandexbus.inhouse.utils.ui.IconDrawer;
import ru.yandex.yandexbus.inhouse.utils.ui.VehicleStyle;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

public class RouteVehicleOverlay extends BaseOverlay<Vehicle> {

    /**
     * Short smooth animation, used only when applyIconPlacemark shows or hides a placemark.
     */
    public static final Animation smoothAnimation = new Animation(Animation.Type.SMOOTH, 0.2f);

    /**
     * Per-type style tables filled once by initStyles, each mapping a Type to a ready
     * VehicleStyle; a type absent from VehicleTypes.getTypeVehicles() has no entry in any of them.
     */
    private Map<Type, VehicleStyle> arrowLargeStyles;
    private Map<Type, VehicleStyle> innerLargeStyles;
    private Map<Type, VehicleStyle> arrowMediumStyles;
    private Map<Type, VehicleStyle> innerMediumStyles;
    private Map<Type, VehicleStyle> circleSmallStyles;
    private IconDrawer iconDrawer;
    private Handler handler;
    /**
     * Line ids passed to the masstransit layer; null until setLineFilters, and while null or empty
     * applyFilters hides all vehicles.
     */
    private List<String> lineFilters;
    private SettingsManager settingsManager;

    private PublishSubject<Collection<Object>> vehiclesSubject = PublishSubject.create();

    @NonNull
    private final RxTransportKit transportKit;
    @NonNull
    private final MasstransitLayer masstransitLayer;

    @NonNull
    private final MapObjectCollectionListener collectionListener = new MapObjectCollectionListener() {

        @Override
        public void onMapObjectAdded(@NonNull MapObject mapObject) {
            PlacemarkMapObject placemarkMapObject = (PlacemarkMapObject) mapObject;
            VehicleData data = (VehicleData) mapObject.getUserData();
            // Register before restyling, under the same vehicle id that onMapObjectRemoved later
            // uses to remove it.
            addPlacemark(data.getId(), placemarkMapObject);
            updatePlacemark(mapObject);
        }

        @Override
        public void onMapObjectRemoved(MapObject mapObject) {
            VehicleData data = (VehicleData) mapObject.getUserData();
            removePlacemark(data.getId());
        }

        @Override
        public void onMapObjectUpdated(@NonNull MapObject mapObject) {
            updatePlacemark(mapObject);
        }
    };
    /**
     * City settings snapshot, read at construction and read again by refreshTypeFilter.
     */
    private CityLocationInfo cityLocationInfo;

    public RouteVehicleOverlay(@NonNull Activity context,
                               @NonNull CameraController cameraController,
                               @NonNull com.yandex.mapkit.map.Map map,
                               @NonNull RxTransportKit transportKit) {
        super(context, cameraController, map);
        iconDrawer = new IconDrawer(context);
        handler = new Handler();
        initStyles();
        settingsManager = new SettingsManager();
        cityLocationInfo = settingsManager.getCityLocationInfo();
        this.transportKit = transportKit;
        this.masstransitLayer = map.getMasstransitLayer();
        // The listener is attached last, once the style maps and masstransitLayer are set, because
        // its callbacks restyle placemarks through them.
        masstransitLayer.getVehicleObjects().addListener(collectionListener);
    }

    /**
     * Restyles one vehicle with the camera zoom and azimuth as they are at the moment of the call.
     */
    private void updatePlacemark(MapObject mapObject) {
        float zoom = map.getCameraPosition().getZoom();
        float azimuth = map.getCameraPosition().getAzimuth();
        PlacemarkMapObject placemarkMapObject = (PlacemarkMapObject) mapObject;
        VehicleData data = (VehicleData) mapObject.getUserData();
        UpdateIconPlacemark iconPlacemark = createIconPlacemark(data.getId(), placemarkMapObject, azimuth, zoom);
        applyIconPlacemark(iconPlacemark);
    }

    /**
     * Rebuilds the layer's type filter from the current city settings: it clears the filter, adds
     * every selected type except UNKNOWN, then calls refresh.
     */
    public void refreshTypeFilter() {
        cityLocationInfo = settingsManager.getCityLocationInfo();
        masstransitLayer.clearTypeFilter();
        Stream.of(cityLocationInfo.selectedTypes)
                .filter(type -> type != Type.UNKNOWN)
                .forEach(type -> addTypeFilter(type));
        refresh();
    }

    void addTypeFilter(Type type) {
        masstransitLayer.addTypeFilter(type.getRawType());
    }

    @Override
    public PlacemarkMapObject findPlacemark(String lineId) {
        return super.findPlacemark(lineId);
    }

    /**
     * Builds five style tables per vehicle type. Large and medium arrows rotate with the placemark
     * and are anchored at (0.5, 0.6), just below the image centre. Inner icons use z-index 2 so
     * they draw over the arrow at 1. Within a table, every type shares the same IconStyle object.
     */
    private void initStyles() {
        arrowLargeStyles = new HashMap<>();
        innerLargeStyles = new HashMap<>();
        arrowMediumStyles = new HashMap<>();
        innerMediumStyles = new HashMap<>();
        circleSmallStyles = new HashMap<>();
        IconStyle iconStyleArrowLarge = new IconStyle()
                .setRotationType(RotationType.ROTATE)
                .setZIndex(1.f)
                .setAnchor(new PointF(0.5f, 0.6f));

        IconStyle iconStyleInnerLarge = new IconStyle()
                .setZIndex(2.f);

        IconStyle iconStyleArrowMedium = new IconStyle()
                .setRotationType(RotationType.ROTATE)
                .setZIndex(1.f)
                .setAnchor(new PointF(0.5f, 0.6f));

        IconStyle iconStyleInnerMedium = new IconStyle()
                .setZIndex(2.f);

        IconStyle iconStyleSmall = new IconStyle()
                .setZIndex(1.f);

        for (Map.Entry<Type, VehicleTypes.VehicleTypeRes> typeEntry : VehicleTypes.getTypeVehicles().entrySet()) {
            arrowLargeStyles.put(typeEntry.getKey(),
                    new VehicleStyle(
                            VehicleStyle.StyleName.ARROW,
                            MapUtil.createImageProvider(context, typeEntry.getValue().getArrowLarge()),
                            iconStyleArrowLarge)
            );

            innerLargeStyles.put(typeEntry.getKey(),
                    new VehicleStyle(
                            VehicleStyle.StyleName.INNER,
                            MapUtil.createImageProvider(context, typeEntry.getValue().getIconLarge()),
                            iconStyleInnerLarge)
            );
            arrowMediumStyles.put(typeEntry.getKey(),
                    new VehicleStyle(
                            VehicleStyle.StyleName.ARROW,
                            MapUtil.createImageProvider(context, typeEntry.getValue().getArrowMedium()),
                            iconStyleArrowMedium)
            );
            innerMediumStyles.put(typeEntry.getKey(),
                    new VehicleStyle(
                            VehicleStyle.StyleName.INNER,
                            MapUtil.createImageProvider(context, typeEntry.getValue().getIconMedium()),
                            iconStyleInnerMedium)
            );
            // The small circle is registered under the INNER label, so it fills the same
            // composite-icon slot as the inner icon of the larger tiers.
            circleSmallStyles.put(typeEntry.getKey(),
                    new VehicleStyle(
                            VehicleStyle.StyleName.INNER,
                            MapUtil.createImageProvider(context, typeEntry.getValue().getCircleSmall()),
                            iconStyleSmall)
            );
        }
    }

    /**
     * Appends styles to iconPlacemark by tier, checked in order. Zoom 17 and up gets the large
     * arrow, inner icon and label. Otherwise, the selected vehicle, any vehicle on its thread, or
     * zoom in [14, 17) gets the medium arrow, inner icon and label. Zoom in [13, 14) gets the
     * medium arrow and inner icon without a label, and anything lower gets the small circle. For
     * example, an unselected vehicle at zoom 15.5 gets the medium set with a label, at 13.2 the
     * same set without one, and at 12 the circle.
     */
    public void updateIcons(@NonNull UpdateIconPlacemark iconPlacemark,
                            @NonNull VehicleData data,
                            float azimuth,
                            float zoom) {

        final boolean isDisplayedVehicle = isSelected(data.getId());
        // True for every vehicle that shares the selected vehicle's thread id, so a whole thread
        // keeps its labels at lower zooms; false when nothing is selected.
        final boolean isDisplayedTransport = Optional.ofNullable(getSelectedVehicle())
                .map(vehicle -> vehicle.getThreadId().equals(data.getThreadId()))
                .orElse(false);

        // Label rotation relative to the camera: a vehicle heading 90 on a map turned to 30 gives
        // 60.
        float relativeAzimuth = data.getCurrentAzimuth() - azimuth;
        // Only the first type listed for the line picks the icon set.
        final Type vehicleType = VehicleTypes.convertStringToType(data.getLine().getVehicleTypes().get(0));

        if (Zoom.BIG_HIGHER.isAtLeast(zoom)) {
            iconPlacemark.addStyle(arrowLargeStyles.get(vehicleType));
            iconPlacemark.addStyle(innerLargeStyles.get(vehicleType));
            iconPlacemark.addStyle(iconDrawer.createLargeLabelStyle(relativeAzimuth,
                    data.getLine().getName(),
                    vehicleType,
                    isDisplayedVehicle));
        } else if (isDisplayedTransport
                || isDisplayedVehicle
                || Zoom.BIG_LOWER.isInRange(zoom)) {
            iconPlacemark.addStyle(arrowMediumStyles.get(vehicleType));
            iconPlacemark.addStyle(innerMediumStyles.get(vehicleType));
            iconPlacemark.addStyle(iconDrawer.createMediumLabelStyle(relativeAzimuth,
                    data.getLine().getName(),
                    vehicleType,
                    isDisplayedVehicle));
        } else if (Zoom.MEDIUM.isInRange(zoom)) {
            iconPlacemark.addStyle(arrowMediumStyles.get(vehicleType));
            iconPlacemark.addStyle(innerMediumStyles.get(vehicleType));
        } else {
            iconPlacemark.addStyle(circleSmallStyles.get(vehicleType));
        }
    }

    /**
     * Restyles every registered placemark at the current camera position. Below zoom 11 it does
     * nothing. An error on any entry is logged to Crashlytics and ends the pass.
     */
    public void refreshVehicles() {
        float zoomCurrent = map.getCameraPosition().getZoom();

        if (Zoom.SMALL.isAtLeast(zoomCurrent)) {
            float zoom = map.getCameraPosition().getZoom();
            float azimuth = map.getCameraPosition().getAzimuth();
            Observable.from(getPlacemarks())
                    .map(entry -> buildIconPlacemark(azimuth, zoom, entry))
                    .subscribe(RouteVehicleOverlay.this::applyIconPlacemark, throwable -> Crashlytics.logException(throwable));
        }
    }

    UpdateIconPlacemark buildIconPlacemark(float azimuth, float zoom, Map.Entry<String, PlacemarkMapObject> entry) {
        return createIconPlacemark(entry.getKey(), entry.getValue(), azimuth, zoom);
    }

    /**
     * Replaces the line filter list and applies it to the layer at once.
     */
    public void setLineFilters(@NonNull List<String> filters) {
        lineFilters = filters;
        applyFilters();
    }

    /**
     * Clears the layer's line filter. With no lines it hides all vehicles; otherwise it shows them
     * and adds one filter per line id.
     */
    public void applyFilters() {
        masstransitLayer.clearLineFilter();
        if (lineFilters == null || lineFilters.isEmpty()) {
            masstransitLayer.setVehiclesVisible(false);
        } else {
            masstransitLayer.setVehiclesVisible(true);
            Stream.of(lineFilters)
                    .forEach(line -> addLineFilter(line));
        }
    }

    void addLineFilter(String value) {
        masstransitLayer.addLineFilter(value);
    }

    /**
     * No subscription is made here; vehicle placemarks arrive through collectionListener.
     */
    @Nullable
    @Override
    public Subscription createSubscription() {
        return null;
    }

    @Override
    public void onVisible() {
        refreshVehicles();
    }

    @Override
    public void onAzimuthChanged(float newAzimuth) {
        refreshVehicles();
    }

    /**
     * Base zoom of each tier from the top down: 17, 14, 13, 11.
     */
    @Override
    public List<Integer> getZoomLevels() {
        return new ArrayList<Integer>() {{
            add(Zoom.BIG_HIGHER.baseZoom);
            add(Zoom.BIG_LOWER.baseZoom);
            add(Zoom.MEDIUM.baseZoom);
            add(Zoom.SMALL.baseZoom);
        }};
    }

    /**
     * Re-registers the placemark under the vehicle id read from its user data rather than under
     * key, then restyles it at the current camera position.
     */
    @Override
    public void onPlacemarkUpdated(PlacemarkMapObject placemarkMapObject, String key) {
        float zoom = map.getCameraPosition().getZoom();
        float azimuth = map.getCameraPosition().getAzimuth();
        VehicleData data = (VehicleData) placemarkMapObject.getUserData();
        addPlacemark(data.getId(), placemarkMapObject);
        UpdateIconPlacemark iconPlacemark = createIconPlacemark(data.getId(), placemarkMapObject, azimuth, zoom);
        applyIconPlacemark(iconPlacemark);
    }

    public void applyIconPlacemark(@NonNull final UpdateIconPlacemark iconPlacemark) {
        PlacemarkMapObject placemark = iconPlacemark.placemark;
        // A missing or no longer valid placemark is left alone.
        if (placemark == null || !placemark.isValid()) {
            return;
        }
        // Below zoom 11 the placemark is hidden rather than restyled. So the final else in
        // updateIcons only shows a circle between 11 and 13.
        if (!Zoom.SMALL.isAtLeast(map.getCameraPosition().getZoom())) {
            placemark.setVisible(false, smoothAnimation, null);
            return;
        }

        if (!placemark.isVisible()) {
            placemark.setVisible(true, smoothAnimation, null);
        }
        // Clearing all layers first makes a move to a smaller tier drop the layers it no longer
        // uses. Going from large (arrow, inner, label) to the circle would otherwise keep the old
        // arrow and label.
        placemark.useCompositeIcon().removeAll();
        for (VehicleStyle vehicleStyle : iconPlacemark.getStyles()) {
            placemark.useCompositeIcon().setIcon(vehicleStyle.getStyleName().getLabel(),
                    vehicleStyle.getImageProvider(),
                    vehicleStyle.getIconStyle());
        }
    }

    /**
     * Always returns a holder for the placemark. When the placemark has no VehicleData the style
     * list stays empty, so applyIconPlacemark clears the icon and adds no layers.
     */
    private UpdateIconPlacemark createIconPlacemark(String id, @NonNull PlacemarkMapObject placemarkMapObject,
                                                    float azimuth, float zoom) {
        UpdateIconPlacemark iconPlacemark = new UpdateIconPlacemark(id, placemarkMapObject);
        VehicleData data = (VehicleData) placemarkMapObject.getUserData();
        if (data != null && placemarkMapObject != null) {
            updateIcons(iconPlacemark, data, azimuth, zoom);
        }
        return iconPlacemark;
    }

    /**
     * Builds a Vehicle from the selected placemark's VehicleData, or returns null when nothing is
     * selected. The supported type is the first converted line type found in SUPPORTED_TYPES, else
     * UNKNOWN. Fields this layer data cannot supply are left null or empty.
     */
    @Nullable
    public Vehicle getSelectedVehicle() {
        Vehicle vehicle = null;
        PlacemarkMapObject placemark = getSelectedPlacemark();
        if (placemark != null) {
            VehicleData vehicleData = (VehicleData) placemark.getUserData();
            List<VehicleType> types = VehicleTypeConverter.convertToTypes(vehicleData.getLine().getVehicleTypes());
            VehicleType supportedType = Stream.of(types).filter(VehicleType.Companion.getSUPPORTED_TYPES()::contains).findFirst().orElse(VehicleType.UNKNOWN);
            vehicle = new Vehicle(vehicleData.getId(), vehicleData.getLine().getId(), vehicleData.getLine().getName(), vehicleData.getThreadId(),
                    types, supportedType, null, Collections.<Hotspot>emptyList(), EnumSet.noneOf(VehicleProperty.class), null, null, null, null);
        }
        return vehicle;
    }

    /**
     * Zoom tiers, each a base zoom and a width. isInRange covers the half-open span [base, base +
     * range) and isAtLeast only the lower bound, so MEDIUM covers [13, 14), BIG_LOWER [14, 17) and
     * SMALL [11, 13).
     */
    private enum Zoom {
        BIG_HIGHER(17, 1),
        BIG_LOWER(14, 3),
        MEDIUM(13, 1),
        SMALL(11, 2);

        private final int range;
        private final int baseZoom;

        Zoom(int base, int range) {
            this.baseZoom = base;
            this.range = range;
        }

        public boolean isInRange(float zoom) {
            return zoom >= baseZoom && zoom < baseZoom + range;
        }

        public boolean isAtLeast(float zoom) {
            return zoom >= baseZoom;
        }
    }

    /**
     * Ordered list of styles chosen for one placemark, built by createIconPlacemark and consumed
     * by applyIconPlacemark.
     */
    static class UpdateIconPlacemark {

        private String id;

        private PlacemarkMapObject placemark;

        /**
         * The order of addition is the order in which applyIconPlacemark sets the icon layers.
         */
        private List<VehicleStyle> styles;

        public UpdateIconPlacemark(String id, PlacemarkMapObject placemarkMapObject) {
            this.styles = new ArrayList<>();
            this.id = id;
            this.placemark = placemarkMapObject;
        }

        public void addStyle(VehicleStyle vehicleStyle) {
            styles.add(vehicleStyle);
        }

        public List<VehicleStyle> getStyles() {
            return styles;
        }
    }
}
