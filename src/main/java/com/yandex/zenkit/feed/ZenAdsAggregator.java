/*
 * Wraps one AdsAggregator created with lazy precaching. getNativeAds turns an ad item's provider
 * entry into an AdRequest keyed by the item, and destroyPlace frees what was requested for that
 * item. The open handler is passed straight through to the aggregator.
 */
package com.yandex.zenkit.feed;

import android.content.Context;

import com.yandex.common.ads.AdRequest;
import com.yandex.common.ads.CacheStrategy;
import com.yandex.common.ads.INativeAd;
import com.yandex.common.ads.aggregator.AdsAggregator;
import com.yandex.common.ads.aggregator.AdsOpenHandler;

import java.util.List;

/**
 * The feed's ads: an ad card's item names its providers with their placements, and the ads of a
 * provider are asked of the common AdsAggregator for the placement, bound to the item.
 */
public class ZenAdsAggregator {

    private final AdsAggregator aggregator;

    ZenAdsAggregator(Context context) {
        aggregator = new AdsAggregator(context, CacheStrategy.PRECACHE_LAZY);
    }

    void setOpenHandler(AdsOpenHandler handler) {
        aggregator.setOpenHandler(handler);
    }

    /**
     * The provider's ads for the item, or null when the item has no such provider or the provider
     * has none loaded yet (the first call starts their loading).
     */
    public List<INativeAd> getNativeAds(String provider, FeedListData.Item item) {
        Feed.ProviderData providerData = item.getProvider(provider);
        // An empty banner id counts as no placement, so no request is built.
        if (providerData == null || providerData.banner.id.isEmpty()) {
            return null;
        }
        // The item serves as the place, the key that destroyPlace releases later; a count of 0 or
        // below still asks for one ad, e.g. 0 becomes 1 while 3 stays 3.
        AdRequest request = AdRequest.newBuilder(providerData.banner.id)
                .setPlace(item)
                .setCount(Math.max(1, providerData.count))
                .build();
        return aggregator.getAds(provider, request);
    }

    void destroyPlace(FeedListData.Item item) {
        aggregator.destroyPlace(item);
    }
}
