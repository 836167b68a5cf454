package com.yandex.zenkit.config;

/**
 * Callback receiving callbacks about theme resource change.
 */
public interface IZenThemeListener {

}
