/*
 * Shows bus-stop hotspots as map placemarks once the camera zoom reaches 14, feeding them from an
 * id-keyed in-memory cache and from a background HTTP load. update drops placemarks that left the
 * visible region, shows cached hotspots inside it, and starts at most one load at a time,
 * recording a follow-up request while one is running. The task's callbacks clear the updating flag
 * and pass results to applyResponse, which adds placemarks and runs any pending follow-up. Zoom
 * changes re-pick icons and hide unchecked stops below 14 and all stops below 11; checking a
 * cached stop posts a card item on the default EventBus.
 */
package ru.yandex.yandexbus.overlay.hotspot;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.VisibleRegion;
import com.yandex.runtime.image.ImageProvider;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.model.Hotspot;
import ru.yandex.yandexbus.overlay.BaseOverlay;
import ru.yandex.yandexbus.task.BaseTask;
import ru.yandex.yandexbus.utils.util.GeoUtil;
import ru.yandex.yandexbus.inhouse.utils.util.HttpUtil;
import ru.yandex.yandexbus.utils.util.SQLUtil;

public class HotspotOverlay extends BaseOverlay<Hotspot> {

    public static final int ZOOM_TO_SHOW = 14;
    public static final int ZOOM_BIG = 16;
    private static final int MAX_CACHE = 500;
    public static final int ZOOM_TO_SHOW_CHECKED = 11;

    /**
     * Zoom values at which this class changes what it draws: 16 switches between large and small
     * icons, 14 is where all stops show, and 11 is where only the checked stop still shows.
     */
    static final List<Integer> ZOOM_LEVEL_BORDERS = new ArrayList<Integer>() {{
        add(ZOOM_BIG);
        add(ZOOM_TO_SHOW);
        add(ZOOM_TO_SHOW_CHECKED);
    }};

    /**
     * Loaded in the constructor and reloaded only by redrawIcons at zoom 14 or more, so stops
     * added to favorites elsewhere keep their old icon until then.
     */
    private List<String> favoriteStopIds = new ArrayList<String>();

    /**
     * Set when update starts a load and cleared by each task callback, so at most one load runs;
     * an update arriving meanwhile only sets needOneMoreUpdate, which applyResponse consumes.
     */
    boolean updating = false;
    boolean needOneMoreUpdate = false;

    /**
     * Concurrent because putToCache runs from the task's doInBackground on a worker thread while
     * the map thread reads it; clearCache replaces the whole map instead of removing entries.
     */
    Map<String, Hotspot> hotspotCache = new ConcurrentHashMap<String, Hotspot>();

    public HotspotOverlay(Activity context, com.yandex.mapkit.map.Map map) {
        super(context, map);
        favoriteStopIds = SQLUtil.getFavoriteStopsIds();
    }

    /**
     * Picks one of six icons: favorite or plain, then checked wins over size, else zoom 16 or more
     * gives the 16_18 icon and below it the 13_15 one. For example, an unchecked favorite at zoom
     * 15 gets bus_stop_fav_icon_13_15.
     */
    public int getIconResId(String id) {
        boolean isChecked = isChecked(id);
        return favoriteStopIds.contains(id) ?
                isChecked ?
                        R.drawable.bus_stop_fav_icon_checked_16_18 :
                        (map.getCameraPosition().getZoom() >= ZOOM_BIG) ?
                                R.drawable.bus_stop_fav_icon_16_18 :
                                R.drawable.bus_stop_fav_icon_13_15 :
                isChecked ?
                        R.drawable.bus_stop_icon_16_18_checked :
                        (map.getCameraPosition().getZoom() >= ZOOM_BIG) ?
                        R.drawable.bus_stop_icon_16_18 :
                        R.drawable.bus_stop_icon_13_15;
    }

    @Override
    public void update() {
        // Below zoom 14 nothing happens at all, so placemarks already shown stay until redrawIcons
        // handles the zoom change.
        if (map.getCameraPosition().getZoom() >= ZOOM_TO_SHOW) {
            VisibleRegion span = map.getVisibleRegion();
            for (Map.Entry<String, PlacemarkMapObject> entry : getPlacemarks()) {
                if (!GeoUtil.isInSpan(entry.getValue().getGeometry(), span)) {
                    removePlacemark(entry.getKey());
                }
            }

            // Cached hotspots in the current region appear at once, before the network result
            // arrives.
            applyResponse(getFromCache());

            if (!updating) {
                updating = true;
                super.update();
            } else {
                needOneMoreUpdate = true;
            }
        }
    }

