// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): a view that shows an app's rating.
package com.yandex.mobile.ads.nativeads;

public interface Rating {
}
