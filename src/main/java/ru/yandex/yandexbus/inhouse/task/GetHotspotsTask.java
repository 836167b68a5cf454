/*
 * Loads transit points (hotspots) around a location from the masstransit server and keeps only
 * those inside the given visible region. The URL is the configured base URL, then the hotspots
 * path, then the query built from getParameters plus device fields. The filtered list goes to the
 * callback on success; a parse failure yields null, which BaseTask routes to the callback's
 * onError.
 */
package ru.yandex.yandexbus.inhouse.task;

import android.content.Context;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.VisibleRegion;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.yandex.yandexbus.inhouse.R;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.utils.AsyncTaskCallback;
import ru.yandex.yandexbus.inhouse.utils.util.GeoUtil;
import ru.yandex.yandexbus.inhouse.utils.util.HttpUtil;

public class GetHotspotsTask extends BaseTask<List<Hotspot>> {

    private AsyncTaskCallback<List<Hotspot>> callback;
    private Point location;
    private VisibleRegion visibleRegion;

    public GetHotspotsTask(AsyncTaskCallback<List<Hotspot>> callback, Context context, Point location, VisibleRegion visibleRegion) {
        super(context);
        this.location = location;
        this.visibleRegion = visibleRegion;
        this.callback = callback;
    }

    @Override
    protected List<Hotspot> doInBackground(Void... params) {
        // The base URL comes from the masstransit preference that ConfigTask stores, or from the
        // default resource.
        StringBuilder builder = new StringBuilder(getBaseUrl());
        builder.append(getContext().getString(R.string.hotspots_url));
        builder.append(getParamsString());
        InputStream inputStream = HttpUtil.doRequest(builder.toString());
        try {
            List<Hotspot> result = Hotspot.parseHotspotList(inputStream);
            VisibleRegion span = visibleRegion;
            // Removing through the iterator filters the list in place; removing inside a for-each
            // loop would throw ConcurrentModificationException.
            Iterator<Hotspot> hotspotIterator = result.iterator();
            while (hotspotIterator.hasNext()) {
                Hotspot hotspot = hotspotIterator.next();
                if (!GeoUtil.isInSpan(hotspot.point, span)) {
                    hotspotIterator.remove();
                }
            }
            return result;
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    protected List<NameValuePair> getParameters() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("origin", "ybus"));
        params.add(new NameValuePair("l", "mtr"));
        // Longitude comes first, e.g. latitude 55.7 and longitude 37.6 give "37.6,55.7".
        params.add(new NameValuePair("ll", location.getLongitude() + "," + location.getLatitude()));
        params.add(new NameValuePair("spn", GeoUtil.getSpanText(getContext(), visibleRegion)));
        params.add(new NameValuePair("results", "500"));
        params.add(new NameValuePair("lang", "RU_ru"));
        return params;
    }

    @Override
    protected String getPreferencesUrlKey() {
        return ConfigTask.MASSTRANSIT_KEY;
    }

    @Override
    protected int getDefaultUrlResId() {
        return R.string.masstransit_base_url;
    }

    @Override
    protected void onFinish(List<Hotspot> data) {
        // A null callback simply drops the result.
        if (callback != null) {
            callback.onResult(data);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onCancelled(List<Hotspot> hotspots) {
        super.onCancelled(hotspots);
    }

    @Override
    protected void onError() {
        if (callback != null) {
            callback.onError();
        }
    }
}
