// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): ak, the process-wide settings of native ads.
package com.yandex.mobile.ads.nativeads;

final class ak {

    private static final ak INSTANCE = new ak();

    /** Whether the assets of a loaded ad are checked. */
    private volatile boolean assetsValidationEnabled = true;

    static ak a() {
        return INSTANCE;
    }

    void a(boolean enabled) {
        assetsValidationEnabled = enabled;
    }
}
