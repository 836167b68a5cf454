// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): cq, what receives the calls of an ad's web page.
package com.yandex.mobile.ads.impl;

public interface cq {
    void a(String call);
}
