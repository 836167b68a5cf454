package ru.yandex.yandexbus.inhouse.external.apps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import ru.yandex.yandexbus.inhouse.account.promo.PromoApp;
import android.support.annotation.NonNull;

/**
 * Opens another app: by default its launcher screen when it is installed, its store page when it
 * is not. Subclasses open their own links instead.
 */
public class LaunchTask {

    protected final Context context;
    protected final PromoApp app;

    public LaunchTask(@NonNull Context context, @NonNull PromoApp app) {
        this.context = context;
        this.app = app;
    }

    public void launch() {
        // App.valueOf throws IllegalArgumentException when the PromoApp has no App constant of the
        // same name. A null intent means the package manager found nothing launchable for the
        // package.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(App.valueOf(app.name()).packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + App.valueOf(app.name()).packageName));
        }
        // Whichever intent was chosen is started with the stored context.
        context.startActivity(intent);
    }
}
