/*
 * Declares a callback contract for push message events with no behaviour of its own. Every method
 * takes a message id and a notification id first. The a and b overloads add zero to three further
 * strings: an event name, then up to two event fields. c adds an action uid, optionally with a
 * label and type. d and e add a channel id.
 */
package com.yandex.metrica.push.core.tracking;

/**
 * Tracks events of push messages.
 */
public interface PushMessageTracker {
    void a(String messageId, String notificationId);

    void a(String messageId, String notificationId, String eventName);

    void a(String messageId, String notificationId, String eventName, String eventField1);

    void a(String messageId, String notificationId, String eventName, String eventField1, String eventField2);

    void b(String messageId, String notificationId);

    void b(String messageId, String notificationId, String eventName);

    void b(String messageId, String notificationId, String eventName, String eventField1);

    void b(String messageId, String notificationId, String eventName, String eventField1, String eventField2);

    void c(String messageId, String notificationId, String actionUid);

    void c(String messageId, String notificationId, String actionUid, String actionLabel,
           String actionType);

    void d(String messageId, String notificationId, String channelId);

    void e(String messageId, String notificationId, String channelId);
}
