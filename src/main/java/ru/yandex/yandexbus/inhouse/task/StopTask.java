/*
 * Fetches the details of one stop by its id. It builds a URL from the base URL, a stop path
 * resource and an "id" query parameter, then parses the XML reply into a Hotspot. The result or an
 * error goes to a callback that may be null.
 */
package ru.yandex.yandexbus.inhouse.task;

import android.app.Activity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexbus.inhouse.R;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.utils.AsyncTaskCallback;
import ru.yandex.yandexbus.inhouse.utils.util.HttpUtil;

public class StopTask extends BaseTask<Hotspot> {

    private final Activity context;
    private final String id;
    private final AsyncTaskCallback<Hotspot> callback;

    public StopTask(Activity context, String id, AsyncTaskCallback<Hotspot> callback) {
        super(context);
        this.context = context;
        this.id = id;
        this.callback = callback;
    }

    @Override
    protected Hotspot doInBackground(Void... params) {
        // Stays null if building the URL, the request or the XML parse throws, because any
        // exception is swallowed and null is returned instead.
        Hotspot stop = null;

        try {
            final StringBuilder sb = new StringBuilder(getBaseUrl())
                    .append(context.getString(R.string.stop_url))
                    .append(getParamsString());

            InputStream is = HttpUtil.doRequest(sb.toString());
            stop = Hotspot.parseStopInfoXML(is);
        }
        catch (Exception ignore) {}

        return stop;
    }

    @Override
    protected List<NameValuePair> getParameters() {
        // The request carries a single parameter, "id", whose value is the stop id given to the
        // constructor.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("id", id));
        return params;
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
    protected void onFinish(Hotspot response) {
        // The callback is optional; when it is null the parsed stop is dropped.
        if (callback != null) {
            callback.onResult(response);
        }
    }

    @Override
    protected void onError() {
        // A null callback means the error is ignored.
        if (callback != null) {
            callback.onError();
        }
    }

}
