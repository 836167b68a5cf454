/*
 * Field-less list item for an adapter; only its class distinguishes it.
 */
package ru.yandex.yandexbus.inhouse.search.suggest.adapter;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public final class SearchFollowInYMapsBannerItem implements Item {

}
