/*
 * Lists the feed's loading, error, no-network, loaded and welcome states.
 */
package com.yandex.zenkit.feed;

public enum FeedState {
    IDLE,
    LOADING_CACHE,
    LOADING_NEW,
    LOADING_PREV,
    ERROR_NEW,
    ERROR_CONFIG,
    ERROR_PREV,
    ERROR_ONBOARD,
    NONET_NEW,
    NONET_PREV,
    NONET_ONBOARD,
    LOADED,
    WELCOME
}
