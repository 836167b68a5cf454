/*
 * Fetches the app configuration as a protobuf and stores the masstransit base URL from it under
 * MASSTRANSIT_KEY, where the other tasks' getBaseUrl calls find it. After a successful fetch it
 * asks the metrica library for its startup identifiers, initializes MapKit with them and then
 * starts RegionsTask. A failed fetch starts RegionsTask directly. When the identifier request
 * itself fails, RegionsTask is not started from this task.
 */
package ru.yandex.yandexbus.inhouse.task;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.google.protobuf.ExtensionRegistry;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.metrica.IIdentifierCallback;
import com.yandex.metrica.YandexMetricaInternal;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.R;
import ru.yandex.yandexbus.inhouse.proto.ConfigProtos;
import ru.yandex.yandexbus.inhouse.proto.Transport;
import ru.yandex.yandexbus.inhouse.utils.util.HttpUtil;

public class ConfigTask extends BaseTask<Transport.Config> {

    /**
     * Preference key also used by GetHotspotsTask, GetVehiclesTask and LoadThreadTask as their
     * base URL override.
     */
    public static final String MASSTRANSIT_KEY = "masstransit_url";
    private static final String PREFERENCES_KEY = "config_url";
    private final Activity context;

    public ConfigTask(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected List<NameValuePair> getParameters() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Sent as app_v whenever the package version lookup throws.
        String appVersion = "1.0e";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (Exception ex) {}
        params.add(new NameValuePair("app_v", appVersion));
        return params;
    }

    @Override
    protected String getPreferencesUrlKey() {
        return PREFERENCES_KEY;
    }

    @Override
    protected int getDefaultUrlResId() {
        return R.string.config_url;
    }

    @Override
    protected void onFinish(Transport.Config response) {

        SharedPreferences prefs = BusApplication.getSharedPreferences();
        // A missing or blank URL in the response leaves any previously stored value in place.
        if (response.getMasstransitUrl() != null && !response.getMasstransitUrl().trim().equals("")) {
            prefs.edit().putString(MASSTRANSIT_KEY, response.getMasstransitUrl()).apply();
        }
        YandexMetricaInternal.requestStartupIdentifiers(context, new IIdentifierCallback() {
            @Override
            public void onReceive(Map<String, String> identifiers) {
                final String uuid = identifiers.get("yandex_mobile_metrica_uuid");
                final String deviceId = identifiers.get("yandex_mobile_metrica_device_id");

                // MapKit is initialized only when both identifiers are present, but RegionsTask
                // starts either way.
                if (uuid != null && deviceId != null) {
                    MapKitFactory.getInstance().initialize(uuid, deviceId);
                }
                new RegionsTask(context).execute();
            }

            @Override
            public void onRequestError(Reason reason) {

            }
        });
    }

    @Override
    protected void onError() {
        new RegionsTask(context).execute();
    }

    @Override
    protected Transport.Config doInBackground(Void... params) {
        // The URL comes straight from the config_url resource, so the "config_url" preference read
        // by getBaseUrl does not affect this request; the query includes the additional device
        // fields.
        InputStream response = HttpUtil.doRequest(context.getString(R.string.config_url) + getParamsString());
        Transport.Config config = null;
        try {
            // The extension has to be registered for getExtension to return the parsed config; any
            // exception here leaves config null, which BaseTask routes to onError.
            ExtensionRegistry extensionRegistry = ExtensionRegistry.newInstance();
            extensionRegistry.add(Transport.config);
            ConfigProtos.Config result = ConfigProtos.Config.parseFrom(response, extensionRegistry);
            if (result != null) {
                config = result.getExtension(Transport.config);
            }
        } catch (Exception ex) {

        }
        return config;
    }
}