    @Override
    public AsyncTask getLoadTask() {
        return new GetHotspotsTask(this.context, this.map);
    }

    @Override
    public void onZoomLevelChanged() {
        redrawIcons();
    }

    @Override
    public List<Integer> getZoomLevelBorders() {
        return ZOOM_LEVEL_BORDERS;
    }

    /**
     * A null response, such as one from a failed load, adds nothing but still triggers a pending
     * follow-up update.
     */
    public void applyResponse(List<Hotspot> response) {

        // Если объекты получены, добавляем метки
        if (response != null) {
            // The zoom is checked again because the camera may have zoomed out while the load was
            // running.
            if(map.getCameraPosition().getZoom() >= ZOOM_TO_SHOW) {
                for (Hotspot hotspot : response) {
                    addPlacemark(hotspot.point, getIconResId(hotspot.id), hotspot.id);
                }
            }
        }
        if (needOneMoreUpdate) {
            needOneMoreUpdate = false;
            update();
        }
    }

    @Override
    public void redraw(PlacemarkMapObject placemark, String id) {
        if(placemark != null) {
            // At zoom 12, for example, a checked stop keeps its refreshed icon and an unchecked
            // one is removed; below 11 every stop is removed.
            if(map.getCameraPosition().getZoom() >= ZOOM_TO_SHOW || isChecked(id) && map.getCameraPosition().getZoom() >= ZOOM_TO_SHOW_CHECKED) {
                placemark.setIcon(ImageProvider.fromResource(context, getIconResId(id)));
            } else {
                removePlacemark(id);
            }
        }
    }

    @Override
    public Hotspot getCheckedObject() {
        // Returns null when nothing is checked or when the checked id was never cached or was
        // trimmed out of the cache.
        Hotspot checked = null;
        String id = getCheckedPlacemarkId();
        if (id != null) {
            checked = hotspotCache.get(id);
        }
        return checked;
    }

    @Override
    public void checkPlacemark(String id) {
        super.checkPlacemark(id);

        // No card is posted for an id missing from the cache, although super.checkPlacemark has
        // already run.
        if (id != null && hotspotCache != null) {
            Hotspot hotspot = hotspotCache.get(id);
            if (hotspot != null) {
                HotspotCardItem item = new HotspotCardItem(context, hotspot);
                EventBus.getDefault().post(item);
            }
        }
    }

    /**
     * Unlike putToCache, this overwrites an existing entry with the same id and draws the
     * placemark whatever the zoom.
     */
    public void add(Hotspot hotspot) {
        hotspotCache.put(hotspot.id, hotspot);
        addPlacemark(hotspot.point, getIconResId(hotspot.id), hotspot.id);
    }

    public void redrawIcons() {
        if (map.getCameraPosition().getZoom() >= ZOOM_TO_SHOW) {
            favoriteStopIds = SQLUtil.getFavoriteStopsIds();
            for(Map.Entry<String, PlacemarkMapObject> entry : getPlacemarks()) {
                redraw(entry.getValue(), entry.getKey());
            }
        } else if (map.getCameraPosition().getZoom() >= ZOOM_TO_SHOW_CHECKED) {
            for(String id : getPlacemarkIds()) {
                if (!isChecked(id)) {
                    removePlacemark(id);
                }
            }
        } else {
            clear();
        }
    }

    /**
     * Only fills in transport for an already cached hotspot that lacks it; unknown ids are ignored
     * and existing transport data is never replaced.
     */
    public void putHotspotInfoToCache(Hotspot hotspot) {
        Hotspot cacheHotspot = null;
        if (hotspot != null && hotspot.id != null)
            cacheHotspot = hotspotCache.get(hotspot.id);
        if (cacheHotspot != null && cacheHotspot.transport == null) {
            cacheHotspot.transport = hotspot.transport;
        }
    }

    public void putToCache(List<Hotspot> hotspots) {
        putToCache(hotspots, null);
    }

    private void putToCache(List<Hotspot> hotspots, VisibleRegion span) {
        for (Hotspot hotspot : hotspots) {
            // The first cached copy of an id wins; later duplicates, null hotspots and hotspots
            // without an id are skipped.
            if (hotspot != null && hotspot.id != null && !hotspotCache.containsKey(hotspot.id)) {
                hotspotCache.put(hotspot.id, hotspot);
            }
        }
        // Past 500 entries the cache keeps only hotspots inside the given visible region (the
        // current one if none is given), so it can still hold more than 500 entries after trimming.
        if (hotspotCache.size() > MAX_CACHE) {
            clearCache(span != null ? span : map.getVisibleRegion());
        }
    }

