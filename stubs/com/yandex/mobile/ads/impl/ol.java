// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): ol, the handler of a promo ad response.
package com.yandex.mobile.ads.impl;

import android.content.Context;

public final class ol {

    private final Context context;
    private final String blockId;

    public ol(Context context, String blockId) {
        this.context = context;
        this.blockId = blockId;
    }
}
