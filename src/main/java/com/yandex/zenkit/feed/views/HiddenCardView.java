/*
 * Card view that adds nothing to the base stub: its three constructors only forward their
 * arguments, so it behaves like the stub.
 */
package com.yandex.zenkit.feed.views;

import android.content.Context;
import android.util.AttributeSet;

public class HiddenCardView extends CardViewStub {
    public HiddenCardView(Context context) {
        super(context);
    }

    public HiddenCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HiddenCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
