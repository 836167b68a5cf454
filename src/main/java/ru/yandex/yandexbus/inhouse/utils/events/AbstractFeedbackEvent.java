/*
 * Empty base type, carrying no data, that the route and vehicle feedback events extend.
 */
package ru.yandex.yandexbus.inhouse.utils.events;

public class AbstractFeedbackEvent {
    public AbstractFeedbackEvent() {
    }
}
