/*
 * Card shown in place of an item whose source the user blocked, offering to undo the block.
 * Tapping anywhere fades the card root out, and only when the fade ends is the controller asked to
 * restore the item. When the item arrives through a less-to-block transition, prepareShow fades
 * the root in instead. Views are looked up once in onSetup, and resetTransform returns the root to
 * fully opaque on clear and on refresh.
 */
package com.yandex.zenkit.feed.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.zenkit.R;
import com.yandex.zenkit.feed.FeedController;
import com.yandex.zenkit.feed.FeedListData;

public class FeedbackBlockCardView extends CardViewStub {
    private ViewGroup cardRoot;
    private TextView cancelBlockText;
    private TextView cancelBlockButton;

    /**
     * Fade length in milliseconds, shared by the fade-in and the fade-out.
     */
    private static int animDuration = 70;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            stopTracking();
        }
    };

    private AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            // The listener is removed from the root's animator before restoring, so later fades on
            // the same view do not restore the item again.
            cardRoot.animate().setListener(null);
            feedController.restoreItemFromBlock(item);
        }
    };

    public FeedbackBlockCardView(Context context) {
        super(context);
    }

    public FeedbackBlockCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedbackBlockCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSetup(FeedController controller) {
        cancelBlockText = (TextView) findViewById(R.id.card_cancel_block);
        cancelBlockButton = (TextView) findViewById(R.id.card_cancel_block_but);
        cardRoot = (ViewGroup) findViewById(R.id.zen_card_root);

        setOnClickListener( clickListener );
    }

    @Override
    protected void bindContent(FeedListData.Item item) {
        setTag(item);

        // The default message puts the item's source into the zen_feedback_blocked format string.
        // Server-supplied feedback text replaces it below when non-empty.
        cancelBlockText.setText(formatBlockedText(item));

        setTextIfNotEmpty(cancelBlockText, item.getBlockFeedback().text);
        setTextIfNotEmpty(cancelBlockButton, item.getBlockFeedback().buttonText);
    }

    @Override
    protected void clearContent() {
        setTag(null);
        resetTransform();
    }

    @Override
    protected void onRefresh(boolean scrolling) {
        resetTransform();
    }

    @Override
    protected void prepareShow() {
        // Only the less-to-block transition fades in. Any other arrival shows the root as
        // resetTransform left it.
        if (item.transition == FeedListData.Item.Trans.LessToBlock) {
            startTracking();
        }
    }

    private void resetTransform() {
        // Cancels a running fade before forcing alpha to 1, so the animation does not overwrite it
        // on its next frame.
        cardRoot.animate().cancel();
        cardRoot.setAlpha(1.0f);
    }

    private void startTracking() {
        // Starts from transparent so the card appears over 70 ms. translationY is also animated to
        // 0, and the listener is cleared so the end of this fade triggers no restore.
        cardRoot.setAlpha(0.0f);
        cardRoot.animate()
                .alpha(1.0f)
                .translationY(0.0f)
                .setDuration(animDuration)
                .setListener(null)
                .start();
    }

    private void stopTracking() {
        // Starts from opaque and fades to transparent; animatorListener then asks the controller
        // to restore the item.
        cardRoot.setAlpha(1.0f);
        cardRoot.animate()
                .alpha(0.0f)
                .setDuration(animDuration)
                .setListener(animatorListener)
                .start();
    }

    private String formatBlockedText(FeedListData.Item item) {
        String fmt = getResources().getString(R.string.zen_feedback_blocked);
        return String.format(fmt, item.getSource());
    }

    private static void setTextIfNotEmpty(TextView view, String text) {
        // Null or empty text keeps what the view already shows.
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }
}
