/*
 * Feed card for a content item. onSetup looks up the child views and loaders, and bindContent
 * fills them with the item's source or logo, title, kicker, subtitle, photo and feedback labels.
 * Like and dislike taps play a short scale animation whose end listener reports to the
 * FeedController; a dislike also fades the card out and then reports it hidden. Items marked by
 * the server are drawn at 0.2 alpha with the "read" icon and colour variants. clearContent cancels
 * image loads and detaches their listeners before the view takes another item.
 */
package com.yandex.zenkit.feed.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.common.loaders.images.AsyncImage;
import com.yandex.zenkit.R;
import com.yandex.zenkit.feed.FeedController;
import com.yandex.zenkit.feed.FeedImageLoader;
import com.yandex.zenkit.feed.FeedListData;
import com.yandex.zenkit.feed.pullupanimation.CardPullUpAnimator;

public class ContentCardView extends CardViewStub {
    /**
     * Duration in ms of the card fade and slide, and of the shrink after a feedback tap.
     */
    private static int animDuration = 100;

    /**
     * Like state currently drawn. It is taken from item.isLoading on bind and restore, and cleared
     * by a dislike tap.
     */
    private boolean moreSelected;

    private ViewGroup cardRoot;
    private ImageView logoView;
    private TextView domainView;
    private ImageView moreButton;
    private ImageView lessButton;
    private TextView titleView;
    private TextView textView;
    private TextView dateView;
    private ImageView photoView;
    private ImageView gradientView;
    private TextView lessText;
    private TextView moreText;
    private ImageView backlightView;
    private Context context;
    /**
     * Image holders reused across binds. bindContent adds the listeners and clearContent removes
     * them, so a late image for an old item does not reach this view.
     */
    private AsyncImage logoImage;
    private AsyncImage photoImage;
    private FeedImageLoader photoLoader;
    private FeedImageLoader logoLoader;
    /**
     * Layout title size in px, captured once in onSetup. Fitting always scales this original
     * value, so repeated binds never compound the shrink.
     */
    private float titleTextSize = 0.0f;

    private CardPullUpAnimator pullUpAnimator;

    /**
     * Icons and colours come in on/off pairs. The "read" variants are used when
     * item.isMarkedByServer is set.
     */
    private int likeOnIcon;
    private int likeOffIcon;

    private int likeOnReadIcon;
    private int likeOffReadIcon;

    private int likeOnTextColor;
    private int likeOffTextColor;

    private int likeOnReadTextColor;
    private int likeOffReadTextColor;

    private boolean fitTitleText;

    private boolean showBacklight;

