/*
 * Picks which splash activity to start and whether it offers a second screen. Nothing starts when
 * the config is null. In opt-in mode the second screen is always off; otherwise it is on only when
 * getSecondDuration() returns 2.
 */
package ru.yandex.searchlib.splash;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.searchlib.SplashConfig;

public class BarAndWidgetSplashLauncher implements SplashLauncher {
    @Override
    public final void launch(@NonNull Context context,
                             @Nullable SplashConfig splashConfig,
                             boolean isOptInMode,
                             @NonNull SplashComponents components) {
        boolean isWidgetEnabled = components.hasWidget();

        if (splashConfig == null) {
            return;
        }

        boolean show2ndScreen;
        if (isOptInMode) {
            show2ndScreen = false;
        } else {
            show2ndScreen = splashConfig.getSecondDuration() == 2;
        }

        if (isWidgetEnabled && components.hasBar()) {
            show2ndScreen &= splashConfig != null
                    && splashConfig.getSecondDuration() == 2;
        }

        // Legacy duration 1 starts the light splash when a widget is present and the new splash
        // otherwise. Duration 2 starts the dark splash. Any other value, such as 0, falls back to
        // the new splash.
        switch (splashConfig.getLegacyDuration()) {
            case 1:
                if (isWidgetEnabled) {
                    LightSplashActivity.start(context, components, show2ndScreen);
                } else {
                    NewSplashActivity.start(context, show2ndScreen);
                }
                break;

            case 2:
                DarkSplashActivity.start(context, components, show2ndScreen);
                break;

            default:
                NewSplashActivity.start(context, show2ndScreen);
        }
    }
}
