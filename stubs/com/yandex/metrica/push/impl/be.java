// Stand-in of AppMetrica Push's internals: holds the picture source of push notifications.
package com.yandex.metrica.push.impl;

import android.content.Context;

public class be {

    public final bd a;

    public be(Context context) {
        a = new bd();
    }
}
