// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): loads native ads, and answers each request with "no ad" through the listener's failure callback.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.impl.ai;
import com.yandex.mobile.ads.impl.aj;

public class NativeAdLoader {

    public interface OnLoadListener {
        void onAdFailedToLoad(AdRequestError error);

        void onAppInstallAdLoaded(NativeAppInstallAd ad);

        void onContentAdLoaded(NativeContentAd ad);
    }

    public interface OnImageAdLoadListener extends OnLoadListener {
        void onImageAdLoaded(NativeImageAd ad);
    }

    /** The context of the requests. */
    protected final Context a;
    private final String blockId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnLoadListener listener;

    public NativeAdLoader(Context context, NativeAdLoaderConfiguration configuration) {
        this(context, configuration.getBlockId());
    }

    public NativeAdLoader(Context context, String blockId) {
        a = context;
        this.blockId = blockId;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.listener = listener;
    }

    public void setNativeAdLoadListener(OnImageAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        a(request, null, ai.AD, aj.AD);
    }

    public void cancelLoading() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Makes a request of the given kind; its answer comes later on the main thread. */
    protected final void a(AdRequest request, Object responseHandler, ai requestKind, aj adKind) {
        Log.i("Ads", "no ad for " + adKind + " " + requestKind + " of block " + blockId + " " + request.getParameters());
        // This stub answers every request only with a NO_FILL failure posted to the main thread,
        // never a loaded ad; the SDK fetches an ad and calls the matching loaded callback.
        handler.post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(AdRequestError.noFill(blockId));
            }
        });
    }
}
