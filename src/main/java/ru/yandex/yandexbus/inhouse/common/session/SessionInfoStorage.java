/*
 * Stores the session number; the getter returns a boxed Long while the setter takes a primitive.
 */
package ru.yandex.yandexbus.inhouse.common.session;

public interface SessionInfoStorage {

    Long getSessionNumber();

    void setSessionNumber(long sessionNumber);
}
