/*
 * A small status indicator that stacks a valid icon, an error icon and a progress spinner in one
 * frame, all hidden at first. Each validation state maps to at most one of them, and INDETERMINATE
 * maps to none. animateState fades the view of the old state out while sliding it up, fades the
 * new one in from below, and records the new state in the public field. The caller supplies the
 * old state itself; it is not read from the state field.
 */
package com.yandex.passport.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.collection.ArrayMap;
import androidx.core.content.res.ResourcesCompat;

import com.yandex.passport.R;
import com.yandex.passport.internal.util.DimensionUtils;

import java.util.Map;

public class LoginValidationIndicator extends FrameLayout {

    private final ImageView errorIcon;
    private final ImageView validIcon;
    private final ProgressBar progressBar;

    public ValidationState state = ValidationState.INDETERMINATE;
    private Map<ValidationState, View> views = new ArrayMap<>();

    public LoginValidationIndicator(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        validIcon = new ImageView(getContext());
        validIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                R.drawable.passport_ic_login_validation_ok,
                getContext().getTheme()));
        validIcon.setVisibility(GONE);
        addView(validIcon);

        errorIcon = new ImageView(getContext());
        errorIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                R.drawable.passport_ic_login_validation_error,
                getContext().getTheme()));
        errorIcon.setVisibility(GONE);
        addView(errorIcon);


        progressBar = new ProgressBar(getContext());
        progressBar.setVisibility(GONE);
        DimensionUtils.tintProgressBar(getContext(),
                progressBar,
                R.color.passport_login_validation_progress_bar);
        addView(progressBar);

        // Mapping INDETERMINATE to null lets animateState skip the animation on that side.
        views.put(ValidationState.INDETERMINATE, null);
        views.put(ValidationState.VALID, validIcon);
        views.put(ValidationState.INVALID, errorIcon);
        views.put(ValidationState.PROGRESS, progressBar);

        // Clipping is off so that views can travel outside the frame while they slide.
        setClipToPadding(false);
        setClipChildren(false);
    }

    public LoginValidationIndicator(final Context context) {
        this(context, null);
    }

    public LoginValidationIndicator(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void animateState(ValidationState oldState, ValidationState newState) {
        // When the two states are equal nothing animates and the state field is left as it was.
        if (oldState == newState) return;
        state = newState;
        View oldView = views.get(oldState);
        View newView = views.get(newState);
        final int animationDuration = 150;
        if (oldView != null) {
            // The old view fades to alpha 0 and moves up by the frame's measured height over 150
            // ms; its visibility is not changed.
            oldView.animate()
                    .setDuration(animationDuration)
                    .alpha(0)
                    .start();
            oldView.animate()
                    .setDuration(animationDuration)
                    .translationY(-getMeasuredHeight())
                    .start();
        }
        if (newView != null) {
            // Alpha and offset are set before the view is made visible, so it rises from below
            // instead of flashing in place. Example: with a 48 px frame it starts at +48 and ends
            // at 0.
            newView.setAlpha(0f);
            newView.setVisibility(VISIBLE);
            newView.animate()
                    .setDuration(animationDuration)
                    .alpha(1f)
                    .start();
            newView.setTranslationY(getMeasuredHeight());
            newView.animate()
                    .setDuration(animationDuration)
                    .translationY(0)
                    .start();
        }
    }

    public enum ValidationState {
        INDETERMINATE,
        PROGRESS,
        VALID,
        INVALID;
    }

}
