/*
 * Holds publisher-supplied references to the child views that should show each asset of a generic
 * native ad. Each public setter only stores its view, replacing any earlier one, and nothing
 * checks for null, so a view never set comes back as null. The package-private getters a() through
 * p() return the fields in alphabetical order of their names. The three constructors mirror the
 * standard Android View constructors and pass their arguments unchanged to the superclass.
 */
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * <p>This class contains references to the views in the layout which will display the respective
 * assets of a generic native ad.</p>
 */
public final class NativeGenericAdView extends ad<l> {

    private TextView ageView;
    private TextView bodyView;
    private Button callToActionView;
    private Button closeButtonView;
    private TextView domainView;
    private ImageView faviconView;
    private Button feedbackView;
    private ImageView iconView;
    private MediaView mediaView;
    private ImageView imageView;
    private TextView priceView;
    /**
     * Stored as a plain View even though setRatingView only accepts a View that also implements
     * Rating; l() returns it as View, so code needing Rating must cast.
     */
    private View ratingView;
    private TextView reviewCountView;
    private TextView sponsoredView;
    private TextView titleView;
    private TextView warningView;

    /**
     * Each constructor only forwards to the superclass, and all asset view fields start as null
     * until their setters run.
     */
    public NativeGenericAdView(final Context context) {
        super(context);
    }

    public NativeGenericAdView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeGenericAdView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setAgeView(final TextView ageView) {
        this.ageView = ageView;
    }

    public final void setBodyView(final TextView bodyView) {
        this.bodyView = bodyView;
    }

    /**
     * <p>View of ad CTA (call to action).</p>
     *
     * @param callToActionView CTA button.
     */
    public final void setCallToActionView(final Button callToActionView) {
        this.callToActionView = callToActionView;
    }

    public final void setCloseButtonView(final Button closeButtonView) {
        this.closeButtonView = closeButtonView;
    }

    public final void setDomainView(final TextView domainView) {
        this.domainView = domainView;
    }

    public final void setFaviconView(final ImageView faviconView) {
        this.faviconView = faviconView;
    }

    public final void setFeedbackView(final Button feedbackView) {
        this.feedbackView = feedbackView;
    }

    public final void setIconView(final ImageView iconView) {
        this.iconView = iconView;
    }

    public final void setMediaView(final MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public final void setImageView(final ImageView imageView) {
        this.imageView = imageView;
    }

    public final void setPriceView(final TextView priceView) {
        this.priceView = priceView;
    }

    /**
     * The intersection bound is checked at compile time, so callers can only pass a view that is
     * both a View and a Rating.
     */
    public final <T extends View & Rating> void setRatingView(final T ratingView) {
        this.ratingView = ratingView;
    }

    public final void setReviewCountView(final TextView reviewCountView) {
        this.reviewCountView = reviewCountView;
    }

    public final void setSponsoredView(final TextView sponsoredView) {
        this.sponsoredView = sponsoredView;
    }

    public final void setTitleView(final TextView titleView) {
        this.titleView = titleView;
    }

    public final void setWarningView(final TextView warningView) {
        this.warningView = warningView;
    }

    /**
     * Because the getters follow alphabetical order rather than declaration order, i() returns the
     * image view and j() the media view, even though mediaView is declared first.
     */
    final TextView a() {
        return ageView;
    }

    final TextView b() {
        return bodyView;
    }

    final Button c() {
        return callToActionView;
    }

    final Button d() {
        return closeButtonView;
    }

    final TextView e() {
        return domainView;
    }

    final ImageView f() {
        return faviconView;
    }

    final Button g() {
        return feedbackView;
    }

    final ImageView h() {
        return iconView;
    }

    final ImageView i() {
        return imageView;
    }

    final MediaView j() {
        return mediaView;
    }

    final TextView k() {
        return priceView;
    }

    final View l() {
        return ratingView;
    }

    final TextView m() {
        return reviewCountView;
    }

    final TextView n() {
        return sponsoredView;
    }

    final TextView o() {
        return titleView;
    }

    final TextView p() {
        return warningView;
    }

    /**
     * Keeps the superclass result unchanged; the override only makes the method final, with the
     * return type fixed to l by the class's generic argument.
     */
    @Override
    public final l getNativeAd() {
        return super.getNativeAd();
    }
}
