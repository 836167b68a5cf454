/*
 * Item that carries a single distance value, which the constructor sets and only a getter reads.
 */
package ru.yandex.yandexbus.inhouse.velobike.card.items;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class GoItem implements Item {
    private double distance;

    public GoItem(double distance) {
        this.distance = distance;
    }

    public double getDistance() {
        return distance;
    }
}
