/*
 * Builds an AmConfig from a Bundle keyed by AmConfig.Key names, holding the app's package name and
 * uidRequired set to true. Each call builds a new config from the stored context.
 */
package ru.yandex.yandexbus.utils.yandex;

import android.content.Context;
import android.os.Bundle;

import com.yandex.auth.AmConfig;

/**
 * The account manager's config for this app: accounts are taken only with a uid, which the
 * bookmark account and the favourites need.
 */
public class YandexAuthConfigGenerator {

    private final Context context;

    public YandexAuthConfigGenerator(Context context) {
        this.context = context;
    }

    public AmConfig buildConfig() {
        final Bundle bundle = new Bundle();
        bundle.putString(AmConfig.Key.packageName.name(), context.getPackageName());
        bundle.putBoolean(AmConfig.Key.uidRequired.name(), true);
        return AmConfig.fromBundle(bundle);
    }
}
