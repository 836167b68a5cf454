/*
 * Card shown after the user asked for less of an item. Driven by a 0-to-1 progress value, it
 * morphs either back into the content card or into the block card, then hands the final state to
 * the controller. Both morphs interpolate the card height between resource dimensions and fade the
 * card root out at three times the progress; the content morph also blends the background color.
 * One ValueAnimator field holds the running morph, and every new morph or clearContent cancels the
 * previous one.
 */
package com.yandex.zenkit.feed.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.zenkit.R;
import com.yandex.zenkit.feed.FeedController;
import com.yandex.zenkit.feed.FeedListData;
import com.yandex.zenkit.utils.AttrUtils;

public class FeedbackLessCardView extends CardViewStub {
    private ViewGroup cardRoot;
    private TextView blockButton;
    private TextView cancelLessText;
    private TextView cancelLessButton;
    /**
     * Running morph, or null. animateTransition replaces it and clearContent cancels it.
     */
    private ValueAnimator transitionAnimator;

    private View.OnClickListener lessClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Tapping the card plays the content morph forward. The controller is told to put the
            // item at the front only on the frame whose value is exactly 1, the animator's end
            // value.
            animateTransition(0.0f, 1.0f, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float percent = (float) animation.getAnimatedValue();
                    setContentCardTransition(percent);
                    if (percent == 1.0f) {
                        feedController.setItemFront(FeedbackLessCardView.this.item);
                    }
                }
            });
        }
    };

    private View.OnClickListener blockClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Same pattern toward the block card; setItemBlock fires at progress 1.
            animateTransition(0.0f, 1.0f, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float percent = (float) animation.getAnimatedValue();
                    setBlockCardTransition(percent);
                    if (percent == 1.0f) {
                        feedController.setItemBlock(item);
                    }
                }
            });
        }
    };

    public FeedbackLessCardView(Context context) {
        super(context);
    }

    public FeedbackLessCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedbackLessCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSetup(FeedController controller) {
        cardRoot = (ViewGroup) findViewById(R.id.zen_card_root);
        blockButton = (TextView) findViewById(R.id.card_block_button);
        cancelLessText = (TextView) findViewById(R.id.card_cancel_less);
        cancelLessButton = (TextView) findViewById(R.id.card_cancel_less_but);

        blockButton.setOnClickListener(blockClickListener);
        setOnClickListener(lessClickListener);
    }

    @Override
    protected void bindContent(FeedListData.Item item) {
        // The item is tagged on both the card and the block button.
        blockButton.setTag(item);
        setTag(item);
        setTextIfNotEmpty(cancelLessText, item.getReportFeedback().text);
        setTextIfNotEmpty(cancelLessButton, item.getReportFeedback().buttonText);
        setTextIfNotEmpty(blockButton, item.getHideFeedback().text);
    }

    @Override
    protected void clearContent() {
        blockButton.setTag(null);
        setTag(null);
        if (transitionAnimator != null) {
            transitionAnimator.cancel();
            transitionAnimator = null;
        }
        // Progress 0 is the less card itself: less-card height, feedback color and a fully opaque
        // root.
        setContentCardTransition(0.0f);
    }

    @Override
    protected void onRefresh(boolean scrolling) {
        setContentCardTransition(0.0f);
    }

    @Override
    protected void prepareShow() {
        // Arriving from the block card plays the block morph backward from 1 to 0. Arriving from
        // the front plays the content morph backward. Other transitions leave the card as
        // clearContent left it.
        if (item.transition == FeedListData.Item.Trans.BlockToLess) {
            startTracking();
        } else if (item.transition == FeedListData.Item.Trans.FrontToLess) {
            resetTransform();
        }
    }

    private static void setTextIfNotEmpty(TextView view, String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    private float getContentCardHeight() {
        FeedListData.Item it = getItem();
        int dim = R.dimen.zen_content_card_height;
        // Cards of type card_with_image morph to the taller image-card height. Other types, and a
        // null item, use the plain content height.
        if (it != null && "card_with_image".equals(it.getType())) {
            dim = R.dimen.zen_content_image_card_height;
        }
        return getContext().getResources().getDimension(dim);
    }

    private void setContentCardTransition(float percent) {
        int fr_color = AttrUtils.getColor(getContext(), R.attr.zen_feedback_card_color);
        int to_color = getContext().getResources().getColor(R.color.zen_content_card_color);

        int to_alpha = (int) (Color.alpha(to_color) * getTargetAlphaFactor());
        // Alpha is a linear blend between the two colors. Example: feedback alpha 255 and content
        // alpha 255 halved by getTargetAlphaFactor to 127 give, at progress 0.5, (int)(63.5 +
        // 127.5) = 191.
        int alpha = (int) (to_alpha * percent + Color.alpha(fr_color) * (1 - percent));
        // Only the red channel of each color is blended, and the result is used for red, green and
        // blue alike, so the background is always a gray.
        int channel = (int) (Color.red(to_color) * percent + Color.red(fr_color) * (1 - percent));
        setCardBackgroundColor(Color.argb(alpha, channel, channel, channel));

        float fr_height = getContext().getResources().getDimension(R.dimen.zen_less_card_height);
        float to_height = getContentCardHeight();
        float height = to_height * percent + (1 - percent) * fr_height;
        // Writes the height straight into the layout params, so the card must already have them;
        // requestLayout applies the change.
        getLayoutParams().height = (int) height;
        requestLayout();

        // The root fades three times faster than the progress: at 0.2 its alpha is 0.4, and from
        // 1/3 on it is 0.
        float viewalpha = Math.max(1.0f - 3.0f * percent, 0.0f);
        cardRoot.setAlpha(viewalpha);
    }

    private void setBlockCardTransition(float percent) {
        float fr_height = getContext().getResources().getDimension(R.dimen.zen_less_card_height);
        float to_height = getContext().getResources().getDimension(R.dimen.zen_block_card_height);
        float height = to_height * percent + (1 - percent) * fr_height;
        getLayoutParams().height = (int) height;
        requestLayout();

        float viewalpha = Math.max(1.0f - 3.0f * percent, 0.0f);
        cardRoot.setAlpha(viewalpha);
    }

    private float getTargetAlphaFactor() {
        // Halves the content color's alpha for items marked by the server that have no video id;
        // otherwise the full alpha is used.
        return (item != null && item.isMarkedByServer && TextUtils.isEmpty(item.getVideo().id)) ? 0.5f : 1.0f;
    }

    private void resetTransform() {
        // Plays the content morph from 1 down to 0, shrinking a content-sized card back to the
        // less card and fading the root in.
        animateTransition(1.0f, 0.0f, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float percent = (float) animation.getAnimatedValue();
                setContentCardTransition(percent);
            }
        });
    }

    private void startTracking() {
        // Plays the block morph from 1 down to 0, shrinking from block height to less height while
        // the root fades in.
        animateTransition(1.0f, 0.0f, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float percent = (float) animation.getAnimatedValue();
                setBlockCardTransition(percent);
            }
        });
    }

    /**
     * Every call cancels any running transition and starts a new 300 ms animator from fr to to.
     */
    private void animateTransition(float fr, float to, ValueAnimator.AnimatorUpdateListener lis) {
        // Cancelling first stops the old animator's updates, so two listeners never write the
        // height in the same frame.
        if (transitionAnimator != null) {
            transitionAnimator.cancel();
        }
        ValueAnimator anim = ValueAnimator.ofFloat(fr, to);
        transitionAnimator = anim;
        anim.setDuration(300);
        anim.addUpdateListener(lis);
        anim.start();
    }
}
