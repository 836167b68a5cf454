/*
 * List item for the promo code header, holding a placeholder flag, the total count and the count
 * of codes in the NEW state. The placeholder uses -1 for both counts. fromPromoCodes fills in real
 * counts, so three codes with one NEW give 3 and 1.
 */
package ru.yandex.yandexbus.inhouse.account.profile.view

import ru.yandex.yandexbus.inhouse.promocode.PromoCodeInfo
import ru.yandex.yandexbus.inhouse.promocode.State
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class PromocodesHeaderAdapterItem(val isPlaceholder: Boolean, val totalCount: Int, val newCount: Int) : Item {

    companion object {
        val placeholder = PromocodesHeaderAdapterItem(true, -1, -1)

        fun fromPromoCodes(promocodes: List<PromoCodeInfo>): PromocodesHeaderAdapterItem {
            return PromocodesHeaderAdapterItem(false, promocodes.size, promocodes.count { it.state == State.NEW })
        }
    }
}
