/*
 * Pairs a request status with the ads it produced. Instances are built only through the two
 * factories, and a status-only result carries null ads.
 */
package com.yandex.common.ads;

import java.util.List;

class RequestResult {

    final RequestStatus status;
    final List<INativeAd> ads;

    private RequestResult(final RequestStatus status, final List<INativeAd> ads) {
        this.status = status;
        this.ads = ads;
    }

    static RequestResult of(final RequestStatus status) {
        return ofWithAds(status, null);
    }

    static RequestResult ofWithAds(final RequestStatus status, final List<INativeAd> ads) {
        return new RequestResult(status, ads);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("[ status: ").append(status).append(", ");
        // Null ads print as a count of 0, as they do for results built with of.
        sb.append("ads count: ").append(ads == null ? 0 : ads.size()).append(" ]");
        return sb.toString();
    }
}
