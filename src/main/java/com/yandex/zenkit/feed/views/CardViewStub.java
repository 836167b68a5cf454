/*
 * Concrete CardView whose every hook does nothing. It can be created from a layout as it is, and
 * subclasses override only the hooks they need.
 */
package com.yandex.zenkit.feed.views;

import android.content.Context;
import android.util.AttributeSet;

import com.yandex.zenkit.feed.FeedController;
import com.yandex.zenkit.feed.FeedListData;

public class CardViewStub extends CardView {

    public CardViewStub(Context context) {
        super(context);
    }

    public CardViewStub(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardViewStub(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSetup(final FeedController feedController) {}

    @Override
    protected void bindContent(final FeedListData.Item item) {}

    @Override
    protected void clearContent() {}

    @Override
    protected void onRefresh(boolean force) {}

    @Override
    protected void prepareShow() {}

    /**
     * With these empty hooks, the base class's delayed show and peek reports still fire but have
     * no effect.
     */
    @Override
    protected void onShow() {}

    @Override
    protected void onPeek() {}

    @Override
    protected void onPullReset() {}
}
