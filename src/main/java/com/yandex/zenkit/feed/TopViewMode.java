/*
 * Plain constants with no fields or behavior; the declaration order fixes each mode's ordinal
 * value.
 */
package com.yandex.zenkit.feed;

/**
 * What ZenTopView shows: nothing yet, the feed, the welcome screen or its offline, waiting and
 * error footers, a page opened from the feed, the web onboarding or the native one.
 */
public enum TopViewMode {
    NONE,
    FEED,
    WELCOME,
    WAITING,
    OFFLINE,
    ERROR,
    BROWSING,
    WEBVIEWONBOARDING,
    NATIVEONBOARDING
}
