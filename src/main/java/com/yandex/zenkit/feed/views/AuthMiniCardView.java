/*
 * A small card whose start button asks the feed controller to log in, passing it the clicked view.
 */
package com.yandex.zenkit.feed.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.yandex.zenkit.R;
import com.yandex.zenkit.feed.FeedController;

public class AuthMiniCardView extends CardViewStub {

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Uses the feedController field inherited from the base card.
            feedController.login(v);
        }
    };

    public AuthMiniCardView(Context context) {
        super(context);
    }

    public AuthMiniCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AuthMiniCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onSetup(FeedController controller) {
        // The listener is attached at setup time, once per card.
        findViewById(R.id.card_auth_start).setOnClickListener(clickListener);
    }
}
