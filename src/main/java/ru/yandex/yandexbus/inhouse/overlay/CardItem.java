/*
 * Contract for card items that supply their CardViewWrapper.
 */
package ru.yandex.yandexbus.inhouse.overlay;

import ru.yandex.yandexbus.inhouse.utils.ui.CardViewWrapper;

public interface CardItem {
    CardViewWrapper getCardView();
}
