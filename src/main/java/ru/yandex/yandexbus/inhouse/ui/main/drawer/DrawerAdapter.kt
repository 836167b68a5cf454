/*
 * Builds the side-drawer list adapter from delegates, each drawing one kind of item, and exposes
 * their clicks as observables for the screen to subscribe to. Clicks on menu, secondary menu,
 * favorites and promo-code items are merged into one stream of the clicked Item, while the user
 * delegate's avatar and achievements clicks are exposed as two separate streams.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer

import android.content.Context
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceDelegate
import ru.yandex.yandexbus.inhouse.ui.main.drawer.items.FavoritesItemDelegate
import ru.yandex.yandexbus.inhouse.ui.main.drawer.items.MenuItemDelegate
import ru.yandex.yandexbus.inhouse.ui.main.drawer.items.PromoCodesItemDelegate
import ru.yandex.yandexbus.inhouse.ui.main.drawer.items.SecondaryMenuItemDelegate
import ru.yandex.yandexbus.inhouse.ui.main.drawer.items.UserItemDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import rx.Observable

class DrawerAdapter(context: Context) : CommonItemDelegationAdapter() {

    private val menuDelegate = MenuItemDelegate()
    private val secondaryMenuDelegate = SecondaryMenuItemDelegate()
    private val userDelegate = UserItemDelegate()
    private val favoritesDelegate = FavoritesItemDelegate()
    private val promoCodesDelegate = PromoCodesItemDelegate()

    /**
     * Merged once at construction: a subscriber gets clicks from all four delegates in the order
     * they arrive, and the merged stream completes only after all four sources complete.
     */
    val itemClicks: Observable<Item> = Observable.merge(
            menuDelegate.clicks,
            secondaryMenuDelegate.clicks,
            favoritesDelegate.clicks,
            promoCodesDelegate.clicks)

    val accountClicks = userDelegate.avatarClicks
    val loginClicks = userDelegate.achievementsClicks

    /**
     * Registers every delegate with the manager so the adapter can find one for each item type;
     * the constructor's context is used only for the space delegate.
     */
    init {
        delegatesManager.addDelegate(menuDelegate)
        delegatesManager.addDelegate(secondaryMenuDelegate)
        delegatesManager.addDelegate(userDelegate)
        delegatesManager.addDelegate(favoritesDelegate)
        delegatesManager.addDelegate(promoCodesDelegate)
        delegatesManager.addDelegate(SpaceDelegate(context))
    }

}
