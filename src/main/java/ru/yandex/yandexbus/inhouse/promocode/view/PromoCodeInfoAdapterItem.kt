/*
 * Wraps a PromoCodeInfo as an adapter Item, so a list can show it.
 */
package ru.yandex.yandexbus.inhouse.promocode.view

import ru.yandex.yandexbus.inhouse.promocode.PromoCodeInfo
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class PromoCodeInfoAdapterItem(internal val promoCodeInfo: PromoCodeInfo) : Item
