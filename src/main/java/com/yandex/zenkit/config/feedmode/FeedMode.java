/*
 * Describes how the feed list looks and behaves: its layout and style resources, column count,
 * paging and scrolling, card-open animation and an optional item filter.
 */
package com.yandex.zenkit.config.feedmode;

import android.support.annotation.LayoutRes;
import android.support.annotation.StyleRes;

import com.yandex.zenkit.feed.FeedListData;
import com.yandex.zenkit.feed.views.CardOpenAnimStarter;

public interface FeedMode {
    @LayoutRes
    int getLayoutRes();

    @StyleRes
    int getStyleRes();

    boolean isPagingEnabled();

    boolean isInfiniteScroll();

    int getColumnCount();

    boolean isCardOpenAnimated();

    FeedListData.Filter getFilter();

    CardOpenAnimStarter getCardOpenAnimStarter();
}
