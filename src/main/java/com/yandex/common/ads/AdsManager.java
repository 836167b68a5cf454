/*
 * Contract for an ad source: init, clear, release place, fetch ads.
 */
package com.yandex.common.ads;

import java.util.List;

public interface AdsManager {

    void init();

    void clear();

    void destroyPlace(Object place);

    /**
     * The request carries placement, place, strategy, count, TTL and params.
     */
    List<INativeAd> getAdsForPlace(AdRequest request);
}
