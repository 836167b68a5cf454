/*
 * List item for the feedback row, carrying a public, mutable transport model.
 */
package ru.yandex.yandexbus.inhouse.transport.card.items;

import ru.yandex.yandexbus.inhouse.transport.TransportModel;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class Feedback implements Item {

    public TransportModel transportModel;
}