    public List<Hotspot> getFromCache() {
        List<Hotspot> hotspots = new ArrayList<Hotspot>();
        VisibleRegion span = map.getVisibleRegion();
        if (hotspotCache != null) {
            for (Hotspot hotspot : hotspotCache.values()) {
                // Filters by the region visible now, not by the one the cached data was loaded
                // for.
                if (GeoUtil.isInSpan(hotspot.point, span)) {
                    hotspots.add(hotspot);
                }
            }
        }
        return hotspots;
    }

    public void clearCache() {
        clearCache(map.getVisibleRegion());
    }

    private void clearCache(VisibleRegion span) {
        Map<String, Hotspot> hotspots = new ConcurrentHashMap<String, Hotspot>();
        for (Hotspot hotspot : hotspotCache.values()) {
            if (GeoUtil.isInSpan(hotspot.point, span)) {
                hotspots.put(hotspot.id, hotspot);
            }
        }
        hotspotCache = hotspots;
    }

    /** Async task for getting hotspots available on screen. */
    private class GetHotspotsTask extends BaseTask<List<Hotspot>> {

        private Point location;
        private VisibleRegion visibleRegion;

        private GetHotspotsTask(Context context, com.yandex.mapkit.map.Map map) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Captured here on the main thread so that getParameters and doInBackground use one
            // consistent snapshot of the camera, even if the map moves during the request.
            this.location = HotspotOverlay.this.map.getCameraPosition().getTarget();
            this.visibleRegion = HotspotOverlay.this.map.getVisibleRegion();
        }

        @Override
        protected List<Hotspot> doInBackground(Void... args) {
            // The request URL is the configured base URL, then the hotspots path resource, then
            // the encoded parameters.
            StringBuilder url = new StringBuilder(getBaseUrl())
                    .append(HotspotOverlay.this.context.getString(R.string.hotspots_url))
                    .append(getParamsString());
            InputStream response = HttpUtil.doRequest(url.toString());
            List<Hotspot> result = null;
            try{
                result = Hotspot.parseHotspotList(response);
                // Trimming uses the region captured for this request, so a large cache keeps
                // hotspots near the queried area rather than near wherever the camera is when the
                // response lands.
                putToCache(result, visibleRegion);
                VisibleRegion span = visibleRegion;
                List<Hotspot> hotspots = result;
                // The full response is cached, but only hotspots inside the queried region are
                // returned for drawing.
                for(Iterator<Hotspot> i = hotspots.iterator(); i.hasNext();) {
                    Hotspot hotspot = i.next();
                    if(!GeoUtil.isInSpan(hotspot.point, span))
                        i.remove();
                }
            }
            catch(Exception e){
                // Any failure, including a null list from parsing, which makes putToCache throw,
                // ends up as a null result.
                result = null;
            }

            return result;
        }

        @Override
        protected List<NameValuePair> getParameters() {
            List<NameValuePair> parameter = new ArrayList<NameValuePair>();
            parameter.add(new BasicNameValuePair("origin", "ybus"));
            parameter.add(new BasicNameValuePair("l", "mtr"));
            // Longitude comes before latitude in this value.
            parameter.add(new BasicNameValuePair("ll", location.getLongitude() + "," + location.getLatitude()));
            parameter.add(new BasicNameValuePair("spn", GeoUtil.getSpanText(HotspotOverlay.this.context, visibleRegion)));
            parameter.add(new BasicNameValuePair("results", "100"));
            parameter.add(new BasicNameValuePair("lang", "RU_ru"));
            return parameter;
        }

        @Override
        protected String getPreferencesUrlKey() {
            return "masstransit_url";
        }

        @Override
        protected int getDefaultUrlResId() {
            return R.string.masstransit_base_url;
        }

        @Override
        protected void onFinish(List<Hotspot> result) {
            // Cleared before applyResponse so that a pending follow-up update can start a new load
            // instead of being queued again.
            updating = false;
            applyResponse(result);
        }

        @Override
        protected void onCancelled() {
            updating = false;
            super.onCancelled();
        }

        @Override
        protected void onCancelled(List<Hotspot> result) {
            updating = false;
            super.onCancelled(result);
        }

        @Override
        protected void onError() {
            // Unlike onFinish, this does not call applyResponse, so a pending follow-up stays set
            // until the next response is applied.
            updating = false;
        }

    }

}
