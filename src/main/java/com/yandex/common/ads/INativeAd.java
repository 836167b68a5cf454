/*
 * Defines the contract that the cache and the managers use for a loaded native ad of any provider.
 */
package com.yandex.common.ads;

public interface INativeAd {

    String getPlacementId();

    Object getAd();

    void markViewed();

    boolean isViewed();

    long getLoadTime();

    String getProvider();

    void destroy();
}
