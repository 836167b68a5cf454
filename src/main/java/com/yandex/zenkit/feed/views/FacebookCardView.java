/*
 * Facebook ad card that adds the network's AdChoices badge for the first ad to a dedicated
 * container, alongside the base card binding. The container is found once after inflation. bindAds
 * inserts a new badge at index 0, and unbindAdChoices removes it.
 */
package com.yandex.zenkit.feed.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.yandex.common.ads.INativeAd;
import com.yandex.zenkit.R;

import java.util.List;

public class FacebookCardView extends SponsoredCardView {

    private AdChoicesView adChoicesView;
    private FrameLayout cardChoicesContainer;

    public FacebookCardView(Context context) {
        this(context, null);
    }

    public FacebookCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FacebookCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String getProvider() {
        return "facebook";
    }

    @Override
    protected int getSingleFaceLayoutID() {
        return R.layout.yandex_zen_feed_face_ad_facebook_single;
    }

    @Override
    protected int getMultiFaceLayoutID() {
        return R.layout.yandex_zen_feed_face_ad_facebook_multi;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Needs a FrameLayout with id card_choices in the inflated layout; bindAds and
        // unbindAdChoices use it without a null check.
        cardChoicesContainer = (FrameLayout)findViewById(R.id.card_choices);
    }

    @Override
    protected void bindAds(List<INativeAd> adsList) {
        super.bindAds(adsList);
        // Expects a non-empty list whose first item wraps a Facebook NativeAd; an empty list
        // throws here.
        Object ad = adsList.get(0).getAd();
        adChoicesView = new AdChoicesView(context, (NativeAd) ad, false);
        // Index 0 puts the badge before the container's other children.
        cardChoicesContainer.addView(adChoicesView, 0);
    }

    @Override
    protected void unbindAdChoices() {
        super.unbindAdChoices();
        if (adChoicesView != null) {
            cardChoicesContainer.removeView(adChoicesView);
        }
    }
}
