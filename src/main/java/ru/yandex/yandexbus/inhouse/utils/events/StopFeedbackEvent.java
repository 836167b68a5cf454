/*
 * Holds the stop a feedback refers to; it does not extend AbstractFeedbackEvent.
 */
package ru.yandex.yandexbus.inhouse.utils.events;

import ru.yandex.yandexbus.inhouse.model.Hotspot;

public class StopFeedbackEvent {

    public Hotspot stop;


    public StopFeedbackEvent(Hotspot stop) {
        this.stop = stop;
    }
}
