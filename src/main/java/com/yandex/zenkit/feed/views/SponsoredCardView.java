/*
 * Binding runs in a fixed order. onSetup stores the controller and its aggregator. bindContent
 * asks for this provider's ads and, when they pass validateAds, inflates one face per ad into a
 * vertical container, then reports a show; clearContent reverses this. Subclasses supply the
 * provider name and the two face layouts, and may hook onBindAds and unbindAdChoices.
 */
package com.yandex.zenkit.feed.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.yandex.common.ads.INativeAd;
import com.yandex.zenkit.feed.Feed;
import com.yandex.zenkit.feed.FeedController;
import com.yandex.zenkit.feed.FeedListData;
import com.yandex.zenkit.feed.ZenAdsAggregator;
import com.yandex.zenkit.utils.MetricaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad card of one provider: the item's provider data names the placement, and the provider's
 * ads loaded for it are shown one face each, under the card's own views; the "single" format shows
 * only the first ad in the single face. With no valid ads the card shows nothing.
 */
public abstract class SponsoredCardView extends CardViewStub {

    protected Context context;
    protected Feed.ProviderData providerData;

    private ZenAdsAggregator adsAggregator;
    private FeedController controller;
    private LinearLayout facesContainer;
    /**
     * Kept in the same order as the faces in facesContainer, so clearContent can call clearAd on
     * each.
     */
    private final List<SponsoredCardFace> faces = new ArrayList<>();

    public SponsoredCardView(Context context) {
        this(context, null);
    }

    public SponsoredCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SponsoredCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected abstract String getProvider();

    protected abstract int getSingleFaceLayoutID();

    protected abstract int getMultiFaceLayoutID();

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        facesContainer = new LinearLayout(getContext());
        facesContainer.setOrientation(LinearLayout.VERTICAL);
        // Wrap-content height lets the container grow with the number of faces bound.
        addView(facesContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onSetup(FeedController controller) {
        this.controller = controller;
        this.context = controller.getContext();
        this.adsAggregator = controller.getAdsAggregator();
    }

    @Override
    protected void bindContent(FeedListData.Item item) {
        providerData = item.getProvider(getProvider());
        // Asked even when the item has no entry for this provider; the aggregator returns null
        // then, and nothing is bound or reported.
        List<INativeAd> ads = adsAggregator.getNativeAds(getProvider(), item);
        if (providerData != null && ads != null && validateAds(ads)) {
            bindAds(ads);
            onBindAds(ads);
            MetricaUtils.reportAdShow(providerData);
        } else if (providerData != null) {
            MetricaUtils.reportAdEmpty(providerData);
        }
    }

    @Override
    protected void clearContent() {
        // Ad choices go first, then each face releases its ad before the views are dropped, so no
        // face is removed while still bound.
        unbindAdChoices();
        for (SponsoredCardFace face : faces) {
            face.clearAd();
        }
        faces.clear();
        facesContainer.removeAllViews();
        providerData = null;
    }

    protected boolean validateAds(List<INativeAd> adsList) {
        // Subclasses may demand more. bindAds relies on at least one ad, since the single format
        // always reads index 0.
        return !adsList.isEmpty();
    }

    protected void bindAds(List<INativeAd> adsList) {
        boolean single = "single".equals(providerData.format);
        // With three ads, the single format inflates one single-layout face for the first ad; any
        // other format inflates three multi-layout faces, one per ad.
        int count = single ? 1 : adsList.size();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < count; i++) {
            SponsoredCardFace face = (SponsoredCardFace) inflater.inflate(
                    single ? getSingleFaceLayoutID() : getMultiFaceLayoutID(), facesContainer, false);
            // The loaders are set before bindAd, so the face can start its image loads from them.
            face.iconLoader = controller.getLogoLoader();
            face.coverLoader = controller.getImageLoader();
            facesContainer.addView(face);
            faces.add(face);
            face.bindAd(adsList.get(i));
        }
    }

    /** Told after the ads are bound. */
    protected void onBindAds(List<INativeAd> nativeAds) {
    }

    /** Takes away what a provider adds beside the faces (its "ad choices" mark). */
    protected void unbindAdChoices() {
    }
}
