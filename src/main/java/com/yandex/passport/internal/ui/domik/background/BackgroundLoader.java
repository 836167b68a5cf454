/*
 * Wraps a background-loading step as a Callable so it can be run later. On call, the app
 * component, theme and properties captured by create go to a static BackgroundScreen method, and
 * its result is returned unchanged.
 */
package com.yandex.passport.internal.ui.domik.background;

import com.yandex.passport.api.PassportTheme;
import com.yandex.passport.internal.PassportProperties;
import com.yandex.passport.internal.di.component.AppComponent;

import java.util.concurrent.Callable;

final class BackgroundLoader implements Callable {
    private final AppComponent source;
    private final PassportTheme theme;
    private final PassportProperties params;

    private BackgroundLoader(AppComponent source, PassportTheme theme, PassportProperties params) {
        this.source = source;
        this.theme = theme;
        this.params = params;
    }

    public static Callable create(AppComponent source, PassportTheme theme, PassportProperties params) {
        return new BackgroundLoader(source, theme, params);
    }

    /**
     * Any exception thrown by the BackgroundScreen method propagates out of call, as Callable
     * allows.
     */
    @Override
    public final Object call() throws Exception {
        return BackgroundScreen.access$1400(source, theme, params);
    }
}
