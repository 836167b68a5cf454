/*
 * Draws a pill-shaped button over the feed that shows one of several labels (new posts, loading,
 * no network, error, error message) or slides out of sight. Public show and hide calls go through
 * transitionTo and setState. When coming from Hidden, the pill takes the new label's width at once
 * and slides in. Between visible states it stays in place, cross-fades the labels and animates its
 * width. Three float properties drive the drawing: morphing is the pill width in pixels, emerge
 * runs from 0 (in place) to 1 (slid away), and bounce is a width pulse during Loading.
 * ObjectAnimators change them through their public setters, and onDraw reads them. A tap is passed
 * to the Listener according to the current state.
 */
package com.yandex.zenkit.feed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.common.util.Logger;
import com.yandex.zenkit.R;
import com.yandex.zenkit.config.ZenConfigFacade;

import java.util.HashMap;
import java.util.Map;

public class FeedNewPostsButton extends FrameLayout {

    public interface Listener {
        void onNewPostsClick();
        void onErrorClick();
        void onNoNetClick();
        void onUpClick();
    }

    private static final Logger logger = FeedController.log;

    private static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * Hidden also has its own label view, so every constant maps to an entry in stateViews.
     */
    private enum State {
        Hidden,
        NewPosts,
        Loading,
        NoNet,
        Error,
        ErrorMsg,
    }

    /**
     * Null until onFinishInflate calls hide().
     */
    private State state;

    private Listener listener;
    private ObjectAnimator morphingAnimator;
    private ObjectAnimator emergeAnimator;
    private ObjectAnimator bounceAnimator;
    private Map<State, TextView> stateViews = new HashMap<>();
    private View upView;

    private float bounce = 0f;
    private float morphing = 0f;
    private float emerge = 0f;
    /**
     * Vertical translation when fully shown; setEmerge moves between this and the emerge distance.
     */
    private float offset;

    private RectF rect = new RectF();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int accentColor;

    public FeedNewPostsButton(Context context) {
        this(context, null);
    }

