/*
 * Produces an account-manager config: a bundle holding the package name seeds it, and then the
 * metrica library's uuid and device id are added when that library returns them.
 */
package ru.yandex.yandexbus.inhouse.utils.yandex;

import android.content.Context;
import android.os.Bundle;

import com.yandex.auth.AmConfig;

/**
 * Builds the account manager's config for this app: its package, the uuid and device id that
 * AppMetrica gave this device, and the login service (the account manager's default).
 */
public class YandexAuthConfigGenerator {

    private final Context context;

    public YandexAuthConfigGenerator(Context context) {
        this.context = context;
    }

    public AmConfig buildConfig() {
        Bundle values = new Bundle();
        values.putString(AmConfig.Key.packageName.name(), context.getPackageName());
        AmConfig config = AmConfig.fromBundle(values);
        String uuid = com.yandex.metrica.YandexMetricaInternal.getUuid(context);
        // When an id is null its setter is skipped, and the config keeps whatever fromBundle gave
        // it.
        if (uuid != null) {
            config.setUuid(uuid);
        }
        String deviceId = com.yandex.metrica.YandexMetricaInternal.getDeviceId(context);
        if (deviceId != null) {
            config.setDeviceId(deviceId);
        }
        return config;
    }
}
