/*
 * Card view that adds nothing to the base stub: each constructor only passes its arguments
 * through, so the stub's behavior is kept.
 */
package com.yandex.zenkit.feed.views;

import android.content.Context;
import android.util.AttributeSet;

public class EmptyCardView extends CardViewStub {
    public EmptyCardView(Context context) {
        super(context);
    }

    public EmptyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
