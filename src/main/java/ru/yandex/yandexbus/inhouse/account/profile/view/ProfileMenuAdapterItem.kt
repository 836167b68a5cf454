/*
 * Wraps a profile menu entry as a list row and keeps the entry for click mapping.
 */
package ru.yandex.yandexbus.inhouse.account.profile.view

import ru.yandex.yandexbus.inhouse.common.adapter.list.ListMenuAdapterItem

class ProfileMenuAdapterItem(val item: ProfileMenuItem) :
        ListMenuAdapterItem(item.iconRes, item.titleRes, item.descriptionRes)
