// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): qp, the loader of a raw ad view: its requests get no ad.
package com.yandex.mobile.ads.impl;

import android.content.Context;

import com.yandex.mobile.ads.AdType;

public class qp {

    private final AdType adType;
    private String environment = "";

    public qp(Context context, AdType adType) {
        this.adType = adType;
    }

    /** Sets the experiments url, the flags and the language that go with the requests. */
    public void a(String abtUrl, String flags, String lang) {
        environment = " (abt " + abtUrl + ", flags " + flags + ", lang " + lang + ")";
    }

    String describe(String blockId) {
        return adType.getTypeName() + " ad of block " + blockId + environment;
    }
}
