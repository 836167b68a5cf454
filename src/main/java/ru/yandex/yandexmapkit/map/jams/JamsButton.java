/*
 * Picks and shows the traffic-jam button's icon and number from the jams layer's visibility,
 * loading state and the latest informer reading. applyStatus chooses a value and an icon index
 * into drawables, and applyState draws it only when either differs from the last one drawn. Icon 5
 * is the loading icon: startLoading puts it at level 1 and schedules animationRunnable on the
 * handler. Clicks flip the layer's visibility and restore the last drawn state when it is shown
 * again.
 */
package ru.yandex.yandexmapkit.map.jams;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import ru.yandex.yandexmapkit.R;


public class JamsButton extends TextView implements View.OnClickListener {
    /**
     * Must be set through setVisibilityState before applyStatus or onClick runs, since both call
     * it without a null check.
     */
    private JamsLayer visibilityState;
    public int level = 0;
    private Runnable animationRunnable = new JamsRefreshTask(this);
    public Handler handler = new Handler();
    public boolean paused = false;
    /**
     * Indexed by icon number: 0 to 3 hold one image each, 4 is shown while the layer is hidden, 5
     * is the loading LevelListDrawable, and 6 is shown when no informer is available.
     */
    public Drawable[] drawables = new Drawable[7];

    /**
     * Both start at -2, which differs from the icons 4, 5 and 6 chosen in applyStatus, so the
     * first call with one of those always redraws.
     */
    private int currentValue = -2;
    public int currentIcon = -2;

    public JamsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = context.getResources();
        this.drawables[0] = res.getDrawable(R.drawable.ymk_sgrayvga);
        this.drawables[1] = res.getDrawable(R.drawable.ymk_sredvga);
        this.drawables[2] = res.getDrawable(R.drawable.ymk_syellowvga);
        this.drawables[3] = res.getDrawable(R.drawable.ymk_sgreenvga);
        this.drawables[4] = res.getDrawable(R.drawable.ymk_tlight_no_level_inactive);
        this.drawables[5] = res.getDrawable(R.drawable.ymk_tlight_loading);
        this.drawables[6] = res.getDrawable(R.drawable.ymk_tlight_no_level_active);
    }

    private void applyState(int value, int icon) {
        // Zero and negative values, including the -1 used for no data, give an empty label.
        if (value > 0) {
            setText(String.valueOf(value));
        } else {
            setText("");
        }
        // The loading icon gets the scheduled animation rather than a plain background swap.
        if (icon == 5) {
            startLoading();
        } else {
            setBackgroundDrawable(this.drawables[icon]);
        }
        this.currentValue = value;
        this.currentIcon = icon;
    }

    void startLoading() {
        LevelListDrawable d = (LevelListDrawable) this.drawables[5];
        this.level = 1;
        d.setLevel(this.level);
        // Removing the pending runnable before posting keeps at most one copy queued, so repeated
        // calls restart the 750 ms delay instead of stacking callbacks.
        this.handler.removeCallbacks(this.animationRunnable);
        this.handler.postDelayed(this.animationRunnable, 750L);
        setBackgroundDrawable(d);
        setText("");
    }

    public void setVisibilityState(JamsLayer visibilityState) {
        this.visibilityState = visibilityState;
    }

    public void applyStatus(JamsInformer informer) {
        int value;
        int action;
        if (informer != null) {
            value = informer.level;
        } else {
            value = -1;
        }
        boolean loading = this.visibilityState.isLoading();
        boolean pending = this.visibilityState.isPending();
        // Checked in priority order: hidden beats loading, and loading beats missing data; for
        // example, a visible layer that is pending with an informer still shows icon 5.
        if (!this.visibilityState.isVisible()) {
            action = 4;
            value = -1;
        } else if (loading || pending) {
            action = 5;
        } else if (informer == null) {
            action = 6;
            value = -1;
        } else {
            // The informer's color is used directly as an index into drawables.
            action = informer.color;
        }
        // Skips redrawing when nothing changed, which also keeps a running loading animation from
        // being restarted on every status update.
        if (value != this.currentValue || action != this.currentIcon) {
            applyState(value, action);
        }
    }

    public void resume() {
        this.paused = false;
    }

    public void pause() {
        this.paused = true;
    }

    @Override
    public void onClick(View view) {
        // Hiding draws icon 4 directly and leaves currentValue and currentIcon alone, so showing
        // the layer again replays the state that was on screen before.
        if (this.visibilityState.isVisible()) {
            this.visibilityState.setVisible(false);
            setBackgroundDrawable(this.drawables[4]);
            setText("");
            return;
        }
        this.visibilityState.setVisible(true);
        applyState(this.currentValue, this.currentIcon);
    }
}
