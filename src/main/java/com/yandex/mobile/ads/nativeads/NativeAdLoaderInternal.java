/*
 * Adds two load methods that both hand the request to the inherited a(...), each with its own
 * helper and pair of ai and aj constants. Ad units use oj with AD_UNIT and AD. Promo ads use ol
 * with the block id read from the configuration at call time, plus AD and PROMO.
 */
package com.yandex.mobile.ads.nativeads;

import android.content.Context;

import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.impl.oj;
import com.yandex.mobile.ads.impl.ol;

public class NativeAdLoaderInternal extends NativeAdLoader {

    private final NativeAdLoaderConfiguration configuration;

    public NativeAdLoaderInternal(Context context, NativeAdLoaderConfiguration configuration) {
        super(context, configuration);
        this.configuration = configuration;
    }

    public void loadAdUnit(AdRequest adRequest) {
        a(adRequest, new oj(a), com.yandex.mobile.ads.impl.ai.AD_UNIT, com.yandex.mobile.ads.impl.aj.AD);
    }

    public void loadPromoAd(AdRequest adRequest) {
        final String blockId = configuration.getBlockId();
        a(adRequest, new ol(a, blockId), com.yandex.mobile.ads.impl.ai.AD, com.yandex.mobile.ads.impl.aj.PROMO);
    }
}
