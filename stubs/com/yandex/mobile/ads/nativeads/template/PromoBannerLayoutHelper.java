// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): how a promo banner lays out its ad.
package com.yandex.mobile.ads.nativeads.template;

import com.yandex.mobile.ads.nativeads.NativeAdAssetsInternal;
import com.yandex.mobile.ads.nativeads.NativeCloseButton;

final class PromoBannerLayoutHelper {

    private final NativeAdAssetsInternal assets;

    PromoBannerLayoutHelper(NativeAdAssetsInternal assets) {
        this.assets = assets;
    }

    /** An ad with an image shows the image alone. */
    boolean isImageLayout() {
        return assets.getImage() != null;
    }

    /** An image close button of a closable banner stands left of the content. */
    boolean hasCloseButtonOffset(NativePromoBannerView.PromoBannerType type) {
        NativeCloseButton closeButton = assets.getCloseButton();
        return type == NativePromoBannerView.PromoBannerType.CLOSABLE && closeButton != null
                && closeButton.getType() == NativeCloseButton.CloseButtonType.IMAGE;
    }

    boolean hasLeftContentPadding(NativePromoBannerView.PromoBannerType type) {
        return !hasCloseButtonOffset(type);
    }
}
