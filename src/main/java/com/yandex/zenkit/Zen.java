/*
 * Starts the SDK in a fixed order: the common app state and metrica first, then the config, then
 * the feed controller, which reads the config through ZenConfigFacade.
 */
package com.yandex.zenkit;

import android.content.Context;

import com.yandex.common.app.CommonAppState;
import com.yandex.common.metrica.CommonMetricaFacade;

import com.yandex.zenkit.config.ZenConfig;
import com.yandex.zenkit.config.ZenConfigFacade;
import com.yandex.zenkit.feed.FeedController;

/**
 * The zen SDK's entry point: the host initializes it once, with its config, before it shows a
 * ZenTopView.
 */
public class Zen {

    protected Zen() {
    }

    /** Brings up the common layer that the feed runs on (app state, metrica), then the feed. */
    public static void initialize(Context context, ZenConfig config) {
        // The common layer gets the application context; FeedController.initialize takes the
        // application context itself.
        Context appContext = context.getApplicationContext();
        CommonAppState.init(appContext);
        CommonMetricaFacade.initialize(appContext, false);
        ZenConfigFacade.init(config);
        FeedController.initialize(context);
    }
}
