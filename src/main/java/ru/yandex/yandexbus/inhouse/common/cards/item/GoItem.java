/*
 * Mutable list item holding a distance. It is enabled by default, is titled with the velobike
 * go-distance string, and callers may overwrite any field later.
 */
package ru.yandex.yandexbus.inhouse.common.cards.item;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class GoItem implements Item {
    public double distance;
    public boolean enabled;
    public int titleResId;

    public GoItem(double distance) {
        this.enabled = true;
        this.titleResId = R.string.velobike_card_go_distance;
        this.distance = distance;
    }
}
