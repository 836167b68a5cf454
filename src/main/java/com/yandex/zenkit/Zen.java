package com.yandex.zenkit;

import android.content.Context;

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

    public static void initialize(Context context, ZenConfig config) {
        ZenConfigFacade.init(config);
        FeedController.initialize(context);
    }
}
