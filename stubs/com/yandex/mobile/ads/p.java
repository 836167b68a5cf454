// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): p, what an interstitial's web view tells its activity.
package com.yandex.mobile.ads;

import android.content.Context;
import android.view.View;

import java.util.Map;

public interface p {
    /** The ad is shown, with its tracking parameters. */
    void a(View view, Map<String, String> trackingParameters);

    /** The ad was clicked. */
    void a();

    /** A link of the ad is to be opened. */
    void a(String url, Context context);
}
