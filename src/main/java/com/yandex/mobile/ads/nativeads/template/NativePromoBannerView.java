/*
 * Builds a horizontal promo-banner layout in code and fills it from a NativeGenericAd. The layout
 * is an action button, an icon, then a column holding the title and domain, a media image, a
 * warning and a row of two text buttons. initialize() creates the whole tree hidden and styled
 * from a default PromoBannerAppearance. setAd() binds the ad, hides or shows children by layout
 * kind and close-button type, then reveals the content. onMeasure() resets the content margins and
 * the media size on each pass, using the PromoBannerLayoutHelper that setAd created; an
 * image-loading listener, kept only while attached, tells PromoBannerBinder when images finish.
 */
package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.mobile.ads.impl.DensityUtils;
import com.yandex.mobile.ads.impl.TextViewStyler;
import com.yandex.mobile.ads.nativeads.BaseNativeAdView;
import com.yandex.mobile.ads.nativeads.NativeAdAssetsInternal;
import com.yandex.mobile.ads.nativeads.NativeAdContent;
import com.yandex.mobile.ads.nativeads.NativeAdException;
import com.yandex.mobile.ads.nativeads.NativeAdImage;
import com.yandex.mobile.ads.nativeads.NativeAdImageLoadingListener;
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder;
import com.yandex.mobile.ads.nativeads.NativeCloseButton;
import com.yandex.mobile.ads.nativeads.NativeGenericAd;
import com.yandex.mobile.ads.nativeads.template.appearance.ButtonAppearance;
import com.yandex.mobile.ads.nativeads.template.appearance.PromoBannerAppearance;

/**
 * View that renders a native ad as a promo banner.
 */
public final class NativePromoBannerView extends BaseNativeAdView<NativeAdContent> {

    /**
     * One-shot callback: on finish it unregisters itself from the current ad before notifying the
     * binder. A later image load only reaches the binder if the listener is added again, as setAd
     * and onAttachedToWindow do.
     */
    private final NativeAdImageLoadingListener imageLoadingListener = new NativeAdImageLoadingListener() {
        @Override
        public void onFinishLoadingImages() {
            if (nativeAd != null) {
                nativeAd.removeImageLoadingListener(this);
            }

            // Runs even when nativeAd is null; promoBannerBinder is created in initialize, which
            // every constructor calls.
            promoBannerBinder.onImagesLoaded();
        }
    };

    /**
     * Null until setAd gets past reading the assets; onMeasure skips all custom sizing while it is
     * null.
     */
    private PromoBannerLayoutHelper layoutHelper;
    private PromoBannerAppearance appearance;
    private PromoBannerBinder promoBannerBinder;
    private NativeAdAssetsInternal assets;
    private NativeGenericAd nativeAd;
    /**
     * Defaults to CLOSABLE; setPromoBannerType only stores the value, and onMeasure reads it on
     * the next measure pass.
     */
    private PromoBannerType bannerType = PromoBannerType.CLOSABLE;
    private TextViewStyler textStyler;

    /**
     * Holds the banner content.
     */
    private LinearLayout contentLayout;

    /**
     * Use these views to show ad.
     */
    private Button actionButton;
    private ImageView iconView;
    private TextView titleView;
    private TextView domainView;
    private ImageView mediaView;
    private TextView warningView;
    private TextView textCloseButton;
    private TextView secondaryTextView;

    public NativePromoBannerView(final Context context) {
        super(context);
        initialize();
    }

