/*
 * A sponsored card for the admob provider. It chooses between the single and multi face layouts,
 * and after the parent binds ads it shows the header that matches the provider data's format.
 */
package com.yandex.zenkit.feed.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.yandex.common.ads.INativeAd;
import com.yandex.zenkit.R;

import java.util.List;

public class AdmobCardView extends SponsoredCardView {
    private View sponsoredHeaderSingle;
    private View sponsoredHeaderMulti;

    public AdmobCardView(Context context) {
        this(context, null);
    }

    public AdmobCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdmobCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looked up once after inflation. onBindAds uses both without null checks, so the layout
        // must contain them.
        sponsoredHeaderSingle = findViewById(R.id.sponsored_header_single);
        sponsoredHeaderMulti = findViewById(R.id.sponsored_header_multi);
    }

    @Override
    protected String getProvider() {
        return "admob";
    }

    @Override
    protected int getSingleFaceLayoutID() {
        return R.layout.yandex_zen_feed_face_ad_admob_single;
    }

    @Override
    protected int getMultiFaceLayoutID() {
        return R.layout.yandex_zen_feed_face_ad_admob_multi;
    }

    @Override
    protected void onBindAds(List<INativeAd> nativeAds) {
        super.onBindAds(nativeAds);

        // Only the exact format "single" shows the single header. Any other value, including null,
        // shows the multi header.
        boolean isSingle = "single".equals(providerData.format);
        sponsoredHeaderSingle.setVisibility(isSingle ? VISIBLE : GONE);
        sponsoredHeaderMulti.setVisibility(isSingle ? GONE : VISIBLE);
    }
}
