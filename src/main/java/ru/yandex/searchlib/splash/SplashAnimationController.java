/*
 * Chooses the splash animation style once, at construction, from the device state. Power-saving
 * mode (Lollipop and later) or an animator duration scale of zero selects no animation. More than
 * two processors or more than 1 GiB of memory selects the full hand animation; otherwise the
 * preview-only animation is used. stop forwards to the chosen holder's cancel.
 */
package ru.yandex.searchlib.splash;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import java.util.Locale;

import ru.yandex.searchlib.util.Log;

class SplashAnimationController {

    final SplashAnimationHolder animationHolder;

    public SplashAnimationController(final Activity activity) {
        final PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);

        final boolean animationsDisabled =
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && powerManager.isPowerSaveMode())
            || Float.compare(getAnimatorDurationScale(activity), 0f) == 0;

        if (!animationsDisabled) {
            final ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);

            final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

            activityManager.getMemoryInfo(memoryInfo);

            // Before Jelly Bean only availMem is read, so the check there uses free rather than
            // total memory.
            final long memorySize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                ? memoryInfo.totalMem
                : memoryInfo.availMem;

            // The threshold is 1024^3 = 1,073,741,824 bytes; a 2 GiB device counts as high memory,
            // but exactly 1 GiB does not, because the test is strict.
            final boolean isHighMemory = memorySize > 1024 * 1024 * 1024;
            final long availableProcessors = Runtime.getRuntime().availableProcessors();

            if (Log.isEnabled()) {
                // Dividing by 1.073741824E9 prints the size in GiB, e.g. 2147483648 bytes logs as
                // 2.000000.
                Log.debug("SplashAnimationControl", String.format(
                        Locale.US, "Memory: %f, processors: %d", memorySize / 1.073741824E9, availableProcessors));
            }

            // Either test is enough on its own, e.g. a 4-core device with 1 GiB still gets the
            // hand animation.
            if (availableProcessors > 2 || isHighMemory) {
                animationHolder = new HandSplashAnimationHolder(activity);
            } else {
                animationHolder = new LightSplashAnimationHolder(activity);
            }
        } else {
            animationHolder = new NoSplashAnimationHolder(activity);
        }
    }

    private static float getAnimatorDurationScale(Context context) {
        // Defaults to 1 when the setting is absent or the API level is below 17, so animations
        // then count as enabled.
        float durationScale = 1f;
        // Settings.Global is available since API version 17
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                durationScale = Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE);
            } catch (Settings.SettingNotFoundException e) {
                // ignore
            }
        }
        return durationScale;
    }

    public final void stop() {
        animationHolder.cancel();
    }
}
