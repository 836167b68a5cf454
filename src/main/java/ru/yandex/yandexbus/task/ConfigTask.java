/*
 * Fetches the application configuration as a protobuf message and then starts the regions
 * download. doInBackground requests the config with the app version as a parameter and parses it
 * through an extension registry. It returns the embedded Transport config, or null. On success the
 * masstransit URL is saved under MASSTRANSIT_KEY, which other tasks read as their base URL, and
 * MapKit is initialized once Metrica supplies its identifiers. Both the success path and the
 * failure path start a RegionsTask.
 */
package ru.yandex.yandexbus.task;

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

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import ru.yandex.yandexbus.BusApplication;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.proto.ConfigProtos;
import ru.yandex.yandexbus.proto.Transport;
import ru.yandex.yandexbus.inhouse.utils.util.HttpUtil;

public class ConfigTask extends BaseTask<Transport.Config> {

    private static final String PREFERENCES_KEY = "config_url";

    public static final String MASSTRANSIT_KEY = "masstransit_url";

    private final Activity context;

    public ConfigTask(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected List<NameValuePair> getParameters() {
        final List<NameValuePair> params = new ArrayList<NameValuePair>();

        // This version is sent when the package info lookup throws.
        String version = "1.0e";
        try {
            final PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch(Exception e) {}

        params.add(new BasicNameValuePair("app_v", version));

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
        final SharedPreferences preferences = BusApplication.getSharedPreferences();
        // A blank URL is ignored, so any earlier stored value stays in effect.
        if(response.getMasstransitUrl() != null && !response.getMasstransitUrl().trim().equals("")) {
            preferences.edit().putString(MASSTRANSIT_KEY, response.getMasstransitUrl()).apply();
        }

        YandexMetricaInternal.requestStartupIdentifiers(context, new IIdentifierCallback() {
            @Override
            public void onReceive(Map<String, String> identifiers) {
                String uuid = identifiers.get("yandex_mobile_metrica_uuid");
                String deviceId = identifiers.get("yandex_mobile_metrica_device_id");
                // MapKit is initialized only when both identifiers are present, but RegionsTask
                // runs either way.
                if (uuid != null && deviceId != null) {
                    MapKitFactory.getInstance().initialize(uuid, deviceId);
                }
                new RegionsTask(context).execute();
            }

            @Override
            public void onRequestError(Reason reason) {}
        });
    }

    @Override
    protected void onError() {
        new RegionsTask(context).execute();
    }

    @Override
    protected Transport.Config doInBackground(Void... params) {
        // The URL is built from the config_url resource directly, not through getBaseUrl, and the
        // parameters include the device fields.
        final InputStream is = HttpUtil.doRequest(context.getString(R.string.config_url) + getParamsString());

        Transport.Config config = null;
        try {
            // Registering the extension lets parseFrom read the Transport config field. Any
            // exception leaves the result null, which leads to onError.
            final ExtensionRegistry registry = ExtensionRegistry.newInstance();
            registry.add(Transport.config);
            final ConfigProtos.Config response = ConfigProtos.Config.parseFrom(is, registry);
            if(response != null) {
                config = response.getExtension(Transport.config);
            }
        } catch(Exception e) {}

        return config;
    }
}
