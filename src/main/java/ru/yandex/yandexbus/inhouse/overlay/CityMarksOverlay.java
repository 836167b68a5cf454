/*
 * Shows city and subregion markers on a MapKit map depending on zoom. The constructor registers a
 * camera listener, and when a finished camera move carries the zoom across a border level,
 * onZoomLevelChanged rebuilds or restyles the markers. clear removes them again. City and
 * subregion placemarks are kept in two separate lists so they can later be removed from the map,
 * and each list is filled only while it is empty.
 */
package ru.yandex.yandexbus.inhouse.overlay;

import android.app.Activity;

import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexbus.inhouse.R;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;

public class CityMarksOverlay {
    public static final int ZOOM_TO_HIDE = 11;
    static final int ZOOM_TO_SHOW = 4;
    static final int REGION_ITEMS_ZOOM = 7;
    static final int REGION_SMALL_ITEMS_ZOOM = 8;
    private Map map;
    private List<PlacemarkMapObject> placemarks;
    private List<PlacemarkMapObject> subregionPlacemarks;
    private Activity context;

    public CityMarksOverlay(Activity context, Map map) {
        this.map = map;
        this.context = context;
        placemarks = new ArrayList<>();
        subregionPlacemarks = new ArrayList<>();
        this.map.addCameraListener(cameraListener);
    }

    /**
     * Border zoom levels checked by the camera listener; crossing any of them triggers a refresh.
     */
    static final List<Integer> ZOOM_LEVEL_BORDERS = new ArrayList<Integer>(){{
        add(ZOOM_TO_HIDE);
        add(REGION_SMALL_ITEMS_ZOOM);
        add(REGION_ITEMS_ZOOM);
        add(ZOOM_TO_SHOW);
    }};

    /**
     * Zoom seen at the last refresh; -1 means no zoom has been recorded yet.
     */
    private float zoomCurrent=-1;

    private CameraListener cameraListener = new CameraListener() {
        @Override
        public void onCameraPositionChanged(Map map, CameraPosition cameraPosition, CameraUpdateSource cameraUpdateSource, boolean b) {
            // Only camera moves whose finished flag is set are handled.
            if(!b) return;
            float zoom = cameraPosition.getZoom();
            if(zoomCurrent==zoom) return;

            // The first finished move only records its zoom and does not refresh the markers.
            if(zoomCurrent < 0) {
                zoomCurrent = zoom;
            }else {
                // zoomCurrent moves only when a border is crossed, so later moves are compared
                // against the zoom of the last refresh. A move from 10.5 to 11.5 gives
                // (11-11.5)*(11-10.5) = -0.25 for border 11 and refreshes, while 9 to 10 gives a
                // positive product for every border and does nothing.
                for (int level : ZOOM_LEVEL_BORDERS) {
                    // non-positive product: the border lies between the old and the new zoom
                    if ((level - zoom) * (level - zoomCurrent) <= 0) {
                        zoomCurrent = zoom;
                        onZoomLevelChanged();
                    }
                }
            }
        }
    };

    /**
     * Reads the current camera zoom itself, so it works when called directly as well as from the
     * listener.
     */
    public void onZoomLevelChanged(){
        float zoom = map.getCameraPosition().getZoom();

        // Outside the 4 to 11 range no markers are shown, so both lists are emptied.
        if(zoom<ZOOM_TO_SHOW || zoom > ZOOM_TO_HIDE){
            clear();
            return;
        }

        List<CityLocationInfo> cities = SettingsManager.getCities(context);

        // City placemarks are added once, only for cities with showOnMap set, and are then reused
        // until clear empties the list.
        if(placemarks.size() == 0) {
            for (CityLocationInfo city : cities) {
                if(!city.showOnMap){
                    continue;
                }
                PlacemarkMapObject placemark = map.getMapObjects().addPlacemark(city.center);
                placemark.setIcon(ImageProvider.fromResource(context, R.drawable.region_bus_big));
                placemarks.add(placemark);
            }
        }

        // Below zoom 7 only city markers remain, so the subregion markers are removed.
        if(zoom < REGION_ITEMS_ZOOM) {
            for (PlacemarkMapObject placemark : subregionPlacemarks) {
                map.getMapObjects().remove(placemark);
            }
            subregionPlacemarks.clear();
            return;
        }

        int drawable_id;

        // Zoom from 7 up to but not including 8 uses the small icon, and 8 through 11 uses the big
        // one.
        if(zoom < REGION_SMALL_ITEMS_ZOOM) {
            drawable_id = R.drawable.region_bus_small;
        } else {
            drawable_id = R.drawable.region_bus_big;
        }

        // Subregions are gathered from every city's subRegions list regardless of showOnMap; when
        // markers already exist, only their icon is swapped.
        if(subregionPlacemarks.size() == 0) {

            List<CityLocationInfo> subregions = new ArrayList<>();

            for (CityLocationInfo city : cities) {
                if(city.subRegions != null) {
                    subregions.addAll(city.subRegions);
                }
            }

            for (CityLocationInfo region : subregions) {
                PlacemarkMapObject placemark = map.getMapObjects().addPlacemark(region.center);
                placemark.setIcon(ImageProvider.fromResource(context, drawable_id));
                subregionPlacemarks.add(placemark);
            }
        } else {
            for (PlacemarkMapObject placemark : subregionPlacemarks) {
                placemark.setIcon(ImageProvider.fromResource(context, drawable_id));
            }
        }
    }

    /**
     * Removes every placemark this overlay added and empties both lists, so the next refresh
     * recreates them.
     */
    public void clear(){
        for (PlacemarkMapObject placemark : placemarks) {
            map.getMapObjects().remove(placemark);
        }
        placemarks.clear();
        for (PlacemarkMapObject placemark : subregionPlacemarks) {
            map.getMapObjects().remove(placemark);
        }
        subregionPlacemarks.clear();
    }
}
