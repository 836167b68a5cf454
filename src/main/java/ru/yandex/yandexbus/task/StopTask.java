/*
 * Fetches the details of one stop by id and passes the parsed Hotspot to an optional callback. The
 * URL is the masstransit base URL, then the stop_url resource, then the id parameter and the
 * device fields. The XML response is parsed by Hotspot.parseStopInfoXML. Any exception during the
 * request or the parse yields null, which BaseTask sends to onError.
 */
package ru.yandex.yandexbus.task;

import android.app.Activity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.model.Hotspot;
import ru.yandex.yandexbus.inhouse.utils.AsyncTaskCallback;
import ru.yandex.yandexbus.inhouse.utils.util.HttpUtil;

public class StopTask extends BaseTask<Hotspot> {

    private final Activity context;
    private final AsyncTaskCallback<Hotspot> callback;
    private final String id;

    public StopTask(Activity context, String id, AsyncTaskCallback<Hotspot> callback) {
        super(context);
        this.context = context;
        this.id = id;
        this.callback = callback;
    }

    @Override
    protected List<NameValuePair> getParameters() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", id));

        return params;
    }

    @Override
    protected String getPreferencesUrlKey() {
        return ConfigTask.MASSTRANSIT_KEY;
    }

    @Override
    protected int getDefaultUrlResId() {
        // This resource is used only when no non-blank masstransit URL is stored in preferences.
        return R.string.masstransit_base_url;
    }

    @Override
    protected void onFinish(Hotspot response) {
        // The callback may be null, in which case results are dropped.
        if(callback != null) {
            callback.onResult(response);
        }
    }

    @Override
    protected void onError() {
        // With a null callback, failures are dropped silently too.
        if(callback != null) {
            callback.onError();
        }
    }

    @Override
    protected Hotspot doInBackground(Void... params) {
        Hotspot stop = null;
        try {
            final StringBuilder url = new StringBuilder(getBaseUrl())
                    .append(context.getString(R.string.stop_url))
                    .append(getParamsString());
            final InputStream response = HttpUtil.doRequest(url.toString());
            stop = Hotspot.parseStopInfoXML(response);
        } catch (Exception e) {}

        return stop;
    }
}
