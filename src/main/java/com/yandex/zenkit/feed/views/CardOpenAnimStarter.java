/*
 * Starts the open animation for a card that sits in an activity with the feed frame; otherwise it
 * opens the item straight away through the callback. It returns the running animation, or null
 * when none was started. With a null callback, nothing happens and null is returned.
 */
package com.yandex.zenkit.feed.views;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.yandex.zenkit.R;
import com.yandex.zenkit.feed.FeedListData;
import com.yandex.zenkit.utils.ZenResources;

public class CardOpenAnimStarter {
    public CardOpenAnim start(FeedListData.Item item, View itemView, CardOpenAnim.Callback callback) {
        CardOpenAnim anim = null;

        if (callback != null) {
            if (itemView instanceof CardView) {
                CardView card = (CardView) itemView;
                Activity activity = ZenResources.findActivityForView(card);
                if (activity != null) {
                    FrameLayout view = (FrameLayout) activity.findViewById(R.id.zen_feed);
                    if (view != null) {
                        anim = new CardOpenAnim(item, getCardParent(card), view, callback);
                        anim.start();
                        return anim;
                    }
                }
            }

            callback.onCardOpened(item);
        }

        return anim;
    }

    protected View getCardParent(CardView card) {
        // The card's parent is animated, not the card itself, and subclasses can return a
        // different view.
        return (View) card.getParent();
    }
}
