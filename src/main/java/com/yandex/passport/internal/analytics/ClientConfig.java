/*
 * Builds a fresh map of the app's package, platform, version, and device maker and model for each
 * request. The two ids are optional: a null id leaves its key out rather than sending an empty
 * value.
 */
package com.yandex.passport.internal.analytics;

import android.content.Context;
import android.os.Build;

import androidx.collection.ArrayMap;

import com.yandex.passport.internal.Accounts;
import com.yandex.passport.internal.util.AppUtils;

import java.util.Map;

/**
 * The application and device facts that go with the passport's requests to the backend.
 */
public class ClientConfig {
    private final Context context;
    private final Accounts accounts;

    public ClientConfig(Context context, Accounts accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    /**
     * The application's and the device's parameters, with the analytics device id and uuid when
     * they are known.
     */
    public Map<String, String> getRequestParams(String deviceId, String uuid) {
        // A new map on each call, so a caller may add to it without affecting other calls.
        Map<String, String> params = new ArrayMap<>();
        params.put("app_id", context.getPackageName());
        params.put("app_platform", "android");
        params.put("app_version_name", AppUtils.getVersionName(context));
        params.put("manufacturer", Build.MANUFACTURER);
        params.put("model", Build.MODEL);
        // E.g. deviceId "d" with a null uuid gives six entries: the five fixed ones plus deviceid.
        if (deviceId != null) {
            params.put("deviceid", deviceId);
        }
        if (uuid != null) {
            params.put("uuid", uuid);
        }
        return params;
    }
}
