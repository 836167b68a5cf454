/*
 * Base view for one ad inside a sponsored card. Inflation finds the shared child views, the card
 * sets the two loaders, and then bindAd fills the views while clearAd undoes it. The two holders'
 * listeners cross-fade each bitmap they receive into the icon or cover view.
 */
package com.yandex.zenkit.feed.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.common.ads.INativeAd;
import com.yandex.common.loaders.images.AsyncImage;
import com.yandex.zenkit.R;
import com.yandex.zenkit.feed.FeedImageLoader;

/**
 * One ad of a sponsored card. A provider's face fills it from its native ad (bindAd) and releases
 * it (clearAd); the base finds the views that most layouts share (title, body, call to action,
 * icon, cover; each may be absent) and keeps the icon and cover images with their loaders.
 */
public abstract class SponsoredCardFace extends FrameLayout {

    /**
     * The context given to the constructor, used by the listeners for the cross-fade.
     */
    protected final Context context;

    protected TextView titleView;
    protected TextView bodyView;
    protected TextView callToActionView;
    protected ImageView iconView;
    protected ImageView coverView;

    /**
     * Not set in this class; SponsoredCardView assigns both loaders before it calls bindAd.
     */
    protected FeedImageLoader iconLoader;
    protected FeedImageLoader coverLoader;
    protected final AsyncImage iconHolder = new AsyncImage(false);
    protected final AsyncImage coverHolder = new AsyncImage(false);

    protected final AsyncImage.ImageListener iconListener = new AsyncImage.ImageListener() {
        @Override
        public void onImageChanged(AsyncImage image, Bitmap bitmap, Bitmap oldBitmap, boolean isStub) {
            // isStub and oldBitmap are not consulted: every new bitmap is cross-faded into the
            // icon view.
            CardUtils.crossFadeBitmap(context, bitmap, iconView);
        }
    };

    protected final AsyncImage.ImageListener coverListener = new AsyncImage.ImageListener() {
        @Override
        public void onImageChanged(AsyncImage image, Bitmap bitmap, Bitmap oldBitmap, boolean isStub) {
            CardUtils.crossFadeBitmap(context, bitmap, coverView);
        }
    };

    public SponsoredCardFace(Context context) {
        this(context, null);
    }

    public SponsoredCardFace(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SponsoredCardFace(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Lookups happen only after inflation, so these fields are null before it and stay null
        // for any id a layout lacks.
        titleView = (TextView) findViewById(R.id.card_title);
        bodyView = (TextView) findViewById(R.id.card_body);
        callToActionView = (TextView) findViewById(R.id.card_action);
        iconView = (ImageView) findViewById(R.id.card_icon);
        coverView = (ImageView) findViewById(R.id.card_cover);
    }

    protected abstract void bindAd(INativeAd ad);

    protected abstract void clearAd();
}
