/*
 * Adapts a View's ViewPropertyAnimator to the Animator API so it can be driven like any other
 * Animator. Setters store a value and add a flag to the properties set. start() gets
 * target.animate(), applies only the flagged values, registers this object as the listener and
 * starts it. The inner animator's callbacks are forwarded to the listeners added here, with this
 * object as the source, and they also maintain the running flag. clone, end and setTarget throw
 * instead of working.
 */
package com.yandex.common.util;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.EnumSet;

@TargetApi(16)
public class LauncherViewPropertyAnimator extends Animator implements Animator.AnimatorListener {

    /**
     * Null until start() runs; isStarted and cancel depend on that.
     */
    ViewPropertyAnimator animator;
    View target;
    /**
     * Records which of the fields below were set, so start() and toString() touch only those.
     */
    EnumSet<Properties> properties = EnumSet.noneOf(Properties.class);

    /**
     * Listeners registered on this wrapper; the inner ViewPropertyAnimator only ever has this
     * object as its listener.
     */
    ArrayList<AnimatorListener> listeners;

    float alpha;
    float scaleX;
    float scaleY;
    float rotationY;
    float translationX;
    float translationY;

    long duration;
    long startDelay;
    TimeInterpolator interpolator;

    public LauncherViewPropertyAnimator(View target) {
        this.target = target;
        this.listeners = new ArrayList<AnimatorListener>();
    }

    @Override
    public void addListener(AnimatorListener listener) {
        listeners.add(listener);
    }

    @Override
    public void cancel() {
        // Before start() there is nothing to cancel. Afterwards the cancellation comes back
        // through onAnimationCancel.
        if (null != this.animator) {
            this.animator.cancel();
        }
    }

