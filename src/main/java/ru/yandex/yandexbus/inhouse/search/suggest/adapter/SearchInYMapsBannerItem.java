/*
 * Field-less adapter list item, told apart from others only by its class.
 */
package ru.yandex.yandexbus.inhouse.search.suggest.adapter;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public final class SearchInYMapsBannerItem implements Item {
}