    public NativePromoBannerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public NativePromoBannerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    /**
     * Passing the instance already set does nothing. If bindView throws NativeAdException, the
     * remaining steps are skipped and the content keeps its previous visibility (hidden for a
     * first ad), while nativeAd, assets and layoutHelper already refer to the new ad.
     */
    public void setAd(final NativeGenericAd genericAd) {
        if (nativeAd != genericAd) {
            try {
                if (nativeAd != null) {
                    // Detach from the previous ad so its image completion no longer reaches this
                    // view's binder.
                    nativeAd.removeImageLoadingListener(imageLoadingListener);
                }

                genericAd.addImageLoadingListener(imageLoadingListener);
                nativeAd = genericAd;
                this.assets = (NativeAdAssetsInternal) genericAd.getAdAssets();
                this.layoutHelper = new PromoBannerLayoutHelper(this.assets);

                ((NativeAdViewBinder) genericAd).bindView(this);

                // In image layout the text parts are hidden; otherwise each keeps the visibility
                // it had after bindView, so a title hidden by binding stays hidden either way.
                final boolean imageLayout = layoutHelper.isImageLayout();
                titleView.setVisibility(imageLayout ? GONE : titleView.getVisibility());
                warningView.setVisibility(imageLayout ? GONE : warningView.getVisibility());
                iconView.setVisibility(imageLayout ? GONE : iconView.getVisibility());
                textCloseButton.setVisibility(imageLayout ? GONE : textCloseButton.getVisibility());
                secondaryTextView.setVisibility(imageLayout ? GONE : secondaryTextView.getVisibility());

                // Close-button visibility depends only on the asset's type, not on the layout:
                // IMAGE shows actionButton, TEXT shows textCloseButton, and no close button hides
                // both. This replaces the textCloseButton visibility chosen just above.
                final NativeCloseButton closeButton = assets.getCloseButton();
                final boolean isImageClose = closeButton != null && NativeCloseButton.CloseButtonType.IMAGE == closeButton.getType();
                actionButton.setVisibility(isImageClose ? VISIBLE : GONE);
                final boolean isTextClose = closeButton != null && NativeCloseButton.CloseButtonType.TEXT == closeButton.getType();
                textCloseButton.setVisibility(isTextClose ? VISIBLE : GONE);

                // Content was hidden in initialize and is shown only after binding succeeded.
                contentLayout.setVisibility(VISIBLE);

                // Called last, after bindView and all visibility changes for the new ad.
                promoBannerBinder.onAdChanged();

            } catch (final NativeAdException ignored) {
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-adds the listener so images that finish after re-attachment still reach the binder.
        if (nativeAd != null) {
            nativeAd.addImageLoadingListener(imageLoadingListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Removed before super, so a detached view gets no image callbacks.
        if (nativeAd != null) {
            nativeAd.removeImageLoadingListener(imageLoadingListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Before any ad is set there is no helper, and the view measures with the layout built in
        // initialize.
        if (layoutHelper != null) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);

            final TextView closeButtonView = getCloseButtonView();
            // NON_CLOSABLE hides whichever view getCloseButtonView picks; CLOSABLE leaves its
            // visibility as setAd set it.
            closeButtonView.setVisibility(
                    PromoBannerType.NON_CLOSABLE.equals(bannerType) ? GONE : closeButtonView.getVisibility());

            // Left margin is the left content padding (16 dp by default) only when the helper asks
            // for it, else 0. The right padding always applies, and top and bottom are fixed at 15
            // dp.
            int leftMargin = layoutHelper.hasLeftContentPadding(bannerType)
                    ? DensityUtils.dpToPx(getContext(), appearance.getBannerAppearance().getContentPadding().getLeft()) : 0;

            int rightMargin = DensityUtils.dpToPx(getContext(), appearance.getBannerAppearance().getContentPadding().getRight());
            int topMargin = DensityUtils.dpToPx(getContext(), 15f);
            int bottomMargin = DensityUtils.dpToPx(getContext(), 15f);

            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Fresh params are set on every pass, so
            // the margins follow bannerType changes without rebuilding the tree.
            FrameLayout.LayoutParams contentLayoutParams = new FrameLayout.LayoutParams(-1, -2);
            contentLayoutParams.leftMargin = leftMargin;
            contentLayoutParams.rightMargin = rightMargin;
            contentLayoutParams.topMargin = topMargin;
            contentLayoutParams.bottomMargin = bottomMargin;

            contentLayout.setLayoutParams(contentLayoutParams);
            contentLayout.invalidate();

            // Outside image layout the media view gets 0 by 0, so it takes no space.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);

            if (layoutHelper.isImageLayout()) {
                NativeAdImage image = assets.getImage();
                int mediaWidth = image.getWidth();
                int mediaHeight = image.getHeight();

                final int rightPadding = DensityUtils.dpToPx(getContext(),
                        appearance.getBannerAppearance().getContentPadding().getRight());
                final int leftPadding = DensityUtils.dpToPx(getContext(),
                        appearance.getBannerAppearance().getContentPadding().getLeft());
                // With a close-button offset the left inset is fixed at 32 dp, the action button's
                // minimum width; otherwise the left content padding is used.
                final int finalLeftPadding = layoutHelper.hasCloseButtonOffset(bannerType)
                        ? DensityUtils.dpToPx(getContext(), 32f) : leftPadding;
                // Width left for media is the measured width minus both insets. Example: 360 px
                // with insets of 64 px and 32 px leaves 264 px.
                width = width - finalLeftPadding - rightPadding;
                // A zero image width skips scaling, which avoids dividing by zero, and the image's
                // own size is used.
                final boolean imageCrop = mediaWidth != 0;

                if (imageCrop) {
                    // Height is scaled by the same factor as width to keep the aspect ratio.
                    // Example: a 600x300 image fitted to 264 px becomes 264 by round(300 * 264 /
                    // 600) = 132.
                    mediaHeight = Math.round(mediaHeight * ((float) width / mediaWidth));
                    mediaWidth = width;
                }

                layoutParams = new LinearLayout.LayoutParams(mediaWidth, mediaHeight);
            }
            mediaView.setLayoutParams(layoutParams);
        }
        // super runs last so the children are measured with the params set above.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Sets the banner type to display.
     *
     * @param bannerType {@link PromoBannerType}
     */
    public void setPromoBannerType(final PromoBannerType bannerType) {
        this.bannerType = bannerType;
    }

    final TextView getDomainView() {
        return domainView;
    }

    final TextView getWarningView() {
        return warningView;
    }

    final TextView getSecondaryTextView() {
        return secondaryTextView;
    }

    /**
     * Returns textCloseButton only when the ad's close button is of TEXT type. Before setAd, with
     * no close button, or with IMAGE type, it returns actionButton.
     */
    final TextView getCloseButtonView() {
        TextView closeButton = actionButton;
        if (assets != null) {
            final NativeCloseButton nativeCloseButton = assets.getCloseButton();
            if (nativeCloseButton != null && NativeCloseButton.CloseButtonType.TEXT == nativeCloseButton.getType()) {
                closeButton = textCloseButton;
            }
        }
        return closeButton;
    }

    final ImageView getMediaView() {
        return mediaView;
    }

    final TextView getTitleView() {
        return titleView;
    }

    final ImageView getIconView() {
        return iconView;
    }

    /**
     * Order matters: appearance must exist before the create methods read it. The binder is made
     * after createContentLayout because it takes iconView and mediaView, which are null until
     * then.
     */
    private void initialize() {
        final PromoBannerAppearance.Builder builder = new PromoBannerAppearance.Builder();
        appearance = builder.build();
        textStyler = new TextViewStyler();

        contentLayout = createContentLayout();
        // Stays hidden until setAd binds an ad.
        contentLayout.setVisibility(GONE);
        addView(contentLayout, new ViewGroup.LayoutParams(-1, -2));

        this.promoBannerBinder = new PromoBannerBinder(iconView, mediaView);
        applyBannerAppearance();
    }

    private LinearLayout createContentLayout() {
        final LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setBaselineAligned(false);

        actionButton = createActionButton();
        iconView = createIconView();

        final View bodyLayout = createBodyLayout();

        // Child order gives the left-to-right layout: action button, icon, then the body column.
        linearLayout.addView(actionButton);
        linearLayout.addView(iconView);
        linearLayout.addView(bodyLayout);

        return linearLayout;
    }

    private Button createActionButton() {
        Button button;
        // borderlessButtonStyle exists from API 11; older devices get the default button style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            button = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        } else {
            button = new Button(getContext());
        }

        // Both setters are needed: setMinimumWidth sets the View minimum and setMinWidth the
        // TextView one. The 32 dp equals the close-button offset used in onMeasure.
        final int minWidth = DensityUtils.dpToPx(getContext(), 32f);
        button.setMinimumWidth(minWidth);
        button.setMinWidth(minWidth);

        // Wraps its width and fills the row height, with 15 dp top and bottom margins like the
        // content layout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -1);
        layoutParams.topMargin = DensityUtils.dpToPx(getContext(), 15f);
        layoutParams.bottomMargin = DensityUtils.dpToPx(getContext(), 15f);

        button.setLayoutParams(layoutParams);
        applyButtonBackground(button);

        return button;
    }

    private void applyButtonBackground(final Button button) {
        ButtonBackground buttonBackground = new ButtonBackground(getContext());
        // setBackground exists from API 16; older releases use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            button.setBackground(buttonBackground);
        } else {
            button.setBackgroundDrawable(buttonBackground);
        }
    }

    private ImageView createIconView() {
        final ImageView imageView = new ImageView(getContext());

        // Both sides take the icon width constraint's value, 48 dp with the default appearance, so
        // the icon box is square. Its margins come from the banner's image margins.
        final int maxWidth = DensityUtils.dpToPx(getContext(), appearance.getIconAppearance().getWidthConstraint().getValue());
        final int maxHeight = DensityUtils.dpToPx(getContext(), appearance.getIconAppearance().getWidthConstraint().getValue());

        final int leftMargin = DensityUtils.dpToPx(getContext(),
                appearance.getBannerAppearance().getImageMargins().getLeft());
        final int rightMargin = DensityUtils.dpToPx(getContext(),
                appearance.getBannerAppearance().getImageMargins().getRight());

        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(maxWidth, maxHeight);
        layoutParams.leftMargin = leftMargin;
        layoutParams.rightMargin = rightMargin;

        // adjustViewBounds with CENTER_CROP fills the fixed box without distortion, cropping what
        // overflows.
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(layoutParams);

        return imageView;
    }

    private View createBodyLayout() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);

        final View titleLayout = createTitleRow();
        final View buttonLayout = createCloseButtonRow();
        mediaView = createMediaView();
        warningView = createWarningView();

        // Vertical order: title row, media, warning, then the row of text buttons.
        linearLayout.addView(titleLayout);
        linearLayout.addView(mediaView);
        linearLayout.addView(warningView);
        linearLayout.addView(buttonLayout);

        return linearLayout;
    }

    private View createTitleRow() {
        final LinearLayout titleLayout = new LinearLayout(getContext());
        titleLayout.setGravity(Gravity.END);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

        titleView = createTitleView();
        domainView = createDomainView();

        titleLayout.addView(titleView);
        titleLayout.addView(domainView);

        return titleLayout;
    }

    private TextView createTitleView() {
        final TextView titleView = new TextView(getContext());

        // Zero width with weight 1 makes the title take all the space the domain leaves,
        // ellipsizing on one line.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2);
        layoutParams.weight = 1f;
        titleView.setLayoutParams(layoutParams);

        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMaxLines(1);

        TextViewStyler.applyAppearance(titleView, appearance.getTitleText());
        return titleView;
    }

    private TextView createDomainView() {
        final TextView domainView = new TextView(getContext());
        domainView.setEllipsize(TextUtils.TruncateAt.END);
        domainView.setMaxLines(1);
        // LengthFilter caps the domain at 10 characters; the ellipsis handles text that still does
        // not fit.
        domainView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.gravity = Gravity.FILL_VERTICAL;
        layoutParams.leftMargin = DensityUtils.dpToPx(getContext(), 4f);
        domainView.setLayoutParams(layoutParams);

        TextViewStyler.applyAppearance(domainView, appearance.getDomainText());
        return domainView;
    }

    private ImageView createMediaView() {
        final ImageView mediaView = new ImageView(getContext());
        mediaView.setAdjustViewBounds(true);
        mediaView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        mediaView.setLayoutParams(layoutParams);

        return mediaView;
    }

    private TextView createWarningView() {
        final TextView warningView = new TextView(getContext());
        warningView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));