    @Override
    public Animator clone() {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public void end() {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public ArrayList<AnimatorListener> getListeners() {
        // The live list is returned, so changes the caller makes to it affect which listeners are
        // notified.
        return this.listeners;
    }

    @Override
    public long getStartDelay() {
        return this.startDelay;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Each forwarding callback passes this wrapper, not the inner animation, to the listeners.
        for (int i = 0; i < listeners.size(); i++) {
            AnimatorListener listener = this.listeners.get(i);
            listener.onAnimationCancel(this);
        }
        // running is reset only after every listener has been told.
        running = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        for (int i = 0; i < listeners.size(); i++) {
            AnimatorListener listener = this.listeners.get(i);
            listener.onAnimationEnd(this);
        }
        running = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        for (int i = 0; i < listeners.size(); i++) {
            AnimatorListener listener = this.listeners.get(i);
            listener.onAnimationRepeat(this);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        for (int i = 0; i < listeners.size(); i++) {
            AnimatorListener listener = this.listeners.get(i);
            listener.onAnimationStart(this);
        }
        // Set after the listeners run, so isRunning is still false inside their onAnimationStart.
        running = true;
    }

    boolean running = false;

    @Override
    public boolean isRunning() {
        return this.running;
    }

    @Override
    public boolean isStarted() {
        // Stays true after the animation ends or is cancelled, because animator is never cleared.
        return this.animator != null;
    }

    @Override
    public void removeAllListeners() {
        this.listeners.clear();
    }

    @Override
    public void removeListener(AnimatorListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public Animator setDuration(long duration) {
        // Returns this so calls can be chained; the value takes effect only on the next start().
        this.properties.add(Properties.DURATION);
        this.duration = duration;
        return this;
    }

    @Override
    public void setInterpolator(TimeInterpolator value) {
        this.properties.add(Properties.INTERPOLATOR);
        this.interpolator = value;
    }

    @Override
    public void setStartDelay(long startDelay) {
        this.properties.add(Properties.START_DELAY);
        this.startDelay = startDelay;
    }

    @Override
    public void setTarget(Object target) {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public void setupEndValues() {
        // do nothing
    }

    @Override
    public void setupStartValues() {
        // do nothing
    }

    @Override
    public void start() {
        // Flags are never removed, so every later start() reapplies all values set so far.
        animator = target.animate();

        if (properties.contains(Properties.TRANSLATION_X)) {
            animator.translationX(translationX);
        }
        if (properties.contains(Properties.TRANSLATION_Y)) {
            animator.translationY(translationY);
        }
        if (properties.contains(Properties.SCALE_X)) {
            animator.scaleX(scaleX);
        }
        if (properties.contains(Properties.ROTATION_Y)) {
            animator.rotationY(rotationY);
        }
        if (properties.contains(Properties.SCALE_Y)) {
            animator.scaleY(scaleY);
        }
        if (properties.contains(Properties.ALPHA)) {
            animator.alpha(alpha);
        }

        if (properties.contains(Properties.START_DELAY)) {
            animator.setStartDelay(startDelay);
        }

        if (properties.contains(Properties.DURATION)) {
            animator.setDuration(duration);
        }

        if (properties.contains(Properties.INTERPOLATOR)) {
            animator.setInterpolator(interpolator);
        }

        if (properties.contains(Properties.WITH_LAYER)) {
            animator.withLayer();
        }

        // The listener is set before starting so the start callback reaches this wrapper.
        animator.setListener(this);
        animator.start();
    }


    /**
     * Each setter flags its property so that start() passes the value to animate() as the end
     * value.
     */
    public LauncherViewPropertyAnimator setTranslationY(final float values) {
        this.properties.add(Properties.TRANSLATION_Y);
        this.translationY = values;
        return this;
    }

    public LauncherViewPropertyAnimator setScaleX(final float value) {
        this.properties.add(Properties.SCALE_X);
        scaleX = value;
        return this;
    }

    public LauncherViewPropertyAnimator setScaleY(final float value) {
        this.properties.add(Properties.SCALE_Y);
        this.scaleY = value;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LViewPropertyAnimator(");
        if (properties.contains(Properties.DURATION)) {
            sb.append("dur=").append(duration).append("; ");
        }

        if (properties.contains(Properties.START_DELAY)) {
            sb.append("startDelay=").append(startDelay).append("; ");
        }
        if (properties.contains(Properties.ALPHA)) {
            sb.append("alpha=").append(alpha).append("; ");
        }
        if(properties.contains(Properties.WITH_LAYER)) {
            sb.append("withLayer=").append(true).append("; ");
        }
        if (properties.contains(Properties.SCALE_X)) {
            sb.append("scaleX=").append(scaleX).append("; ");
        }
        if (properties.contains(Properties.SCALE_Y)) {
            sb.append("scaleY=").append(scaleY).append("; ");
        }

        if (properties.contains(Properties.ROTATION_Y)) {
            sb.append("rotationY").append(rotationY).append("; ");
        }

        if (properties.contains(Properties.TRANSLATION_X)) {
            sb.append("translationX=").append(translationX).append("; ");
        }
        if (properties.contains(Properties.TRANSLATION_Y)) {
            sb.append("translationY=").append(translationY).append("; ");
        }

        // A single listener is left out of the text; the count appears only from two listeners up.
        if (listeners.size() > 1) {
            sb.append("listeners=").append(listeners.size()).append("; ");
        }

        if (properties.contains(Properties.INTERPOLATOR)) {
            sb.append("interpolator=");
            if(interpolator!=null) {
                sb.append(interpolator.getClass().getSimpleName());
            }else {
              sb.append("null");
            }
        }
        sb.append(") for ").append(target);
        return sb.toString();
    }

    /**
     * One flag per animatable value or timing option tracked in properties.
     */
    enum Properties {TRANSLATION_X, TRANSLATION_Y, SCALE_X, SCALE_Y, ROTATION_Y, ALPHA, START_DELAY, DURATION, INTERPOLATOR, WITH_LAYER }
}
