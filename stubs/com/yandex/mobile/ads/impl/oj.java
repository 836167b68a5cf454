// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): oj, the handler of an ad unit response.
package com.yandex.mobile.ads.impl;

import android.content.Context;

public final class oj {

    private final Context context;

    public oj(Context context) {
        this.context = context;
    }
}
