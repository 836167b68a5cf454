/*
 * Describes one request for ads at a placement. It is built through the nested Builder, which
 * starts from defaults and copies its values into final fields on build. The optional place is
 * held only through a weak reference, and the params Bundle is cloned. Equality and hashing take
 * in every field.
 */
package com.yandex.common.ads;

import android.os.Bundle;
import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class AdRequest {

    /**
     * Reported together with the request through AdsManagerListener.onStatusChanged.
     */
    public enum Status {

        CACHE,

        ASSIGNED,

        LOADED,

        DUPLICATE,

        DELAYED,

        ERROR
    }

    /**
     * The Builder uses AVAILABLE unless setStrategy is called.
     */
    public enum Strategy {

        AVAILABLE,

        FILL_ALL
    }

    /**
     * The constructors are private, so this is the only way to create a request.
     */
    public static Builder newBuilder(String placementId) {
        return new Builder(placementId);
    }

    /** the placement id */
    final String placementId;

    /** the place to bind to */
    final WeakReference<Object> placeRef;

    /** loading strategy */
    final Strategy strategy;

    /** ads request params */
    final Bundle params;

    /** quantity of requested ads */
    final int count;

    /** ads time to live in ms */
    final long ttl;

    /** 12 hours by default */
    public static long defaultTtl = TimeUnit.HOURS.toMillis(12);

    /**
     * Values are copied from the builder at this moment, so later setter calls on the same builder
     * do not change a request that is already built.
     */
    private AdRequest(Builder b) {
        this.placementId = b.placementId;
        // A null place gives a null reference rather than a WeakReference to null. A non-null
        // place is not kept alive by this request.
        this.placeRef = b.place == null ? null : new WeakReference<Object>(b.place);
        this.strategy = b.strategy;
        // Bundle.clone makes a shallow copy of the mapping, so keys added to or removed from the
        // caller's Bundle afterwards do not show up here.
        this.params = b.params != null ? (Bundle) b.params.clone() : null;
        this.count = b.count;
        this.ttl = b.ttl;
    }

    public String getPlacementId() {
        return placementId;
    }

    public WeakReference<Object> getPlaceRef() {
        return placeRef;
    }

    public Strategy getStrategy() {
        return strategy;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("[ ");

        sb.append("placementId: ").append(placementId).append(", ");
        sb.append("placeRef: ").append(placeRef).append(", ");
        // get() returns null once the place has been garbage-collected, and that prints as "place:
        // null".
        if (placeRef != null) {
            sb.append("place: ").append(placeRef.get()).append(", ");
        }
        sb.append("strategy: ").append(strategy).append(", ");
        sb.append("count: ").append(count).append(", ");
        // The TTL is shown in seconds. For example, the 12-hour default of 43,200,000 ms prints as
        // 43200.
        sb.append("ttl (sec): ").append(TimeUnit.MILLISECONDS.toSeconds(ttl)).append(", ");
        sb.append("params: ").append(params).append(" ]");

        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        AdRequest that = (AdRequest) o;

        if (count != that.count)
            return false;
        if (ttl != that.ttl)
            return false;
        // Each reference field is compared null-safely: two nulls count as equal, and a null never
        // equals a non-null value.
        if (placementId != null ? !placementId.equals(that.placementId) : that.placementId != null)
            return false;
        if (placeRef != null ? !placeRef.equals(that.placeRef) : that.placeRef != null)
            return false;
        if (strategy != that.strategy)
            return false;
        return !(params != null ? !params.equals(that.params) : that.params != null);

    }

    @Override
    public int hashCode() {
        // The hash combines the same fields that equals compares, folding each into the total with
        // multiplier 31, so equal requests hash alike.
        int result = placementId != null ? placementId.hashCode() : 0;
        result = 31 * result + (placeRef != null ? placeRef.hashCode() : 0);
        result = 31 * result + (strategy != null ? strategy.hashCode() : 0);
        result = 31 * result + (params != null ? params.hashCode() : 0);
        result = 31 * result + count;
        // The long TTL is folded to an int by XOR-ing its high and low 32 bits. For 43,200,000 the
        // high half is 0, so it contributes 43,200,000 unchanged.
        result = 31 * result + (int) (ttl ^ (ttl >>> 32));
        return result;
    }

    /**
     * Mutable and chainable, because every setter returns this. It only carries values until
     * build().
     */
    public static class Builder {

        private final String placementId;

        private Object place;

        private Strategy strategy = Strategy.AVAILABLE;

        private Bundle params;

        /**
         * One ad is requested unless setCount says otherwise. No range check is done on the value.
         */
        private int count = 1;

        /**
         * The static defaultTtl is read when the Builder is created, so changing it affects only
         * builders made afterwards.
         */
        private long ttl = defaultTtl;

        private Builder(String placementId) {
            this.placementId = placementId;
        }

        public Builder setPlace(Object place) {
            this.place = place;
            return this;
        }

        public Builder setStrategy(@NonNull Strategy strategy) {
            this.strategy = strategy;
            return this;
        }

        public Builder setParams(Bundle params) {
            this.params = params;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setTtl(long ttl) {
            this.ttl = ttl;
            return this;
        }

        /**
         * Each call returns a new, independent request built from the current builder state.
         */
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
