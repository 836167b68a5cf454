/*
 * Card that holds several helper children and shows the one whose id the item names. Clearing
 * hides every direct child, so each bind starts from a blank card.
 */
package com.yandex.zenkit.feed.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.yandex.zenkit.feed.FeedListData;

public class HelperCardView extends CardViewStub {
    public HelperCardView(Context context) {
        super(context);
    }

    public HelperCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HelperCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindContent(FeedListData.Item item) {
        // An id with no matching view leaves nothing shown.
        View view = findViewById(item.getHelperId());
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void clearContent() {
        for ( int childNo = 0; childNo < getChildCount(); childNo++ ) {
            getChildAt(childNo).setVisibility(GONE);
        }
    }
}