    private OnClickListener moreClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            toggleMore();
        }
    };

    private OnClickListener lessClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onLessClicked();
        }
    };

    private OnLongClickListener longClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            return feedController.onItemLongClick(item);
        }
    };

    /**
     * Clears itself so later animations on the button do not report again. The like is reported
     * only after the 100 ms shrink finishes.
     */
    private AnimatorListenerAdapter moreAnimEndListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            moreButton.animate().setListener(null);
            feedController.onFeedbackMore(item);
        }
    };

    /**
     * Chain for a dislike: a 100 ms shrink, then a 100 ms fade of the card, and only then
     * rootHideListener reports the card hidden.
     */
    private AnimatorListenerAdapter lessAnimEndListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            lessButton.animate().setListener(null);
            animateCardOut();
            feedController.onFeedbackLess(item);
        }
    };

    private AnimatorListenerAdapter rootHideListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            cardRoot.animate().setListener(null);
            feedController.onCardHidden(item);
        }
    };

    private AsyncImage.ImageListener logoImageListener = new AsyncImage.ImageListener() {
        @Override
        public void onImageChanged(final AsyncImage image, final Bitmap bitmap, final Bitmap oldBitmap, final boolean isStub) {
            CardUtils.crossFadeBitmap(context, bitmap, logoView);
        }
    };

    private AsyncImage.ImageListener photoImageListener = new AsyncImage.ImageListener() {
        @Override
        public void onImageChanged(final AsyncImage image, final Bitmap bitmap, final Bitmap oldBitmap, final boolean isStub) {
            // The photo cross-fades over 400 ms; the logo uses the helper's default duration.
            CardUtils.crossFadeBitmapWithDuration(context, bitmap, photoView, 400);
        }
    };

    /**
     * Must run before onSetup, which reads showBacklight. The TypedArray is recycled at the end as
     * the platform requires.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        logoImage = new AsyncImage(false);
        photoImage = new AsyncImage(false);

        TypedArray styleable = context.obtainStyledAttributes(attrs, R.styleable.ZenStyleCardContent, defStyleAttr, 0);

        likeOnIcon = styleable.getResourceId(R.styleable.ZenStyleCardContent_zen_feedback_like_on, R.drawable.zen_feedback_like_on);
        likeOffIcon = styleable.getResourceId(R.styleable.ZenStyleCardContent_zen_feedback_like_off, R.drawable.zen_feedback_like_off);

        // If no read variant is styled, the plain icon or colour is used, so marked items look the
        // same as unmarked ones.
        likeOnReadIcon = styleable.getResourceId(R.styleable.ZenStyleCardContent_zen_feedback_like_on_read, likeOnIcon);
        likeOffReadIcon = styleable.getResourceId(R.styleable.ZenStyleCardContent_zen_feedback_like_off_read, likeOffIcon);

        // Unstyled feedback text colours default to transparent.
        likeOnTextColor = styleable.getColor(R.styleable.ZenStyleCardContent_zen_feedback_textcolor_on, Color.TRANSPARENT);
        likeOffTextColor = styleable.getColor(R.styleable.ZenStyleCardContent_zen_feedback_textcolor_off, Color.TRANSPARENT);

        likeOnReadTextColor = styleable.getColor(R.styleable.ZenStyleCardContent_zen_feedback_textcolor_on_read, likeOnTextColor);
        likeOffReadTextColor = styleable.getColor(R.styleable.ZenStyleCardContent_zen_feedback_textcolor_off_read, likeOffTextColor);

        fitTitleText = styleable.getBoolean(R.styleable.ZenStyleCardContent_zen_fit_title_text, false);
        showBacklight = styleable.getBoolean(R.styleable.ZenStyleCardContent_zen_show_backlight, false);

        styleable.recycle();
    }

    public ContentCardView(Context context) {
        this(context, null);
    }

    public ContentCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * moreButton, lessButton, titleView and cardRoot are used without null checks, so the layout
     * must contain them. The logo, domain, text, date, photo and feedback labels may be absent,
     * and each use checks for null.
     */
    @Override
    protected void onSetup(final FeedController feedController) {
        context = feedController.getContext();

        logoLoader = feedController.getLogoLoader();
        photoLoader = feedController.getImageLoader();

        // The backlight is searched in the grandparent, so it is found only if the card already
        // has a parent here. A null result is ignored by setViewVisibility.
        if (showBacklight) {
            backlightView = findBacklightView();
            setViewVisibility(backlightView, VISIBLE);
        }

        domainView = (TextView) findViewById(R.id.card_domain_text);
        logoView = (ImageView) findViewById(R.id.card_domain_logo);

        moreButton = (ImageView) findViewById(R.id.card_feedback_more);
        lessButton = (ImageView) findViewById(R.id.card_feedback_less);

        titleView = (TextView) findViewById(R.id.card_title);
        textView = (TextView) findViewById(R.id.card_text);
        dateView = (TextView) findViewById(R.id.card_date);

        cardRoot = (ViewGroup) findViewById(R.id.zen_card_root);
        photoView = (ImageView) findViewById(R.id.card_photo);

        moreText = (TextView) findViewById(R.id.card_feedback_more_text);
        lessText = (TextView) findViewById(R.id.card_feedback_less_text);
        gradientView = (ImageView) findViewById(R.id.card_gradient_under_image);

        titleTextSize = titleView.getTextSize();

        setOnClickListener(feedController.openCardController);
        setOnLongClickListener(longClickListener);

        moreButton.setOnClickListener(moreClickListener);
        lessButton.setOnClickListener(lessClickListener);

        // The optional labels act as the same like and dislike buttons.
        if (moreText != null) {
            moreText.setOnClickListener(moreClickListener);
        }

        if (lessText != null) {
            lessText.setOnClickListener(lessClickListener);
        }
    }

    public ImageView getPhotoView() {
        return photoView;
    }

    public ImageView getLogoView() {
        return logoView;
    }

    public TextView getDomainView() {
        return domainView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getTextView() {
        return textView;
    }

    public  ImageView getGradientUnderPhoto() {
        return gradientView;
    }

    @Override
    protected void bindContent(final FeedListData.Item item) {
        // A logo view tagged "white" selects the white logo URL, otherwise the black one. The
        // domain text is shown only when no logo is shown, so exactly one of them is visible.
        boolean logoDark = logoView != null && "white".equals(logoView.getTag());
        String logoUrl = logoDark ? item.getLogo().logoWhite : item.getLogo().logoBlack;
        final boolean showLogo = hasLogoLink(logoUrl) && logoView != null;

        setViewVisibility(domainView, showLogo ? GONE : VISIBLE);
        setViewVisibility(logoView, showLogo ? VISIBLE : GONE);

        // Tagging the card and both buttons with the item lets listeners on those views recover
        // it; clearContent resets the tags.
        setTag(item);
        moreButton.setTag(item);
        lessButton.setTag(item);

        setTextValue(domainView, item.getSource());
        setTextValue(titleView, item.getTitle());
        setTextValue(textView, item.getKicker());
        setTextValue(dateView, item.getSubtitle());
        setTextValue(moreText, item.getLikeFeedback().text);
        setTextValue(lessText, item.getDislikeFeedback().text);

        if (titleView != null && fitTitleText) {
            // Example: a 48 px layout title with an 85 character text becomes 38.4 px (48 × 0.8).
            // A 70 character title keeps 48 px, because only lengths above 70 shrink.
            final int length = item.getTitle().length();
            final float resize = (length > 70) ? 0.8f : 1.0f;
            final float newSize = titleTextSize * resize;
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
        }

        if (showLogo) {
            // The current bitmap is set right away and may be null; the listener applies the image
            // when the loader delivers it.
            logoLoader.loadImage(logoUrl, logoImage);
            logoView.setImageBitmap(logoImage.getBitmap());
            logoImage.addListener(logoImageListener);
        }

        if (photoView != null) {
            // The photo is requested by item.getAltText(). Until the loader holds a bitmap, the
            // item's own bitmap is shown.
            photoLoader.loadImage(item.getAltText(), photoImage);

            final Bitmap image = photoImage.getBitmap();
            photoView.setImageBitmap(image != null ? image : item.getBitmap());
            photoImage.addListener(photoImageListener);

            if (showBacklight && backlightView != null) {
            }
        }

        // The like state is restored from item.isLoading, and dislike is always drawn off after a
        // bind.
        moreSelected = item.isLoading;
        setFeedbackIcon(moreButton, moreSelected);
        setFeedbackTextColor(moreText, moreSelected);

        setFeedbackIcon(lessButton, false);
        setFeedbackTextColor(lessText, false);

        updateCardAlpha();
    }

    /**
     * Loads are cancelled and listeners removed before the holders are cleared, so no callback for
     * this item can change the views afterwards.
     */
    @Override
    protected void clearContent() {
        setTag(null);

        moreButton.setTag(null);
        lessButton.setTag(null);

        if (logoView != null) {
            logoLoader.cancelImage(logoImage);
            logoImage.removeListener(logoImageListener);
            logoImage.clear();
            logoView.setImageBitmap(null);
        }

        if (photoView != null) {
            photoLoader.cancelImage(photoImage);
            photoImage.removeListener(photoImageListener);
            photoImage.clear();
            photoView.setImageBitmap(null);
        }

        resetAnimations();
    }

    @Override
    protected void onRefresh(boolean force) {
        resetAnimations();
        resetPullAnimation();
    }

    /**
     * LessToFront restores the feedback icons and slides the card back in. The base show() resets
     * transition to None only after this runs.
     */
    @Override
    protected void prepareShow() {
        if (item.transition == FeedListData.Item.Trans.LessToFront) {
            restoreFeedbackState();
            animateCardIn();
        }
    }

    @Override
    protected void onPullReset() {
        updateCardAlpha();
        restoreFeedbackState();
    }

    /**
     * The report runs 800 ms after the visibility change, so the card may have been unbound
     * meanwhile; item is checked for that case.
     */
    @Override
    protected void onShow() {
        if (item != null) {
            feedController.onItemShown(item);
        }
    }

    @Override
    protected void onPeek() {
        if (item != null) {
            feedController.onItemPeeked(item);
        }
    }

    private void updateCardAlpha() {
        cardRoot.setAlpha(getItemAlpha());
    }

    private void restoreFeedbackState() {
        moreSelected = item.isLoading;
        setFeedbackIcon(moreButton, moreSelected);
        setFeedbackTextColor(moreText, moreSelected);

        setFeedbackIcon(lessButton, false);
        setFeedbackTextColor(lessText, false);
    }

    /**
     * Clears the slide and the button scales but not the card alpha. Callers set alpha separately
     * through updateCardAlpha or animateCardIn.
     */
    private void resetAnimations() {
        cardRoot.animate().cancel();
        cardRoot.setTranslationY(0.0F);

        moreButton.animate().cancel();
        moreButton.setScaleX(1.0f);
        moreButton.setScaleY(1.0f);

        lessButton.animate().cancel();
        lessButton.setScaleX(1.0f);
        lessButton.setScaleY(1.0f);

    }

    /**
     * The card starts transparent and 50 px up, then over 100 ms it slides to 0 while fading to
     * the item alpha (1 or 0.2). The listener is cleared so no hide report fires.
     */
    private void animateCardIn() {
        cardRoot.setAlpha(0.0f);
        cardRoot.setTranslationY(-50.0F);
        cardRoot.animate().alpha(getItemAlpha()).translationY(0.0F).setDuration(animDuration).setListener(null).start();
    }

    /**
     * Fades from the item alpha to 0; rootHideListener reports the card hidden when the fade ends.
     */
    private void animateCardOut() {
        cardRoot.setAlpha(getItemAlpha());
        cardRoot.animate().alpha(0.0F).setDuration(animDuration).setListener(rootHideListener).start();
    }

    private void toggleMore() {
        // The new state is the opposite of item.isLoading, not of moreSelected, so it follows the
        // item flag rather than the last drawn state.
        moreSelected = !item.isLoading;

        setFeedbackIcon(moreButton, moreSelected);
        setFeedbackTextColor(moreText, moreSelected);

        // The cancel and translation reset undo a bounce that may have left the button 40 px up.
        moreButton.animate().cancel();
        moreButton.setTranslationY(0.0F);
        moreButton.setScaleX(1.2f);
        moreButton.setScaleY(1.2f);
        moreButton.animate().scaleX(1.0f).scaleY(1.0f).setDuration(animDuration).setListener(moreAnimEndListener).start();
    }

    private void onLessClicked() {
        // Dislike turns the like off and highlights the dislike; the button then shrinks from 1.2
        // to 1.0 before reporting.
        moreSelected = false;
        setFeedbackIcon(moreButton, false);
        setFeedbackTextColor(moreText, false);

        setFeedbackIcon(lessButton, true);
        setFeedbackTextColor(lessText, true);

        lessButton.setScaleX(1.2f);
        lessButton.setScaleY(1.2f);
        lessButton.animate().scaleX(1.0f).scaleY(1.0f).setDuration(animDuration).setListener(lessAnimEndListener).start();
    }

    private void setFeedbackIcon(ImageView icon, boolean on) {
        if (icon != null) {
            // Four-way choice by on/off and by isMarkedByServer. With no item bound, the plain
            // icons are used.
            int iconResId = on ? (item != null && item.isMarkedByServer ? likeOnReadIcon : likeOnIcon) : (item != null && item.isMarkedByServer ? likeOffReadIcon : likeOffIcon);
            icon.setImageResource(iconResId);
        }
    }

    private void setFeedbackTextColor(TextView text, boolean on) {
        if (text != null) {
            int textColor = on ? (item != null && item.isMarkedByServer ? likeOnReadTextColor : likeOnTextColor) : (item != null && item.isMarkedByServer ? likeOffReadTextColor : likeOffTextColor);
            text.setTextColor(textColor);
        }
    }

    protected float getItemAlpha() {
        // Server-marked items are dimmed to 0.2; every other item, and an unbound card, uses full
        // alpha.
        return item != null && item.isMarkedByServer ? 0.2F : 1.0f;
    }

    protected boolean hasLogoLink(final String logoUrl) {
        // Null and empty URLs both count as no logo.
        return !TextUtils.isEmpty(logoUrl);
    }

    protected ImageView findBacklightView() {
        ViewParent parent = getParent();

        if (parent != null) {
            parent = parent.getParent();

            if (parent instanceof ViewGroup) {
                return (ImageView) ((ViewGroup) parent).findViewById(R.id.zen_card_backlight);
            }
        }

        return null;
    }

    /**
     * Second half of the bounce: it clears itself and returns the button to rest over 200 ms.
     */
    public AnimatorListenerAdapter moreAnimListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(final Animator animation) {
            moreButton.animate().setListener(null).setDuration(200).scaleX(1.0f).scaleY(1.0f).translationY(0.0F).start();
        }
    };

    public AnimatorListenerAdapter lessAnimListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(final Animator animation) {
            lessButton.animate().setListener(null).setDuration(200).scaleX(1.0f).scaleY(1.0f).translationY(0.0F).start();
        }
    };

    public void bounceFeedbackButtons() {
        // Both buttons grow to 1.2 and rise 40 px over 160 ms, the dislike button 40 ms later,
        // then their listeners bring them back.
        moreButton.animate().setDuration(160).scaleX(1.2f).scaleY(1.2f).translationY(-40.0F).setListener(moreAnimListener).start();
        lessButton.animate().setDuration(160).scaleX(1.2f).scaleY(1.2f).translationY(-40.0F).setListener(lessAnimListener).setStartDelay(40).start();
    }

    /**
     * Null-tolerant helpers, because several child views are optional in the layout.
     */
    private static void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    private static void setTextValue(TextView tv, String value) {
        if (tv != null) {
            tv.setText(value);
        }
    }

    public void setPullProgress(float progress) {
        // The animator is created on the first progress update, so resetPullAnimation does nothing
        // before any pull.
        if (pullUpAnimator == null) {
            pullUpAnimator = new CardPullUpAnimator(this);
        }

        pullUpAnimator.setProgress(progress);
    }

    public void resetPullAnimation() {
        if (pullUpAnimator != null) {
            pullUpAnimator.reset();
        }
    }
}
