// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): qo, the base of the raw and VAST video ad views: each request is answered with "no ad"
// through the view's listeners.
package com.yandex.mobile.ads.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.AdEventListener;
import com.yandex.mobile.ads.AdRawListener;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.AdType;
import com.yandex.mobile.ads.VastVideoSize;

public abstract class qo extends FrameLayout {

    private final qp loader;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String blockId;
    private AdEventListener adEventListener;
    private AdRawListener adRawListener;
    private VastVideoSize adSize;
    private boolean openLinksInApp;

    public qo(Context context, AdType adType) {
        super(context);
        loader = a(context, adType);
    }

    /** Makes the loader of this view. */
    public abstract qp a(Context context, AdType adType);

    public qp a() {
        return loader;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public String getBlockId() {
        return blockId;
    }

    public void setAdEventListener(AdEventListener listener) {
        adEventListener = listener;
    }

    public AdEventListener getAdEventListener() {
        return adEventListener;
    }

    public void setAdRawListener(AdRawListener listener) {
        adRawListener = listener;
    }

    public AdRawListener getAdRawListener() {
        return adRawListener;
    }

    public void setAdSize(VastVideoSize adSize) {
        this.adSize = adSize;
    }

    public VastVideoSize getAdSize() {
        return adSize;
    }

    public void shouldOpenLinksInApp(boolean openLinksInApp) {
        this.openLinksInApp = openLinksInApp;
    }

    /**
     * The request argument is ignored here, while the SDK sends an ad request built from it; the
     * failure reaches the event listener only later, from a task posted to the main thread, and
     * never while this call is still running.
     */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "no " + loader.describe(blockId));
        handler.post(() -> {
            if (adEventListener != null) {
                adEventListener.onAdFailedToLoad(AdRequestError.noFill(blockId));
            }
        });
    }

    public void loadRawAd(AdRequest request) {
        Log.i("Ads", "no raw " + loader.describe(blockId));
        handler.post(() -> {
            if (adRawListener != null) {
                adRawListener.onAdFailedToLoad(AdRequestError.noFill(blockId));
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        adEventListener = null;
        adRawListener = null;
    }
}
