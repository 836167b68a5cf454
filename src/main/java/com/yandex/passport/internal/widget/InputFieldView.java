/*
 * Builds a form field out of the children declared in the layout. After inflation it takes the
 * first child as an EditText and an optional second child as an ImageButton, moves both into a
 * RelativeLayout, and adds an error text below and a hidden validity icon at the right edge. The
 * EditText's paddings are captured once at that point. Right-padding targets derived from them
 * drive padding animations, which InputFieldAnimatorListener applies by reading the
 * package-private padding fields. reset undoes the error look: it clears the background filter,
 * animates the padding back, hides the validity icon and slides the button back.
 */
package com.yandex.passport.internal.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.yandex.passport.R;

/**
 * Wraps an EditText with an optional icon button, a validity icon and an error text shown below.
 */
public class InputFieldView extends LinearLayout {

    public final AppCompatTextView errorView;
    private final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();
    private final TimeInterpolator accelerateInterpolator = new AccelerateInterpolator();

    private final int errorColor;
    private final AppCompatImageView validityIcon;
    private final int iconSize;
    private final int iconSafeZone;
    private final int buttonSize;
    private final int buttonSafeZone;
    private final int animationDuration;
    /**
     * Set in onFinishInflate, so it is null before inflation finishes; getEditText and reset
     * depend on that step having run.
     */
    EditText editText;

    /**
     * Paddings of the EditText read at inflation time; the animator listener reads them again on
     * every frame.
     */
    int paddingLeft;
    int paddingTop;
    int paddingBottom;
    private KeyListener keyListener;
    private int inputType;
    private int paddingRight;
    private ImageButton iconButton;
    /**
     * Right padding for the text, which leaves room for the icon button when one is present.
     */
    private int textEndPadding;
    private int endSpacing;

    public InputFieldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        Resources r = getResources();

        errorColor = ContextCompat.getColor(getContext(),
                R.color.passport_invalid_registration_field);

        iconSize = r.getDimensionPixelSize(R.dimen.passport_input_field_icon_validity_size);
        iconSafeZone = r.getDimensionPixelSize(R.dimen.passport_input_field_icon_validity_safe_zone);
        buttonSize = r.getDimensionPixelSize(R.dimen.passport_input_field_icon_button_size);
        buttonSafeZone = r.getDimensionPixelSize(R.dimen.passport_input_field_icon_button_safe_zone);
        // Padding and icon animations use the platform's medium animation time.
        animationDuration = r.getInteger(android.R.integer.config_mediumAnimTime);

        // Themed with the error style through a wrapped context; the view is added to the layout
        // only in onFinishInflate.
        errorView = new AppCompatTextView(
                new ContextThemeWrapper(context, R.style.Passport_Widget_TextView_Error), null, 0);
        errorView.setId(R.id.text_error);
        errorView.setIncludeFontPadding(false);
        TextViewCompat.setTextAppearance(errorView, R.style.Passport_TextAppearance_Regular_Small);

        // Created hidden here and placed inside the container in onFinishInflate.
        validityIcon = new AppCompatImageView(context);
        validityIcon.setId(R.id.image_validity);
        validityIcon.setImageResource(R.drawable.passport_ic_check_success);
        validityIcon.setScaleType(ImageView.ScaleType.CENTER);
        validityIcon.setVisibility(GONE);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The layout must declare the EditText first and, if any, the ImageButton second. A child
        // of another type fails the cast, and a missing second child leaves iconButton null.
        editText = (EditText) getChildAt(0);
        iconButton = (ImageButton) getChildAt(1);

        // Both children are detached before being re-added inside the container, because a view
        // can have only one parent.
        this.removeAllViews();

        RelativeLayout editTextContainer = new RelativeLayout(getContext());
        LayoutParams containerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.addView(editTextContainer, containerLayoutParams);

        editTextContainer.addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        keyListener = editText.getKeyListener();
        inputType = editText.getInputType();

