/*
 * Reads splash settings from the host application's manifest meta-data. The first duration is a
 * count loaded lazily under a lock, from the manifest or else from an integer resource. The second
 * duration is a button mode that is re-read on every call and limited to 0–2. The legacy duration
 * is always zero.
 */
package ru.yandex.searchlib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import ru.yandex.searchlib.util.Log;

public class DefaultSplashConfig implements SplashConfig {
    @NonNull
    private final Context context;
    /**
     * -1 means not loaded yet; volatile lets getFirstDuration read it without taking the lock that
     * loadSplashCount holds.
     */
    private volatile int splashCount = -1;

    public DefaultSplashConfig(@NonNull Context context) {
        this.context = context;
    }

    @IntRange(from = 0L)
    @WorkerThread
    @Override
    public int getFirstDuration() {
        if (splashCount == -1) {
            loadSplashCount();
        }
        // While the value stays -1, each call retries the load; any negative value is reported as
        // 0, so both lookups failing gives 0.
        return (splashCount < 0) ? 0 : splashCount;
    }

    @Override
    public int getSecondDuration() {
        int mode = 2;

        try {
            final ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            mode = ai.metaData != null ? ai.metaData.getInt("ru.yandex.nbar.splash.buttons", 2) : 2;
            // Only modes 0, 1 and 2 pass; meta-data 5 becomes 2, and a missing key or bundle also
            // yields 2.
            switch (mode) {
                case 0:
                case 1:
                case 2:
                    break;
                default:
                    mode = 2;
            }

        } catch (PackageManager.NameNotFoundException e) {
            Log.e("DefaultSplashConfig", "unreachable", e);
        }

        return mode;
    }

    @Override
    public int getLegacyDuration() {
        return 0;
    }

    @WorkerThread
    private synchronized void loadSplashCount() {
        // Checked again under the lock so a waiting thread does not repeat a lookup another thread
        // already finished.
        if (splashCount == -1) {
            try {
                final ApplicationInfo ai = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                splashCount = ai.metaData != null ? ai.metaData.getInt("ru.yandex.nbar.splash.count", -1) : -1;
            } catch (PackageManager.NameNotFoundException e) {
                splashCount = -1;
                Log.e("DefaultSplashConfig", "Splash count is not found in AndroidManifest", e);
            }

            // Fall back to the integer resource when the manifest has no value
            try {
                if (splashCount == -1) {
                    final int id = context.getResources().getIdentifier(
                            "ru_yandex_nbar_splash_count", "integer", context.getPackageName());
                    // getIdentifier returns 0 for an unknown name and getInteger(0) throws
                    // Resources.NotFoundException, which the catch turns back into -1.
                    splashCount = context.getResources().getInteger(id);
                }
            } catch (Resources.NotFoundException e) {
                splashCount = -1;
                Log.e("DefaultSplashConfig", "Splash count is not found in Resources", e);
            }
        }
    }
}
