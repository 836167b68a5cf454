/*
 * Contract for the feed configuration source: callers read the current config and location info,
 * ask for a reload, and register listeners that get a loaded config or a failure.
 */
package com.yandex.zenkit.feed.config;

import com.yandex.common.app.deviceinfo.LBSInfo;

public interface IFeedConfigProvider {

    FeedConfig getConfig();

    LBSInfo getLbsInfo();

    void addListener(ConfigListener listener);

    void removeListener(ConfigListener listener);

    void refresh(boolean repeat);

    void reset();

    interface ConfigListener {
        void onFailure();
        /**
         * changed is true when the response differs from the one saved before.
         */
        void onConfigLoaded(FeedConfig config, boolean changed);
    }
}
