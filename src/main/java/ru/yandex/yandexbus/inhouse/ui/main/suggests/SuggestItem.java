/*
 * Common base for suggestion list entries, adding nothing beyond Item itself.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class SuggestItem implements Item {
}
