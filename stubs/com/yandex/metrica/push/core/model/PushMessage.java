// Stand-in of AppMetrica Push (push service): a push message.
package com.yandex.metrica.push.core.model;

public class PushMessage {

    /** How it is to be shown, or null. */
    public PushNotification d;
}
