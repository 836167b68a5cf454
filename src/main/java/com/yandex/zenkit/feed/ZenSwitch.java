/*
 * Keeps the on/off flag itself and draws it by moving and fading the inflated thumb. A tap flips
 * the flag, animates, then notifies; setChecked and each layout pass place the thumb at once.
 * Subclasses can swap the layout and the drawing through getLayoutId and applyCheckedState.
 */
package com.yandex.zenkit.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.yandex.zenkit.R;

/**
 * An on/off switch of the feed's menu: a track with a thumb that sits at the left when off and at
 * the right when on. A tap toggles it and tells the listener; setChecked does not.
 */
public class ZenSwitch extends FrameLayout {

    public interface Listener {
        void onCheckedChanged(ZenSwitch switchView, boolean checked);
    }

    protected final View thumbView;

    private boolean checked;
    private Listener listener;

    public ZenSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZenSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // getLayoutId runs from the constructor, so an override sees its own subclass's fields not
        // yet initialized.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        thumbView = findViewById(R.id.zen_switch_thumb);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips before the listener is called, so the listener reads the new
                // state.
                checked = !checked;
                applyCheckedState(checked, true);
                if (listener != null) {
                    listener.onCheckedChanged(ZenSwitch.this, checked);
                }
            }
        });
    }

    protected int getLayoutId() {
        return R.layout.yandex_zen_switch;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        applyCheckedState(checked, false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The thumb's place depends on the width, known only now.
        applyCheckedState(checked, false);
    }

    protected void applyCheckedState(boolean isChecked, boolean animate) {
        // When on, the thumb slides to the right edge: in a 48-pixel track a 20-pixel thumb moves
        // 28 pixels. When off, it returns to 0 and fades to half opacity.
        float tx = isChecked ? getWidth() - thumbView.getWidth() : 0f;
        float alpha = isChecked ? 1f : 0.5f;
        if (animate) {
            // Cancelling first lets a quick second tap start from wherever the running animation
            // left the thumb.
            thumbView.animate().cancel();
            thumbView.animate().translationX(tx).alpha(alpha).start();
        } else {
            thumbView.setTranslationX(tx);
            thumbView.setAlpha(alpha);
        }
    }
}
