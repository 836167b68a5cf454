/*
 * Abstract award-event base; the byte constructor just delegates to the protected one.
 */
package ru.yandex.yandexbus.inhouse.service.award;

public abstract class AwardEvent {
    protected AwardEvent() {
    }

    public AwardEvent(byte b) {
        this();
    }
}
