/*
 * Single-column feed mode with fixed answers: paging and infinite scroll are on, card opening is
 * animated, there is one column, and it has its own layout and style resources.
 */
package com.yandex.zenkit.config.feedmode;

import com.yandex.zenkit.R;
import com.yandex.zenkit.feed.FeedListData;
import com.yandex.zenkit.feed.views.CardOpenAnimStarter;

public class OneColumnFeedMode implements FeedMode {
    @Override
    public int getLayoutRes() {
        return R.layout.yandex_zen_feed_one_column_list;
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }

    @Override
    public boolean isInfiniteScroll() {
        return true;
    }

    @Override
    public int getColumnCount() {
        return 1;
    }

    @Override
    public boolean isCardOpenAnimated() {
        return true;
    }

    @Override
    public FeedListData.Filter getFilter() {
        // Null here means this mode supplies no filter object.
        return null;
    }

    @Override
    public CardOpenAnimStarter getCardOpenAnimStarter() {
        // Returns a new animation starter on each call, so nothing is shared between callers.
        return new CardOpenAnimStarter();
    }

    @Override
    public int getStyleRes() {
        return R.style.ZenFeedMode_OneColumn;
    }
}
