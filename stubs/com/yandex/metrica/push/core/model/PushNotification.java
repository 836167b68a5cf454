// Stand-in of AppMetrica Push (push service): how a push message asks to be shown.
package com.yandex.metrica.push.core.model;

import android.graphics.Bitmap;

public class PushNotification {

    /** The large icon, or null. */
    Bitmap largeIcon;
    /** The colour, or null. */
    public Integer e;
    /** The small icon's drawable, or null. */
    public Integer y;

    public Bitmap a() {
        return largeIcon;
    }
}
