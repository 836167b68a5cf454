/*
 * Sends a startup request carrying app, device and screen details, then stores the uuid and device
 * id from the response in shared preferences. getParameters reads those stored ids back, so each
 * later request repeats them. doInBackground builds its URL through getUrlWithParams(false) from
 * the base task, and onFinish and onError both start a RegionsTask.
 */
package ru.yandex.yandexbus.task;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import ru.yandex.yandexbus.BusApplication;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.model.StartupResponse;
import ru.yandex.yandexbus.inhouse.utils.util.HttpUtil;

public class StartupTask extends BaseTask<StartupResponse> {
    /**
     * These preference keys are written by doInBackground and read by getParameters.
     */
    public static final String UUID_KEY = "yandex.uuid";
    public static final String DEVICE_ID_KEY = "yandex.device_id";

    private Activity context;

    protected StartupTask(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected List<NameValuePair> getParameters() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        // Any exception, such as missing package info, stops filling the list, so the request goes
        // out with only the parameters added before the failure.
        try {
            int screenHeight, screenWidth;
            Display display = context.getWindowManager().getDefaultDisplay();
            // Below API 13 the deprecated Display getters are used; from API 13 on, getSize fills
            // a Point instead.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
                //noinspection deprecation
                screenHeight = display.getHeight();
                //noinspection deprecation
                screenWidth = display.getWidth();
            } else {
                Point size = new Point();
                display.getSize(size);
                screenHeight = size.y;
                screenWidth = size.x;
            }

            SharedPreferences preferences = BusApplication.getSharedPreferences();

            params.add(new BasicNameValuePair("protocol_version", "2"));
            //noinspection deprecation
            params.add(new BasicNameValuePair("app_version",
                    Integer.toString(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode)));
            params.add(new BasicNameValuePair("app_version_name",
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName));
            params.add(new BasicNameValuePair("app_platform", "android"));
            params.add(new BasicNameValuePair("manufacturer", android.os.Build.MANUFACTURER));
            params.add(new BasicNameValuePair("model", android.os.Build.MODEL));
            params.add(new BasicNameValuePair("os_version", android.os.Build.VERSION.RELEASE));
            params.add(new BasicNameValuePair("locale", "ru-RU"));
            params.add(new BasicNameValuePair("screen_height", Integer.toString(screenHeight)));
            params.add(new BasicNameValuePair("screen_width", Integer.toString(screenWidth)));
            // uuid is sent only once one has been stored, while deviceid is sent as an empty
            // string until a response supplies one.
            if (preferences.contains(UUID_KEY)) {
                params.add(new BasicNameValuePair("uuid", preferences.getString(UUID_KEY, "")));
            }
            params.add(new BasicNameValuePair("deviceid", preferences.getString(DEVICE_ID_KEY, "")));
        } catch (Exception ignored) {}

        return params;
    }

    @Override
    protected String getPreferencesUrlKey() {
        return null;
    }

    @Override
    protected int getDefaultUrlResId() {
        return R.string.startup_url;
    }

    /**
     * The result is ignored, and success and error both start a RegionsTask with the same
     * activity, so a failed startup does not stop that step.
     */
    @Override
    protected void onFinish(StartupResponse result) {
        new RegionsTask(context).execute();
    }

    @Override
    protected void onError() {
        new RegionsTask(context).execute();
    }

    @Override
    protected StartupResponse doInBackground(Void... params) {
        InputStream data = HttpUtil.doRequest(getUrlWithParams(false));
        StartupResponse response = StartupResponse.parse(data);
        SharedPreferences preferences = BusApplication.getSharedPreferences();
        // Each id is written only when the response carries it, so a missing field keeps the
        // previously stored value.
        if (response != null) {
            if (response.uuid != null) {
                preferences.edit().putString(UUID_KEY, response.uuid).commit();
            }

            if (response.deviceId != null) {
                preferences.edit().putString(DEVICE_ID_KEY, response.deviceId).commit();
            }
        }

        // Returns null rather than the parsed response, so the ids reach later code only through
        // preferences.
        return null;
    }
}
