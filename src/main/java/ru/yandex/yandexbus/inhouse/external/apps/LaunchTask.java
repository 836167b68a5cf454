package ru.yandex.yandexbus.inhouse.external.apps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * Opens another app: by default its launcher screen when it is installed, its store page when it
 * is not. Subclasses open their own links instead.
 */
public class LaunchTask {

    protected final Context context;
    protected final App app;

    public LaunchTask(@NonNull Context context, @NonNull App app) {
        this.context = context;
        this.app = app;
    }

    public void launch() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(app.packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.packageName));
        }
        context.startActivity(intent);
    }
}
