package com.yandex.mobile.ads.nativeads;

/**
 * <p>Global settings for native ads.</p>
 */
public class MobileNativeAds {

    /**
     * <p>Enables or disables the check of native ad assets.</p>
     *
     * @param enabled Specifies assets check.
     */
    public static void setAssetsValidationEnabled(boolean enabled) {
        // This setting applies to the whole process through the shared instance from ak.a(), not
        // to a single loader.
        ak.a().a(enabled);
    }
}
