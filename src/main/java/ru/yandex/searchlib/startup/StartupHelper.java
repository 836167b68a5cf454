/*
 * A thin wrapper: start delegates to the ConfigRetriever and getUuid to the IdsProvider, which may
 * give null. The screen size comes from display metrics, with width always the shorter side and
 * height the longer one. The manufacturer comes from Build.
 */
package ru.yandex.searchlib.startup;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.searchlib.IdsProvider;
import ru.yandex.searchlib.config.ConfigRetriever;

/**
 * The device and application data that the requests carry, and the start-up work of the
 * library's own search screen: asking the config server how the library was installed.
 */
public class StartupHelper {
    @NonNull
    private final Context context;
    @NonNull
    private final IdsProvider idsProvider;
    @NonNull
    private final ConfigRetriever configRetriever;

    public StartupHelper(@NonNull final Context context,
                         @NonNull final IdsProvider idsProvider,
                         @NonNull final ConfigRetriever configRetriever) {
        // The application context is kept so that a passed-in Activity isn't held; if there is
        // none, the given context is used.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.idsProvider = idsProvider;
        this.configRetriever = configRetriever;
    }

    public void start() {
        configRetriever.start();
    }

    @Nullable
    public String getUuid() {
        return idsProvider.getUuid();
    }

    public int getScreenWidth() {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The result doesn't depend on orientation: for 2400x1080 or 1080x2400 the width is 1080.
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    public int getScreenHeight() {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For the same screen the height is 2400 in either orientation.
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    @NonNull
    public String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }
}
