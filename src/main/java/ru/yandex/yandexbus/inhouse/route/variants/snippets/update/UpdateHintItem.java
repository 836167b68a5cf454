package ru.yandex.yandexbus.inhouse.route.variants.snippets.update;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

/**
 * The hint on top of the route variants that they can be updated; it holds no data.
 */
public final class UpdateHintItem implements Item {
}
