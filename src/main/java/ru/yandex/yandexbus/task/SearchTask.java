/*
 * Runs a geo search for a text query around a map point on a background thread and returns the
 * parsed protobuf Response, or null if the request or parsing fails. The query parameters, the
 * preference key and the default URL resource reach BaseTask through the overrides below. The
 * UI-side hooks have empty bodies and do not call super.
 */
package ru.yandex.yandexbus.task;

import android.util.Log;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.message.BasicNameValuePair;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.activity.BusActivity;
import ru.yandex.yandexbus.proto.ResponseProtos;
import ru.yandex.yandexbus.inhouse.utils.util.HttpUtil;
import ru.yandex.yandexmapkit.utils.GeoPoint;

public class SearchTask extends BaseTask<ResponseProtos.Response> {

    final BusActivity context;
    final GeoPoint geoPoint;
    final String query;

    static final String PREFERENCES_KEY = "search_url";

    public SearchTask(BusActivity context, GeoPoint geoPoint, String query) {
        super(context);
        this.context = context;
        this.geoPoint = geoPoint;
        this.query = query;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected void onFinish(ResponseProtos.Response searchResponse) {

    }

    @Override
    protected void onError() {

    }

    @Override
    protected ResponseProtos.Response doInBackground(Void... params) {
        // The analytics event is logged on every run, before the request is made, whether or not
        // the request succeeds.
        FlurryAgent.logEvent("onSearch");
        try{
            final HttpGet request = new HttpGet(getUrlWithParams(false));
            Log.i("YBus", "Search request" + getUrlWithParams());
            final HttpEntity entity = HttpUtil.doEntityRequest(request);
            // Any network or parse exception falls through to the catch below and gives null, so
            // the caller never gets a partial response.
            final ResponseProtos.Response protoResponse = ResponseProtos.Response.parseFrom(entity.getContent());
            return protoResponse;
        }catch (Exception e){
            Log.e("YBus", "Error parsing search response", e);
            return null;
        }

    }

    @Override
    protected List<NameValuePair> getParameters() {
        List<NameValuePair> postParams = new ArrayList<NameValuePair>();

        postParams.add(new BasicNameValuePair("text", query));
        postParams.add(new BasicNameValuePair("spn", context.getSpanText()));
        postParams.add(new BasicNameValuePair("lang", "RU_ru"));
        postParams.add(new BasicNameValuePair("type", "geo"));
        // Longitude comes first, so a point at lat 55.75, lon 37.62 is sent as 37.62,55.75.
        postParams.add(new BasicNameValuePair("ll", geoPoint.getLon() + "," + geoPoint.getLat()));
        return postParams;
    }

    @Override
    protected String getPreferencesUrlKey() {
        return PREFERENCES_KEY;
    }

    @Override
    protected int getDefaultUrlResId() {
        return R.string.search_url;
    }


}
