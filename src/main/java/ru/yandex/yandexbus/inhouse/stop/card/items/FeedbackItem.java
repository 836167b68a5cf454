/*
 * Adapter item holding the stop model a feedback row needs; the reference is fixed at
 * construction.
 */
package ru.yandex.yandexbus.inhouse.stop.card.items;

import ru.yandex.yandexbus.inhouse.stop.StopModel;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class FeedbackItem implements Item {

    public final StopModel stopModel;

    public FeedbackItem(StopModel stopModel) {
        this.stopModel = stopModel;
    }
}
