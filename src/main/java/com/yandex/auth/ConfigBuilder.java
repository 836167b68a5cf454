/*
 * Serializes a config to JSON bytes through toBytes and places them on an intent under
 * ConfigData's bundle key.
 */
package com.yandex.auth;

import android.content.Intent;

/**
 * Hands a client's config to the account manager's screens.
 */
public class ConfigBuilder {

    /**
     * The screens read it back with AmConfig.fromBundle(intent.getExtras()).
     */
    public static void putToIntent(AmConfig config, Intent intent) {
        intent.putExtra(ConfigData.BUNDLE_KEY, config.toBytes());
    }
}
