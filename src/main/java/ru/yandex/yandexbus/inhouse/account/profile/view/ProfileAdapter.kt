/*
 * Builds the profile screen's list from menu rows followed, once promo code data exists, by a
 * spacer, the promo header and the promo rows. Menu rows and promo data are stored in separate
 * fields and merged by rebuildItems, which passes one combined list to setItems. updatePromocodes
 * rebuilds by itself, but setting menuItems does not, so rebuildItems must be called after it.
 */
package ru.yandex.yandexbus.inhouse.account.profile.view

import android.content.Context

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.list.ListMenuItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceDelegate
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceItem
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class ProfileAdapter(
    context: Context, showPromocodes: Boolean
) : CommonItemDelegationAdapter() {

    /**
     * Public because the view reads this delegate's items stream to get menu clicks.
     */
    val profileMenuItemAdapterDelegate = ListMenuItemAdapterDelegate<ProfileMenuAdapterItem>()
    private val topSpace = SpaceItem(R.dimen.edge_margin, R.color.white_smoke)
    private val bottomSpace = SpaceItem(R.dimen.edge_margin, R.color.white100)

    var menuItems: List<Item>? = null
    private var promocodesHeaderItem: Item? = null
    private var promoCodeItems: List<Item>? = null

    init {
        delegatesManager
                .addDelegate(profileMenuItemAdapterDelegate)
                .addDelegate(PromocodesHeaderAdapterDelegate(showPromocodes))
                .addDelegate(SpaceDelegate(context))
    }

    /**
     * Exposes the inherited manager outside the subclass, where ProfileView passes it to the promo
     * codes helper.
     */
    fun getDelegatesManager(): AdapterDelegatesManager<List<Item>> {
        return delegatesManager
    }

    fun updatePromocodes(promocodeHeaderItem: PromocodesHeaderAdapterItem, promoCodeItems: List<Item>) {
        promocodesHeaderItem = promocodeHeaderItem
        this.promoCodeItems = promoCodeItems
        rebuildItems()
    }

    /**
     * Null fields count as empty lists. With no header yet, only menu rows show, even if promo
     * items are stored. Example: two menu rows, a header and zero promos give menu, menu,
     * topSpace, header, with no bottomSpace.
     */
    internal fun rebuildItems() {
        val menu = menuItems ?: listOf()
        val promos = promoCodeItems ?: listOf()
        val header = promocodesHeaderItem

        if (header == null) {
            setItems(menu)
            return
        }

        val items = ArrayList<Item>()

        items.addAll(menu)
        items.add(topSpace)
        items.add(header)
        items.addAll(promos)

        if (!promos.isEmpty()) { // bottomSpace only if any promo after header
            items.add(bottomSpace)
        }

        setItems(items)
    }
}
