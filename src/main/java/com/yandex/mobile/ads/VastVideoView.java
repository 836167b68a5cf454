/*
 * Ad view locked to the VASTVIDEO type: its only constructor passes AdType.VASTVIDEO to the
 * superclass. Its factory override builds a qq where RawView builds a plain qp. Every other public
 * method forwards its argument or result to the superclass unchanged and is only made final here,
 * so behaviour changes belong in the superclass rather than in these overrides.
 */
package com.yandex.mobile.ads;

import android.content.Context;

import com.yandex.mobile.ads.impl.qo;
import com.yandex.mobile.ads.impl.qp;
import com.yandex.mobile.ads.impl.qq;

/**
 * View that loads and displays VAST video ads.
 */
public final class VastVideoView extends qo {

    public VastVideoView(final Context context) {
        super(context, AdType.VASTVIDEO);
    }

    /**
     * The declared return type stays qp while the object built is a qq, made from the same context
     * and ad type arguments that RawView passes to qp.
     */
    @Override
    public final qp a(final Context context, final AdType adType) {
        return new qq(context, adType);
    }

    @Override
    public final void setBlockId(final String blockId) {
        super.setBlockId(blockId);
    }

    @Override
    public final String getBlockId() {
        return super.getBlockId();
    }

    @Override
    public final void setAdEventListener(final AdEventListener adEventListener) {
        super.setAdEventListener(adEventListener);
    }

    @Override
    public final AdEventListener getAdEventListener() {
        return super.getAdEventListener();
    }

    @Override
    public final void setAdRawListener(final AdRawListener adRawListener) {
        super.setAdRawListener(adRawListener);
    }

    @Override
    public final AdRawListener getAdRawListener() {
        return super.getAdRawListener();
    }

    @Override
    public final void loadAd(final AdRequest adRequest) {
        super.loadAd(adRequest);
    }

    @Override
    public final void loadRawAd(final AdRequest adRequest) {
        super.loadRawAd(adRequest);
    }

    @Override
    public final void setAdSize(final VastVideoSize adSize) {
        super.setAdSize(adSize);
    }

    @Override
    public final VastVideoSize getAdSize() {
        return super.getAdSize();
    }

    @Override
    public final void destroy() {
        super.destroy();
    }

    @Override
    public final void shouldOpenLinksInApp(final boolean shouldOpenLinksInApp) {
        super.shouldOpenLinksInApp(shouldOpenLinksInApp);
    }

    /**
     * Package-private, and identical to RawView's version: the three strings go unchanged to
     * whatever a() returns.
     */
    final void setAdRequestEnvironment(String abtUrl, String flags, String lang) {
        a().a(abtUrl, flags, lang);
    }
}
