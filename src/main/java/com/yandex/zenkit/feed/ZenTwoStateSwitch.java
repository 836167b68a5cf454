/*
 * Draws a switch with two thumb images, the base class's thumb and an "off" thumb, that move
 * together and swap visibility through scale and alpha. Each state change places both images,
 * either at once or with view animations.
 */
package com.yandex.zenkit.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.yandex.zenkit.R;

public class ZenTwoStateSwitch extends ZenSwitch {

    private ImageView thumbOffView;
    /**
     * Inset on each side of the track, in pixels; the travel distance subtracts it twice.
     */
    private float sideMargin;

    public ZenTwoStateSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.yandex_zen_two_state_switch;
    }

    /**
     * The off thumb is found in the inflated layout; the side margin is read once from resources.
     */
    private void initViews() {
        thumbOffView = (ImageView) findViewById(R.id.zen_switch_thumb_off);
        sideMargin = getResources().getDimension(R.dimen.zen_two_state_switch_side_margin);
    }

    @Override
    protected void applyCheckedState(boolean isChecked, boolean animate) {

        float tx = isChecked ? getWidth() - thumbView.getWidth() - 2 * sideMargin : 0f;
        float sy1 = isChecked ? 1f : 0f;
        float sy2 = isChecked ? 2f : 1f;
        float a1 = isChecked ? 1f : 0f;
        float a2 = isChecked ? 0f : 1f;

        if (animate) {
            // Cancelling first stops an animation still running from an earlier toggle, so it
            // cannot fight the new targets.
            thumbView.animate().cancel();
            thumbOffView.animate().cancel();

            thumbView.animate().translationX(tx).scaleY(sy1).alpha(a1).start();
            thumbOffView.animate().translationX(tx).scaleY(sy2).alpha(a2).start();
        } else {
            thumbView.setTranslationX(tx);
            thumbView.setScaleY(sy1);
            thumbView.setAlpha(a1);
            thumbOffView.setTranslationX(tx);
            thumbOffView.setScaleY(sy2);
            thumbOffView.setAlpha(a2);
        }
    }
}
