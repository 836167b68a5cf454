/*
 * Keeps internal settings as a key–value ContentValues map, carried inside a Bundle under one
 * private key. addToBundle stores the map, and getFromBundle builds an instance around the map it
 * finds there. Typed getters return 0 when a key is absent, and setters return this so calls can
 * be chained.
 */
package com.yandex.promolib.service;

import android.content.ContentValues;
import android.os.Bundle;

public class InternalConfig {
    private final ContentValues mParamsMapping;
    /**
     * This key is private, so only getFromBundle and addToBundle use this entry; a bundle filled
     * any other way yields null from getFromBundle.
     */
    private final static String EXTRAS_INTERNAL_CONFIG_KEY = "extras_internal_config_key";

    public static final String INTERNAL_CONFIG_KEY_SCREEN_ORIENTATION = "screen_orientation";
    public static final String INTERNAL_CONFIG_KEY_BANNER_LIMIT = "banner_limit";
    public static final String INTERNAL_CONFIG_KEY_LAST_ACTIVE_TIME = "last_active_time";
    public static final String INTERNAL_CONFIG_KEY_DEVICE_ID = "device_id";
    public static final String INTERNAL_CONFIG_KEY_ADVERTISING_ID = "advertising_id";


    public InternalConfig() {
        this(new ContentValues());
    }

    /**
     * Wraps the given map as is, so an instance made by getFromBundle reads the values stored in
     * the bundle.
     */
    private InternalConfig(final ContentValues mapping) {
        mParamsMapping = mapping;
    }

    public static InternalConfig getFromBundle(final Bundle bundle) {
        ContentValues mapping = bundle.getParcelable(EXTRAS_INTERNAL_CONFIG_KEY);
        // A bundle without the entry gives null rather than an empty config, so callers must check
        // the result.
        return mapping != null ? new InternalConfig(mapping) : null;
    }

    public void addToBundle(final Bundle bundle) {
        bundle.putParcelable(EXTRAS_INTERNAL_CONFIG_KEY, mParamsMapping);
    }

    public int getScreenOrientation() {
        Integer value = mParamsMapping.getAsInteger(INTERNAL_CONFIG_KEY_SCREEN_ORIENTATION);
        // An orientation that was never set reads as 0.
        return value != null ? value : 0;
    }


    public InternalConfig setScreenOrientation(final int orientation) {
        mParamsMapping.put(INTERNAL_CONFIG_KEY_SCREEN_ORIENTATION, orientation);
        return this;
    }

    /**
     * How many banners a foreground session may show; 0 (also when missing) means no limit.
     */
    public int getBannerLimit() {
        Integer value = mParamsMapping.getAsInteger(INTERNAL_CONFIG_KEY_BANNER_LIMIT);
        return value != null ? value : 0;
    }

    public InternalConfig setBannerLimit(final int limit) {
        mParamsMapping.put(INTERNAL_CONFIG_KEY_BANNER_LIMIT, limit);
        return this;
    }

    /**
     * Last active time, device id and advertising id can only be written here; no getter in this
     * class reads them back.
     */
    public InternalConfig setLastActiveTime(final long time) {
        mParamsMapping.put(INTERNAL_CONFIG_KEY_LAST_ACTIVE_TIME, time);
        return this;
    }

    public InternalConfig setDeviceId(final String deviceId) {
        mParamsMapping.put(INTERNAL_CONFIG_KEY_DEVICE_ID, deviceId);
        return this;
    }

    public InternalConfig setAdvertisingId(final String advertisingId) {
        mParamsMapping.put(INTERNAL_CONFIG_KEY_ADVERTISING_ID, advertisingId);
        return this;
    }
}
