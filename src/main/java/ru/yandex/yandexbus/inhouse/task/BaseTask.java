/*
 * Base for the app's background HTTP tasks. A subclass supplies a preference key and a string
 * resource for the server URL, its query parameters, the background request, and finish and error
 * handlers. The base resolves the URL, builds the encoded query string and, when asked, appends
 * device, locale, time and location fields. It also sends the background result to exactly one
 * handler: null goes to onError, anything else to onFinish, and an exception thrown by onFinish is
 * logged and then passed to onError.
 */
package ru.yandex.yandexbus.inhouse.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.yandex.metrica.YandexMetricaInternal;

import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.R;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;

public abstract class BaseTask<T> extends AsyncTask<Void, Void, T> {

    private final Context context;

    protected BaseTask(Context context) {
        this.context = context;
    }

    /**
     * A stored preference wins only when the key is non-null, present and not blank; otherwise the
     * string resource is used, so a null key, as in GetRouteTask, always gives the resource URL.
     */
    protected String getBaseUrl() {
        String url = null;
        SharedPreferences prefs = BusApplication.getSharedPreferences();
        if (getPreferencesUrlKey() != null && prefs.contains(getPreferencesUrlKey())) {
            url = prefs.getString(getPreferencesUrlKey(), null);
        }
        if (url == null || url.trim().equals("")) {
            url = getContext().getString(getDefaultUrlResId());
        }
        return url;
    }

    protected abstract int getDefaultUrlResId();
    protected abstract String getPreferencesUrlKey();

    protected String getUrlWithParams(boolean additional) {
        StringBuilder builder = new StringBuilder(getBaseUrl());
        builder.append(getParamsString(additional));
        return builder.toString();
    }

    protected String getUrlWithParams() {
        return getUrlWithParams(true);
    }

    protected String getParamsString() {
        return getParamsString(true);
    }

    /**
     * Builds "?name=value&..." with both parts URL-encoded in UTF-8; pairs with a null name or
     * value are skipped, and a pair that fails to encode is silently dropped. Without the
     * additional fields the result keeps a trailing "&", e.g. one pair id=7 gives "?id=7&", and no
     * pairs give just "?". The additional fields follow that trailing "&" directly.
     */
    protected String getParamsString(boolean additional) {
        StringBuilder builder;
        builder = new StringBuilder("?");
        List<NameValuePair> parameters = getParameters();
        if (parameters != null && parameters.size() > 0) {
            for (int i = 0; i < parameters.size(); i ++) {
                NameValuePair pair = parameters.get(i);
                if (pair != null && pair.getName() != null && pair.getValue() != null) {
                    try {
                        builder.append(URLEncoder.encode(pair.getName(), "UTF-8"))
                                .append("=")
                                .append(URLEncoder.encode(pair.getValue(), "UTF-8"))
                                .append("&");
                    } catch (Exception ex) {

                    }
                }
            }
        }
        if (additional) {
            TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String uuId = YandexMetricaInternal.getUuId(context);
            String deviceId = YandexMetricaInternal.getDeviceId(context);
            // Falls back to the platform ANDROID_ID when the metrica library has no device id yet.
            if (deviceId == null) {
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            // Language and country joined by an underscore, e.g. "ru" and "RU" give "ru_RU"; a
            // locale with no country gives "ru_".
            String lang = String.format("%s_%s", Locale.getDefault().getLanguage(), Locale.getDefault().getCountry());
            String timestamp = Long.toString(System.currentTimeMillis());
            String myLocationText = null;
            // A location field is sent only when the context is a BusActivity and it returns
            // non-null text.
            if (getContext() instanceof BusActivity) {
                myLocationText = ((BusActivity) getContext()).getMyLocationText();
            }
            builder.append("uuid=");
            // When the metrica uuid is missing, the telephony device id is sent in the uuid field.
            builder.append(uuId != null ? uuId : tManager.getDeviceId());
            builder.append("&deviceid=").append(deviceId);
            builder.append("&lang=").append(lang);
            builder.append("&timestamp=").append(timestamp);
            builder.append("&app_id=").append(getContext().getString(R.string.app_id));
            if (myLocationText != null) {
                try {
                    builder.append("&location=").append(URLEncoder.encode(myLocationText, "UTF-8"));
                } catch (Exception ex) {}
            }
        }
        return builder.toString();
    }

    protected abstract List<NameValuePair> getParameters();

    @Override
    protected void onPostExecute(T data) {
        // Subclasses report failure by returning null from doInBackground.
        if (data == null) {
            onError();
        } else {
            try {
                onFinish(data);
            } catch (Throwable ex) {
                Log.e("BaseTask", "Error data apply", ex);
                onError();
            }
        }
    }

    protected abstract void onFinish(T data);
    protected abstract void onError();

    protected Context getContext() {
        return context;
    }
}
