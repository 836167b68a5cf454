package com.yandex.zenkit.config;

/**
 * Callback receiving callbacks about main settings change.
 */
public interface IZenConfigListener {

}
