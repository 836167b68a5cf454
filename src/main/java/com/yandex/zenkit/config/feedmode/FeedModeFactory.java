/*
 * Chooses the FeedMode for a config: one column, or an IllegalStateException when the config asks
 * for two columns.
 */
package com.yandex.zenkit.config.feedmode;

import com.yandex.zenkit.config.IZenConfig;

public class FeedModeFactory {
    public static FeedMode create(IZenConfig config) {
        if (config.isTwoColumn()) {
            throw new IllegalStateException("Two column mode not supported without recyclerview");
        }

        return new OneColumnFeedMode();
    }
}
