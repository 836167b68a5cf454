/*
 * Fixed answers with no state: every flag is false and every key or placement id is null, so every
 * check reads as off or unset. The private constructor keeps the class from being instantiated.
 */
package com.yandex.common.app;

/**
 * The build settings of the common SDK parts: a release build, with no local logging, no ad
 * networks beyond the defaults and no own metrica key (the host app's metrica is used).
 */
public final class AppConfig {

    private AppConfig() {
    }

    public static boolean isDebug() {
        return false;
    }

    public static boolean isLogcatEnabled() {
        return false;
    }

    public static boolean isLogCollectionEnabled() {
        return false;
    }

    public static String getMetricaApiKey() {
        return null;
    }

    public static boolean useCustomMetricaConfig() {
        return false;
    }

    public static boolean shouldWaitUuid() {
        return false;
    }

    public static String getAdmobPlacementId() {
        return null;
    }

    public static boolean isFacebookAdsEnabled() {
        return false;
    }
}