        paddingLeft = editText.getPaddingLeft();
        paddingTop = editText.getPaddingTop();
        paddingBottom = editText.getPaddingBottom();
        paddingRight = editText.getPaddingRight();
        // Example: with a 16 px right padding, a 48 px button and an 8 px safe zone, the text
        // stops 72 px from the right; without a button it stays at 16 px.
        textEndPadding = iconButton == null ? paddingRight : paddingRight + buttonSize + buttonSafeZone;
        endSpacing = iconButton == null ? (paddingRight + iconSize + iconSafeZone) : (paddingRight + iconSize + buttonSize + buttonSafeZone);
        editText.setMaxLines(1);

        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The validity icon is added before the button, so the button draws on top where the two
        // overlap at the right edge.
        editTextContainer.addView(validityIcon, createIconLayoutParams(iconSize));

        if (iconButton != null) {
            // Uses a borderless ripple background on API 21 and above, and the bounded selectable
            // background below that.
            int attr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    ? android.R.attr.selectableItemBackgroundBorderless
                    : android.R.attr.selectableItemBackground;
            TypedValue value = new TypedValue();
            getContext().getTheme()
                        .resolveAttribute(attr, value, true);
            iconButton.setBackgroundResource(value.resourceId);
            iconButton.setScaleType(ImageView.ScaleType.CENTER);
            editTextContainer.addView(iconButton, createIconLayoutParams(buttonSize));
        }

        // Indents the error text so it lines up with the field's text.
        errorView.setPadding(paddingLeft, 0, paddingRight, 0);

        int top_padding = (int) getResources().getDimension(R.dimen.passport_input_field_top_padding);
        // Replaces any padding set on this view with a top padding only.
        setPadding(0, top_padding, 0, 0);
    }

    /**
     * @return the EditText host of this input field view
     */
    public EditText getEditText() {
        return editText;
    }

    /**
     * Restores the default look of the InputFieldView: no color filter, no validity icon and no
     * error text.
     */
    public final void reset() {
        editText.getBackground()
                .clearColorFilter();
        animateEndPadding();
        hideValidityIcon();
        errorView.setText("");
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private RelativeLayout.LayoutParams createIconLayoutParams(int size) {
        // Builds a square size-by-size box, centred vertically and pinned to the right, and also
        // to the end on API 17 and above. The right margin uses paddingRight, which
        // onFinishInflate reads before it calls this method.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
        }
        params.rightMargin = paddingRight;

        return params;
    }

    private void animateEndPadding() {
        // Animates from whatever right padding the EditText has now back to textEndPadding.
        animatePadding(editText.getPaddingRight(), textEndPadding);
    }

    private void animatePadding(int from, int to) {
        // Nothing happens when the padding is already at the target. Widening the padding
        // decelerates, and narrowing it accelerates.
        if (from == to) return;
        editText.clearAnimation();
        TimeInterpolator interpolator = from < to ? decelerateInterpolator : accelerateInterpolator;
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(animationDuration);
        animator.setInterpolator(interpolator);
        // Each animation frame sets the right padding through the listener.
        animator.addUpdateListener(InputFieldAnimatorListener.create(this));
        animator.start();
    }

    private void hideValidityIcon() {
        // Returns early unless the icon is visible, so repeated resets do not replay the
        // slide-out.
        if (validityIcon.getVisibility() != View.VISIBLE) {
            return;
        }
        validityIcon.clearAnimation();
        // Attaching an out animation before setting GONE makes the icon slide out to the right
        // instead of vanishing at once.
        validityIcon.setAnimation(AnimationUtils.makeOutAnimation(getContext(), true));
        validityIcon.setVisibility(View.GONE);
        if (iconButton != null) {
            iconButton.setTranslationX(iconButton.getTranslationX());
            // Moves the button back to a zero horizontal offset over the same duration.
            iconButton.animate()
                      .translationX(0)
                      .setDuration(animationDuration)
                      .setInterpolator(accelerateInterpolator)
                      .start();
        }

    }

}
