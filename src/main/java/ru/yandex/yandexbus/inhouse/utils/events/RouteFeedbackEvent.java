/*
 * Feedback event whose route response stays null until set through the public field.
 */
package ru.yandex.yandexbus.inhouse.utils.events;

import ru.yandex.yandexbus.inhouse.model.ThreadResponse;

public class RouteFeedbackEvent extends AbstractFeedbackEvent {

    public ThreadResponse route;

    public RouteFeedbackEvent() {
    }
}