    public FeedNewPostsButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedNewPostsButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        accentColor = getResources().getColor(R.color.zen_new_posts_color);
    }

    /**
     * Stops only the three property animators; label alpha fades and drawable level animations
     * keep running.
     */
    public void cancelAnimations() {
        cancelAnimator(morphingAnimator);
        cancelAnimator(emergeAnimator);
        cancelAnimator(bounceAnimator);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        LayoutParams lapa = (LayoutParams) getLayoutParams();
        // The same config flag picks the slide direction in getEmergeDistance, so a top button
        // slides up and a bottom one slides down.
        lapa.gravity = ZenConfigFacade.isNewPostsOnTop() ? Gravity.TOP : Gravity.BOTTOM;
        upView = findViewById(R.id.feed_list_new_posts_up);

        stateViews.put(State.Hidden, (TextView) findViewById(R.id.feed_list_new_posts_hidden));
        stateViews.put(State.NewPosts, (TextView) findViewById(R.id.feed_list_new_posts_new_posts));
        stateViews.put(State.Loading, (TextView) findViewById(R.id.feed_list_new_posts_loading));
        stateViews.put(State.NoNet, (TextView) findViewById(R.id.feed_list_new_posts_no_net));
        stateViews.put(State.Error, (TextView) findViewById(R.id.feed_list_new_posts_error));
        stateViews.put(State.ErrorMsg, (TextView) findViewById(R.id.feed_list_new_posts_error_msg));

        // FrameLayout skips onDraw by default, and the pill is painted only in onDraw.
        setWillNotDraw(false);
        setOnClickListener(buttonClickListener);
        upView.setOnClickListener(upClickListener);
        // Measuring with zero (UNSPECIFIED) specs gives each label its natural width before the
        // first layout, because the pill width is read from getMeasuredWidth.
        measure(0, 0);
        hide();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setOffset(float offset) {
        this.offset = offset;
        setEmerge(emerge);
    }

    /**
     * The guard keeps repeated hides from restarting the slide-out. The first call, while state is
     * still null, also runs it.
     */
    public void hide() {
        logger.debug("(new posts) apply state %s -> %s", state, State.Hidden);
        if (state != State.Hidden) {
            cancelAnimator(emergeAnimator);
            animateEmerge(1f);
            setState(State.Hidden);
        }
    }

    /**
     * New posts appear only from Hidden, so they never replace loading or error.
     */
    public void showNewPosts() {
        if (state == State.Hidden) {
            transitionTo(State.NewPosts);
        }
    }

    /**
     * Hides only if new posts are showing, and leaves any other state alone.
     */
    public void hideNewPosts() {
        if (state == State.NewPosts) {
            hide();
        }
    }

    public void showLoading() {
        transitionTo(State.Loading);
    }

    public void showErrorMessage(String message) {
        // The label is remeasured after the text changes so the pill width fits the new message.
        // If the state is already ErrorMsg, only the text is updated.
        stateViews.get(State.ErrorMsg).setText(message);
        stateViews.get(State.ErrorMsg).measure(0, 0);
        transitionTo(State.ErrorMsg);
    }

    public void showError() {
        transitionTo(State.Error);
    }

    public void showNoNet() {
        transitionTo(State.NoNet);
    }

    /**
     * Animating toward 1 - bounce with a reversing infinite repeat continues the pulse from its
     * current value; from 0 it swings between 0 and 1 every 400 ms.
     */
    public void startBounce() {
        if (state == State.Loading) {
            cancelAnimator(bounceAnimator);
            animateBounce(1f - bounce);
        }
    }

    public void stopBounce() {
        cancelAnimator(bounceAnimator);
        setBounce(0f);
    }

    private void transitionTo(State state) {
        logger.debug("(new posts) apply state %s -> %s", this.state, state);
        // From Hidden the labels switch instantly and the pill slides in; otherwise the pill is
        // placed in view at once and its width animates.
        if (this.state != state) {
            if (this.state == State.Hidden) {
                morphToState(state);
            } else {
                emergeToState(state);
            }
            setState(state);
        }
    }

    private void setState(State state) {
        this.state = state;

        // Bounce runs only while Loading and is reset to 0 in every other state. The up arrow
        // appears only for new posts when the config enables it.
        if (this.state == State.Loading) {
            startBounce();
        } else {
            stopBounce();
        }

        boolean newPost = this.state == State.NewPosts;
        boolean showButton = ZenConfigFacade.isUpButtonEnabled();

        upView.setVisibility(showButton && newPost ? View.VISIBLE : View.GONE);
    }

    private void morphToState(State state) {
        cancelAnimator(morphingAnimator);
        cancelAnimator(emergeAnimator);

        for (Map.Entry<State, TextView> entry : stateViews.entrySet()) {
            float alpha = state.equals(entry.getKey()) ? 1f : 0f;
            entry.getValue().animate().cancel();
            entry.getValue().setAlpha(alpha);
        }

        // Width is set without animation since the pill is still off-screen while it slides in.
        setMorphing(stateViews.get(state).getMeasuredWidth());
        animateEmerge(0f);
    }

    private void emergeToState(State state) {
        cancelAnimator(morphingAnimator);
        cancelAnimator(emergeAnimator);

        for (Map.Entry<State, TextView> entry : stateViews.entrySet()) {
            float alpha = state.equals(entry.getKey()) ? 1f : 0f;
            // The new label fades in 50 ms after the others start fading out, each over 150 ms.
            // Its compound drawables sweep level 0 to 10000 over 600 ms.
            int delay = state.equals(entry.getKey()) ? 50 : 0;
            entry.getValue().animate().cancel();
            entry.getValue().animate().setStartDelay(delay).setDuration(150).alpha(alpha);
            if (state.equals(entry.getKey())) {
                animateDrawables(entry.getValue());
            }
        }

        setEmerge(0f);
        animateMorphing(stateViews.get(state).getMeasuredWidth());
    }

    /**
     * These setters and getters are public because the ObjectAnimators find them by the names
     * morphing, emerge and bounce; renaming them breaks the animations.
     */
    public void setMorphing(float value) {
        morphing = value;
        invalidate();
    }

    /**
     * For example, with offset 10 and an emerge distance of 56, emerge 0 gives translation 10 and
     * emerge 1 gives 56. Alpha is min(1, 3 * (1 - emerge)), so it stays 1 until emerge passes 2/3
     * (0.8 gives 0.6) and reaches 0 at 1.
     */
    public void setEmerge(float value) {
        emerge = value;
        setTranslationY(offset + emerge * (getEmergeDistance() - offset));
        setAlpha(Math.min(1f, 3 * (1 - emerge)));
        invalidate();
    }

    public void setBounce(float value) {
        bounce = value;
        invalidate();
    }

    public float getMorphing() {
        return morphing;
    }

    public float getEmerge() {
        return emerge;
    }

    public float getBounce() {
        return bounce;
    }

    /**
     * Full height plus both margins moves the button just past its edge. The value is negative for
     * top placement, so the button slides up. It needs FrameLayout layout params from the parent.
     */
    private float getEmergeDistance() {
        float dir = ZenConfigFacade.isNewPostsOnTop() ? -1 : 1;
        LayoutParams lapa = (LayoutParams) getLayoutParams();
        return dir * (getHeight() + lapa.topMargin + lapa.bottomMargin);
    }

    private void animateMorphing(float value) {
        // A single-value ofFloat starts from the current getter value, so an interrupted animation
        // continues from where it stopped.
        morphingAnimator = ObjectAnimator.ofFloat(this, "morphing", value);
        morphingAnimator.setInterpolator(decelerateInterpolator);
        morphingAnimator.setDuration(200);
        morphingAnimator.start();
    }

    private void animateEmerge(float value) {
        emergeAnimator = ObjectAnimator.ofFloat(this, "emerge", value);
        emergeAnimator.setInterpolator(decelerateInterpolator);
        emergeAnimator.setDuration(300);
        emergeAnimator.start();
    }

    private void animateBounce(float value) {
        bounceAnimator = ObjectAnimator.ofFloat(this, "bounce", value);
        bounceAnimator.setRepeatCount(ValueAnimator.INFINITE);
        bounceAnimator.setRepeatMode(ValueAnimator.REVERSE);
        bounceAnimator.setDuration(400);
        bounceAnimator.start();
    }

    private void cancelAnimator(Animator animator) {
        // Null-safe, because the animators are created only when first started.
        if ((animator != null) && animator.isRunning()) {
            animator.cancel();
        }
    }

    private void animateDrawables(TextView view) {
        for (Drawable drawable : view.getCompoundDrawables()) {
            if (drawable != null) {
                ObjectAnimator.ofInt(drawable, "level", new int[]{ 0, 10000 }).setDuration(600).start();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, morphing 200 and bounce 1 give width 220; in a 300-wide view mx is 40, so
        // the rect spans 40 to 260. A corner radius of half the height rounds the ends fully, and
        // children draw on top.
        float mw = morphing * (1f + 0.1f * bounce);
        float mx = 0.5f * (getWidth() - mw);
        rect.set(mx, 0, mx + mw, getHeight());
        paint.setColor(accentColor);
        canvas.drawRoundRect(rect, 0.5f * rect.height(), 0.5f * rect.height(), paint);
    }

    private View.OnClickListener upClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onUpClick();
            }
        }
    };

    private View.OnClickListener buttonClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Taps in Hidden or Loading reach no listener method.
                switch (state) {
                    case NewPosts:
                        listener.onNewPostsClick();
                        break;
                    case Error:
                    case ErrorMsg:
                        listener.onErrorClick();
                        break;
                    case NoNet:
                        listener.onNoNetClick();
                        break;
                }
            }
        }
    };
}
