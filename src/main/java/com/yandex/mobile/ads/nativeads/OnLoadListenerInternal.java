/*
 * Extends the image ad load listener with callbacks for a loaded NativeAdUnit and for a promo ad
 * delivered as a NativeGenericAd. The nested SimpleOnLoadListenerInternal gives each of its six
 * overrides an empty body. This covers the content, app install, image and failure callbacks too,
 * so a subclass overrides only those it needs.
 */
package com.yandex.mobile.ads.nativeads;

import com.yandex.mobile.ads.AdRequestError;

/**
 * Listener for loading of native ad units and promo ads.
 */

public interface OnLoadListenerInternal extends NativeAdLoader.OnImageAdLoadListener {

    void onNativeAdUnitLoaded(NativeAdUnit nativeAdUnit);

    void onPromoAdLoaded(NativeGenericAd nativeAd);

    class SimpleOnLoadListenerInternal implements OnLoadListenerInternal {

        @Override
        public void onNativeAdUnitLoaded(final NativeAdUnit nativeAdUnit) {

        }

        @Override
        public void onPromoAdLoaded(final NativeGenericAd nativeAd) {

        }

        @Override
        public void onContentAdLoaded(final NativeContentAd nativeContentAd) {

        }

        @Override
        public void onAppInstallAdLoaded(final NativeAppInstallAd nativeAppInstallAd) {

        }

        @Override
        public void onImageAdLoaded(final NativeImageAd nativeImageAd) {

        }

        @Override
        public void onAdFailedToLoad(final AdRequestError error) {
        }
    }
}
