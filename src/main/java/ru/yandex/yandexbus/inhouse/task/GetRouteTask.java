/*
 * Fetches the thread list for one route id and passes it to the callback. The query carries the
 * route id and the device fields, and the parsed list, or null on failure, is routed by BaseTask
 * to onResult or onError.
 */
package ru.yandex.yandexbus.inhouse.task;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexbus.inhouse.R;
import ru.yandex.yandexbus.inhouse.model.ThreadResponse;
import ru.yandex.yandexbus.inhouse.utils.AsyncTaskCallback;
import ru.yandex.yandexbus.inhouse.utils.util.HttpUtil;

public class GetRouteTask extends BaseTask<List<ThreadResponse>> {

    private String routeId;
    private AsyncTaskCallback<List<ThreadResponse>> callback;

    public GetRouteTask(Context context, String routeId, AsyncTaskCallback<List<ThreadResponse>> callback) {
        super(context);
        this.routeId = routeId;
        this.callback = callback;
    }

    @Override
    protected List<NameValuePair> getParameters() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("id", routeId));
        return params;
    }

    @Override
    protected String getPreferencesUrlKey() {
        return null;
    }

    @Override
    protected int getDefaultUrlResId() {
        return R.string.route_url;
    }

    @Override
    protected void onFinish(List<ThreadResponse> data) {
        if (callback != null) {
            callback.onResult(data);
        }
    }

    @Override
    protected void onError() {
        if (callback != null) {
            callback.onError();
        }
    }

    @Override
    protected List<ThreadResponse> doInBackground(Void... params) {
        // The URL is read from the resource directly, so no preference can redirect this request.
        StringBuilder builder = new StringBuilder(getContext().getString(R.string.route_url));
        builder.append(getParamsString());
        InputStream inputStream = HttpUtil.doRequest(builder.toString());
        // A null from parsing makes BaseTask call onError rather than onFinish.
        return ThreadResponse.parseList(inputStream);
    }
}
