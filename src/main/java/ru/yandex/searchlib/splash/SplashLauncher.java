/*
 * Declares how a splash is started from an application context, a splash configuration, a
 * full-logo flag and the components to offer; NO_OP ignores every call.
 */
package ru.yandex.searchlib.splash;

import android.content.Context;

import ru.yandex.searchlib.SplashConfig;

public interface SplashLauncher {
    void launch(Context appContext, SplashConfig splashConfig, boolean fullLogoEnabled, SplashComponents components);

    SplashLauncher NO_OP = new SplashLauncher() {
        @Override
        public void launch(Context appContext,
                           SplashConfig splashConfig,
                           boolean fullLogoEnabled,
                           SplashComponents components) {}
    };
}
