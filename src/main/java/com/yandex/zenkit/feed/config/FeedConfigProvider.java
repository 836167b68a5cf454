/*
 * Gives out one shared config provider for the process, created on first use.
 */
package com.yandex.zenkit.feed.config;

import android.content.Context;

public class FeedConfigProvider {
    private static IFeedConfigProvider instance;

    /**
     * Synchronized, so concurrent first calls create one instance; later calls ignore the context
     * argument.
     */
    public static synchronized IFeedConfigProvider getInstance(Context context) {
        if (instance == null) {
            instance = new FeedConfigProviderImpl(context);
        }
        return instance;
    }
}
