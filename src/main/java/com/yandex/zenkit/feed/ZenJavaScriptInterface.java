package com.yandex.zenkit.feed;

/**
 * Marks the object that a zen page (onboarding, browsing, a service page) gets as its "ZENKIT"
 * JavaScript interface; its methods carry @JavascriptInterface.
 */
public interface ZenJavaScriptInterface {
}
