/*
 * Immutable list item pairing a ZenTeaser with an integer position; both are fixed at construction
 * and exposed as public final fields.
 */
package ru.yandex.yandexbus.inhouse.stop.open.items;

import com.yandex.zenkit.ZenTeaser;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class ZenItem implements Item {

    public final ZenTeaser teaser;

    public final int position;


    public ZenItem(final ZenTeaser teaser, final int position) {
        this.teaser = teaser;
        this.position = position;
    }
}
