// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): q, opens a link of an ad, in the in-app browser or in another app.
package com.yandex.mobile.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.ResultReceiver;

final class q {

    private q() {
    }

    static void a(Activity activity, String url, n response, boolean openInApp, ResultReceiver receiver) {
        Intent intent = openInApp
                ? new Intent(activity, AdActivity.class).putExtra("window_type", "window_type_browser")
                        .putExtra("extra_browser_url", url).putExtra("extra_receiver", receiver)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // nothing opens this link
        }
    }
}