        TextViewStyler.applyAppearance(warningView, appearance.getWarningText());
        return warningView;
    }

    private View createCloseButtonRow() {
        final LinearLayout buttonLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = DensityUtils.dpToPx(getContext(), 3f);
        buttonLayout.setLayoutParams(layoutParams);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);

        layoutParams = new LinearLayout.LayoutParams(-2, -2);
        // textCloseButton keeps 30 dp to its right, before secondaryTextView.
        layoutParams.rightMargin = DensityUtils.dpToPx(getContext(), 30f);
        // The text close button uses the secondary button appearance, and secondaryTextView uses
        // the action button appearance.
        textCloseButton = createButtonTextView(appearance.getSecondaryButtonAppearance());
        buttonLayout.addView(textCloseButton, layoutParams);

        secondaryTextView = createButtonTextView(appearance.getActionButtonAppearance());
        buttonLayout.addView(secondaryTextView, new LinearLayout.LayoutParams(-2, -2));

        return buttonLayout;
    }

    /**
     * The parameter shadows the appearance field, so styling comes from the ButtonAppearance
     * passed in.
     */
    private TextView createButtonTextView(final ButtonAppearance appearance) {
        final TextView textView = new TextView(getContext());
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);

        TextViewStyler.applyAppearance(textView, appearance.getTextAppearance());
        return textView;
    }

    private void applyBannerAppearance() {
        TextViewStyler.apply(this, appearance.getBannerAppearance());
    }

    /**
     * Banner type definition
     */
    public enum PromoBannerType {
        /**
         * Banner shows its close button
         */
        CLOSABLE,
        /**
         * Banner hides its close button
         */
        NON_CLOSABLE
    }

}
