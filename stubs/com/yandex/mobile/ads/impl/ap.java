// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): ap, whose kind tells how an ad size is meant.
package com.yandex.mobile.ads.impl;

public final class ap {

    /** How an ad size is meant. */
    public enum a {
        FIXED
    }

    private ap() {
    }
}
