/*
 * Finds out once, at class load, which ad SDKs are present by looking up a known class of each. It
 * maps provider names ("facebook", "admob", "admob_banner", "direct") onto those flags.
 * createManager loads the matching manager class by name and calls its static create method
 * through reflection. It returns null for an unknown provider, a missing SDK, a disabled Facebook
 * setting or any reflection failure. getCacheKey builds the key string that identifies a
 * provider's placement.
 */
package com.yandex.common.ads;

import android.content.Context;

import com.yandex.common.app.AppConfig;
import com.yandex.common.util.Logger;

import java.lang.reflect.Method;

public class AdsUtils {

    /**
     * Declared above the static block so it already exists when checkSdkSupported logs from there.
     */
    private static final Logger logger = Logger.create("AdsManager");

    /**
     * These flags are set only in the static block below and only read afterwards.
     */
    private static boolean facebookSupported = false;

    private static boolean admobSupported = false;

    private static boolean directSupported = false;

    static {
        facebookSupported = checkSdkSupported("com.facebook.ads.NativeAdsManager", "facebook");
        admobSupported = checkSdkSupported("com.google.android.gms.ads.AdLoader", "admob");
        directSupported = checkSdkSupported("com.yandex.mobile.ads.nativeads.NativeAdLoader", "direct");
    }

    /**
     * @return if a provider is available with current SDK
     */
    public static boolean isProviderSupported(String provider) {
        if (provider == null) {
            return false;
        }

        switch (provider) {
            case "facebook":
                return facebookSupported;
            case "admob":
            // The banner variant depends on the same AdMob SDK check.
            case "admob_banner":
                return admobSupported;
            case "direct":
                return directSupported;
            default:
                return false;
        }
    }

    public static AdsManager createManager(Context context,
            String provider,
            String placementId,
            CacheStrategy cacheStrategy,
            AdsManagerListener listener) {

        if (provider == null) return null;

        switch (provider) {
            case "facebook":
                // Facebook also needs the runtime switch in AppConfig, not just the SDK on the
                // classpath.
                if (facebookSupported && AppConfig.isFacebookAdsEnabled()) {
                    return instantiateManager(
                            "com.yandex.common.ads.facebook.FacebookAdsManager",
                            context.getApplicationContext(), placementId, cacheStrategy, listener);
                }
                // Unsupported or disabled providers break out to the final return null.
                break;
            case "admob":
                if (admobSupported) {
                    return instantiateManager(
                            "com.yandex.common.ads.admob.AdmobAdsManager",
                            context.getApplicationContext(), placementId, cacheStrategy, listener);
                }
                break;
            case "admob_banner":
                if (admobSupported) {
                    return instantiateManager(
                            "com.yandex.common.ads.admob.AdmobBannerAdsManager",
                            context.getApplicationContext(), placementId, cacheStrategy, listener);
                }
                break;
            case "direct":
                if (directSupported) {
                    return instantiateManager(
                            "com.yandex.common.ads.direct.DirectAdsManager",
                            context.getApplicationContext(), placementId, cacheStrategy, listener);
                }
                break;
        }
        return null;
    }

    private static AdsManager instantiateManager(
            String className,
            Context context,
            String placementId,
            CacheStrategy cacheStrategy,
            AdsManagerListener listener) {

        AdsManager result = null;
        try {
            // The manager class is named only as a string, so this code has no compile-time
            // reference to it. If it is absent, a ClassNotFoundException is thrown and caught
            // below.
            Class<?> classToLoad = Class.forName(className);
            Class[] cArg = new Class[] { Context.class,
                    String.class,
                    CacheStrategy.class,
                    AdsManagerListener.class };
            // The target class must declare create with exactly these four parameter types in this
            // order, or NoSuchMethodException is thrown.
            Method m = classToLoad.getDeclaredMethod("create", cArg);
            // The null receiver works only because create is static. A result that is not an
            // AdsManager fails the cast.
            result = (AdsManager) m.invoke(null, context, placementId, cacheStrategy, listener);
        } catch (Exception e) {
            logger.debug("Failed to create manager %s", className);
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Return a key string that identifies a placement associated with a provider.
     */
    public static String getCacheKey(String provider, String placementId) {
        if (provider == null) return null;
        switch (provider) {
            // All Facebook placements share the single key "facebook".
            case "facebook":
                // the facebook key does not include the placement id
                return provider;
            case "admob":
            case "admob_banner":
            case "direct":
                // For example, ("admob", "123") gives "admob::123". A null placementId is
                // formatted as the text "null".
                return String.format("%s::%s", provider, placementId);
            default:
                return null;
        }
    }

    /**
     * Only ClassNotFoundException is read as "not supported". Other errors raised while loading
     * the class are not caught here.
     */
    private static boolean checkSdkSupported(String className, String sdk) {
        try {
            Class.forName(className);
            logger.debug("%s SDK is supported", sdk);
            return true;
        } catch (ClassNotFoundException e) {
            logger.debug("%s SDK is NOT supported", sdk);
            return false;
        }
    }
}
