/*
 * Shows city and sub-region markers according to zoom. A camera listener records the zoom and,
 * when it crosses one of the fixed borders, calls onZoomLevelChanged, which reads cities from
 * SettingsManager and adds, re-icons or removes placemarks held in two lists. Outside the range
 * from ZOOM_TO_SHOW to ZOOM_TO_HIDE every marker is removed.
 */
package ru.yandex.yandexbus.overlay;

import android.app.Activity;

import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.model.CityLocationInfo;
import ru.yandex.yandexbus.utils.util.SettingsManager;

public class CityMarksOverlay {
    static final int REGION_ITEMS_ZOOM = 7;
    static final int REGION_SMALL_ITEMS_ZOOM = 8;
    static final int ZOOM_TO_SHOW = 4;
    public static final int ZOOM_TO_HIDE = 11;

    /**
     * Crossing zoom 11, 8, 7 or 4 triggers a refresh, matching the thresholds tested in
     * onZoomLevelChanged.
     */
    static final List<Integer> ZOOM_LEVEL_BORDERS = new ArrayList<Integer>(){
        {
            add(ZOOM_TO_HIDE);
            add(REGION_SMALL_ITEMS_ZOOM);
            add(REGION_ITEMS_ZOOM);
            add(ZOOM_TO_SHOW);
        }
    };


    private Activity context;
    private Map mapView;

    /**
     * -1 until the first finished camera move, which only records the zoom and draws nothing.
     */
    private float zoomCurrent = -1;



    /**
     * City and sub-region placemarks are kept apart so sub-regions can be dropped alone below
     * REGION_ITEMS_ZOOM.
     */
    private java.util.List<PlacemarkMapObject> placemarks;
    private java.util.List<PlacemarkMapObject> subregionPlacemarks;

    public CityMarksOverlay(Activity context, Map mapView) {
        this.mapView = mapView;
        this.context = context;
        placemarks = new ArrayList<>();
        subregionPlacemarks = new ArrayList<>();
        this.mapView.addCameraListener(cameraListener);
    }

    private CameraListener cameraListener = new CameraListener() {
        @Override
        public void onCameraPositionChanged(Map map, CameraPosition cameraPosition, CameraUpdateSource cameraUpdateSource, boolean b) {
            // Same crossing test as the base overlay: moving from 6.5 to 7.2 gives (7 - 7.2) * (7
            // - 6.5) = -0.1, which crosses border 7.
            if (b) {

                float currentZoom = cameraPosition.getZoom();
                if(zoomCurrent != currentZoom){
                    if(zoomCurrent < 0){
                        zoomCurrent = currentZoom;
                    } else {
                        for (int zoomLevelBorder : ZOOM_LEVEL_BORDERS){
                            if ((zoomLevelBorder - currentZoom) * (zoomLevelBorder - zoomCurrent) <= 0){
                                zoomCurrent = currentZoom;
                                onZoomLevelChanged();
                            }
                        }
                    }
                }

            }
        }
    };

    public void onZoomLevelChanged() {
        // Reads the zoom from the camera rather than the listener argument. Between 4 and 11
        // inclusive, each city flagged showOnMap gets a big-bus placemark recorded in placemarks.
        float currentZoom = mapView.getCameraPosition().getZoom();
        if(currentZoom >= ZOOM_TO_SHOW  && currentZoom <= ZOOM_TO_HIDE ) {
            List<CityLocationInfo> cities = SettingsManager.getCities(context);
            for (CityLocationInfo city : cities){
                if (city.showOnMap) {
                    PlacemarkMapObject placemark =
                            mapView.getMapObjects().addPlacemark(city.center);
                    placemark.setIcon(ImageProvider.fromResource(context, R.drawable.region_bus_big));
                    placemarks.add(placemark);
                }
            }
            // Sub-regions of every city appear from zoom 7: small icon below 8, big icon from 8,
            // so 7.5 gives small and 9 gives big.
            if (currentZoom >= REGION_ITEMS_ZOOM){
                int iconResource;
                if(currentZoom >= REGION_SMALL_ITEMS_ZOOM){
                    iconResource = R.drawable.region_bus_big;
                } else {
                    iconResource = R.drawable.region_bus_small;
                }

                // Sub-region placemarks are created only when the list is empty; otherwise the
                // existing ones just get the new icon.
                if(subregionPlacemarks.size() == 0){
                    List<CityLocationInfo> cityRegions = new ArrayList<>();
                    for (CityLocationInfo city : cities){
                        if (city.subRegions != null) {
                            cityRegions.addAll(city.subRegions);
                        }
                    }
                    for (CityLocationInfo regionalCity : cityRegions){
                        PlacemarkMapObject placemark =
                                mapView.getMapObjects().addPlacemark(regionalCity.center);
                        placemark.setIcon(ImageProvider.fromResource(context, iconResource));
                        subregionPlacemarks.add(placemark);
                    }
                } else {
                    for (PlacemarkMapObject placemark : subregionPlacemarks){
                        placemark.setIcon(ImageProvider.fromResource(context, iconResource));
                    }
                }

            } else {
                // Below zoom 7 sub-region placemarks are removed from the map and forgotten, while
                // city placemarks stay.
                for (PlacemarkMapObject placemark : subregionPlacemarks){
                    mapView.getMapObjects().remove(placemark);
                }
                subregionPlacemarks.clear();
            }

        } else {
            clear();
        }
    }

    /**
     * Empties both lists along with their map objects, so the next zoom into range builds the
     * sub-regions again.
     */
    public void clear() {
        for(PlacemarkMapObject placemark : placemarks) {
            mapView.getMapObjects().remove(placemark);
        }
        placemarks.clear();
        for(PlacemarkMapObject placemark : subregionPlacemarks) {
            mapView.getMapObjects().remove(placemark);
        }
        subregionPlacemarks.clear();
    }
}
