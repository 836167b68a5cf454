/*
 * Holds one constant, and the private constructor keeps the class from being instantiated.
 */
package com.yandex.passport.internal.util;

import android.os.Build;

/**
 * The User-Agent that the passport's own downloads (avatars, captchas) send: the system's HTTP
 * agent, which names the device and the Android version.
 */
public final class UserAgents {
    /**
     * This is read once, when the class loads; if http.agent is unset, the value is "Android "
     * followed by the release string.
     */
    public static final String USER_AGENT = System.getProperty("http.agent", "Android " + Build.VERSION.RELEASE);

    private UserAgents() {
    }
}
