/*
 * Lists the partner apps a promo can come from. Each constant carries its icon and name resources
 * and the two parts of a promo key, and can check through the package manager whether its app is
 * installed.
 */
package ru.yandex.yandexbus.inhouse.account.promo;

import android.content.Context;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.external.apps.App;

/**
 * The partner apps that give promos, each with the icon and the name that a promo of it shows.
 * Promos are parcelled with the ordinal, so constants are only ever added at the end.
 */
public enum PromoApp {
    Y_TAXI(R.drawable.promo_taxi, R.string.taxi_yandex),
    Y_MUSIC(R.drawable.promo_music, R.string.promo_app_music);

    public final int iconResId;

    public final int nameResId;

    /** The parts that a promo's key (PromoModel.buildKey) is built from. */
    public final String keyPrefix = "promo";

    /**
     * The constant's own name, e.g. "Y_TAXI" for the taxi app.
     */
    public final String keySuffix = name();

    PromoApp(int iconResId, int nameResId) {
        this.iconResId = iconResId;
        this.nameResId = nameResId;
    }

    /** Whether the app is on this device: it has a launcher screen to open. */
    public boolean isInstalled(Context context) {
        // Looks up the App constant of the same name, so App.valueOf throws
        // IllegalArgumentException if none matches; a null launch intent counts as not installed.
        return context.getPackageManager().getLaunchIntentForPackage(App.valueOf(name()).packageName) != null;
    }
}
