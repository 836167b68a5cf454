/*
 * Launches the taxi app with a promo code. If the app is installed, a view intent opens the
 * resource link with the code appended; otherwise the base taxi launch runs.
 */
package ru.yandex.yandexbus.inhouse.account.promo.details;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.external.apps.YTaxiLaunchTask;

public class YTaxiPromoLaunchTask extends YTaxiLaunchTask {

    @NonNull
    private final String promo;

    public YTaxiPromoLaunchTask(@NonNull final Context context, @NonNull final String promo) {
        super(context);
        this.promo = promo;
    }

    @Override
    public void launch() {
        if (!app.isInstalled(context)) {
            super.launch();
        } else {
            context.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(context.getString(R.string.y_taxi_promo_launch_link) + promo)));
        }
    }
}
