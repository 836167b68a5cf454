/*
 * Common base for AsyncTask HTTP requests whose result of type T comes from a subclass's
 * doInBackground. Subclasses supply a default URL resource, an optional preferences key that can
 * override it, and query parameters. getBaseUrl and getParamsString turn these into a request URL.
 * After the background work, onPostExecute sends a null result to onError and any other result to
 * onFinish, so a subclass signals failure by returning null.
 */
package ru.yandex.yandexbus.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.yandex.metrica.YandexMetricaInternal;

import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;

import ru.yandex.yandexbus.BusApplication;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.activity.BusActivity;

public abstract class BaseTask<T> extends AsyncTask<Void, Void, T> {

    private final Context context;

    protected BaseTask(Context context) {
        this.context = context;
    }

    protected abstract int getDefaultUrlResId();

    protected abstract String getPreferencesUrlKey();

    protected abstract List<NameValuePair> getParameters();

    protected abstract void onFinish(T response);
    protected abstract void onError();

    /**
     * Uses a non-blank URL stored in shared preferences under the subclass key. A null key, a
     * missing entry or a whitespace-only value falls back to the default string resource.
     */
    protected String getBaseUrl() {
        final SharedPreferences preferences = BusApplication.getSharedPreferences();
        String url = null;
        if(getPreferencesUrlKey() != null && preferences.contains(getPreferencesUrlKey())) {
            url = preferences.getString(getPreferencesUrlKey(), null);
        }
        if(url == null || url.trim().equals("")) {
            url = context.getString(getDefaultUrlResId());
        }
        return url;
    }

    protected String getUrlWithParams(boolean needAdditional) {
        StringBuilder url = new StringBuilder(getBaseUrl())
                .append(getParamsString(needAdditional));
        return url.toString();
    }

    protected String getUrlWithParams() {
        return getUrlWithParams(true);
    }

    protected String getParamsString() {
        return getParamsString(true);
    }

    /**
     * The result always starts with '?'. Each parameter with a non-null name and value is UTF-8
     * URL-encoded and followed by '&', so id=12 gives "?id=12&". Pairs that are incomplete or fail
     * to encode are dropped.
     */
    protected String getParamsString(boolean needAdditional) {
        final StringBuilder url = new StringBuilder("?");

        final List<NameValuePair> params = getParameters();
        if(params != null && params.size() > 0) {
            for(int i = 0; i <params.size(); i++) {
                final NameValuePair param = params.get(i);
                if(param != null && param.getName() != null && param.getValue() != null) {
                    try {
                        url.append(URLEncoder.encode(param.getName(), "UTF-8"))
                                .append("=")
                                .append(URLEncoder.encode(param.getValue(), "UTF-8"))
                                .append("&");
                    } catch(Exception e) {}
                }
            }
        }

        // Device fields follow the last '&' of the parameters, for example "?id=12&uuid=...".
        // uuid, deviceid and lang are appended without URL encoding.
        if(needAdditional) {
            final TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String uuid = YandexMetricaInternal.getUuId(context);
            String deviceid = YandexMetricaInternal.getDeviceId(context);
            // When Metrica has no device id, the Android secure ID is used instead.
            if(deviceid == null) {
                deviceid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            // Joins language and country with an underscore, for example ru_RU.
            final String lang = String.format("%s_%s", Locale.getDefault().getLanguage(), Locale.getDefault().getCountry());
            final String timestamp = Long.toString(System.currentTimeMillis());
            String location = null;
            // A location is sent only when the task was built with a BusActivity context, and it
            // is skipped if encoding fails.
            if (context instanceof BusActivity) {
                location = ((BusActivity) context).getMyLocationText();
            }

            // When Metrica has no uuid yet, the telephony device ID is used instead.
            url.append("uuid=").append(uuid != null ? uuid : tManager.getDeviceId());
            url.append("&deviceid=").append(deviceid);
            url.append("&lang=").append(lang);
            url.append("&timestamp=").append(timestamp);
            url.append("&app_id=").append(context.getString(R.string.app_id));
            if (location != null) {
                try {
                    url.append("&location=").append(URLEncoder.encode(location, "UTF-8"));
                } catch (Exception e) {}
            }
        }
        return url.toString();
    }

    @Override
    protected void onPostExecute(T result) {
        if(result == null) {
            onError();
        } else {
            onFinish(result);
        }
    }

    protected Context getContext() {
        return context;
    }
}
