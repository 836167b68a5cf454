/*
 * A plain holder of one stop in a public, mutable field, with no null check.
 */
package ru.yandex.yandexbus.utils.events;

import ru.yandex.yandexbus.model.Hotspot;

/**
 * Feedback asked for from a stop's card.
 */
public class StopFeedbackEvent {

    public Hotspot hotspot;

    public StopFeedbackEvent(Hotspot hotspot) {
        this.hotspot = hotspot;
    }
}
