/*
 * Immutable load settings for one placement, read from an optional Bundle. DirectAdsManager uses
 * it as the key of its loader map, so equal configs share one loader.
 */
package com.yandex.common.ads.direct;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class DirectAdsLoaderConfig {
    private final String placementId;
    private final boolean anyImages;
    private final boolean onlyApps;
    private final boolean preloadImages;
    private final String distrId;

    private DirectAdsLoaderConfig(String placementId, String distrId, boolean anyImages,
                                  boolean onlyApps, boolean preloadImages) {
        this.placementId = placementId;
        this.distrId = distrId;
        this.anyImages = anyImages;
        this.onlyApps = onlyApps;
        this.preloadImages = preloadImages;
    }

    /**
     * A null Bundle or a missing key leaves each flag false and distrId null.
     */
    public static DirectAdsLoaderConfig create(String placementId, @Nullable Bundle params) {
        boolean anyImages = params != null && params.getBoolean("any_images", false);
        boolean onlyApps = params != null && params.getBoolean("only_apps", false);
        boolean preloadImages = params != null && params.getBoolean("preload_image", false);
        String distrId = params != null ? params.getString("distr-id") : null;
        return new DirectAdsLoaderConfig(placementId, distrId, anyImages, onlyApps, preloadImages);
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getDistrId() {
        return distrId;
    }

    public boolean getAnyImages() {
        return anyImages;
    }

    public boolean getOnlyApps() {
        return onlyApps;
    }

    public boolean getPreloadImages() {
        return preloadImages;
    }

    /**
     * Equality compares the placement id and the three flags, with two null placement ids counting
     * as equal; this is what lets a repeated load reuse its loader.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DirectAdsLoaderConfig that = (DirectAdsLoaderConfig) o;

        if (anyImages != that.anyImages) return false;
        if (onlyApps != that.onlyApps) return false;
        if (preloadImages != that.preloadImages) return false;
        if (placementId != null ? !placementId.equals(that.placementId) : that.placementId != null)
            return false;

        return true;
    }

    /**
     * Combines the same fields as equals using the 31-multiplier scheme. For example, with a null
     * placement, anyImages true and the others false: 0, then 31*0+1=1, 31*1+0=31, and
     * 31*31+0=961.
     */
    @Override
    public int hashCode() {
        int result = placementId != null ? placementId.hashCode() : 0;
        result = 31 * result + (anyImages ? 1 : 0);
        result = 31 * result + (onlyApps ? 1 : 0);
        result = 31 * result + (preloadImages ? 1 : 0);
        return result;
    }
}
