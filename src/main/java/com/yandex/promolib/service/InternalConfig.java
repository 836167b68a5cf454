package com.yandex.promolib.service;

import android.content.ContentValues;
import android.os.Bundle;

/**
 * Settings carried across processes as one ContentValues parcelable stored under a single Bundle
 * key.
 */
public class InternalConfig {
    private final ContentValues mParamsMapping;
    private final static String EXTRAS_INTERNAL_CONFIG_KEY = "extras_internal_config_key";

    public static final String INTERNAL_CONFIG_KEY_SCREEN_ORIENTATION = "screen_orientation";


    public InternalConfig() {
        this(new ContentValues());
    }

    private InternalConfig(final ContentValues mapping) {
        mParamsMapping = mapping;
    }

    public static InternalConfig getFromBundle(final Bundle bundle) {
        ContentValues mapping = bundle.getParcelable(EXTRAS_INTERNAL_CONFIG_KEY);
        // Returns null rather than an empty config when the bundle lacks the key.
        return mapping != null ? new InternalConfig(mapping) : null;
    }

    public void addToBundle(final Bundle bundle) {
        bundle.putParcelable(EXTRAS_INTERNAL_CONFIG_KEY, mParamsMapping);
    }

    public int getScreenOrientation() {
        Integer value = mParamsMapping.getAsInteger(INTERNAL_CONFIG_KEY_SCREEN_ORIENTATION);
        // A missing orientation reads as 0.
        return value != null ? value : 0;
    }


    /**
     * Returns this so that setters can be chained.
     */
    public InternalConfig setScreenOrientation(final int orientation) {
        mParamsMapping.put(INTERNAL_CONFIG_KEY_SCREEN_ORIENTATION, orientation);
        return this;
    }
}
