/*
 * List item holding a publicly assignable TransportModel reference. No constructor sets it, so it
 * starts as null.
 */
package ru.yandex.yandexbus.inhouse.transport.open.items;

import ru.yandex.yandexbus.inhouse.transport.TransportModel;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class Feedback implements Item {

    public TransportModel model;
}
