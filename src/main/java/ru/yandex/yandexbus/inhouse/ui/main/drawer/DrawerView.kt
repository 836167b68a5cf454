/*
 * Binds the navigation drawer's RecyclerView menu to the drawer contract. render builds the item
 * list from a view state and hands it to the adapter, while actions() and events() turn adapter
 * clicks and drawer open and close callbacks into Rx streams for a presenter. The constructor sets
 * up the layout manager, the adapter, a divider decoration that depends on space items, and a
 * decoration that moves the first row below the status bar. Opening, closing and swipe locking all
 * act on the left drawer of the CustomDrawerLayout; updateLocked closes an open drawer with
 * gestures suspended until the close has finished.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceItem
import ru.yandex.yandexbus.inhouse.common.view.CustomDrawerLayout
import ru.yandex.yandexbus.inhouse.extensions.throttleFirstShort
import ru.yandex.yandexbus.inhouse.extensions.view.statusBarHeight
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarControllerKt
import ru.yandex.yandexbus.inhouse.ui.main.drawer.items.BetaTestItem
import ru.yandex.yandexbus.inhouse.ui.main.drawer.items.FavoritesItem
import ru.yandex.yandexbus.inhouse.ui.main.drawer.items.FeedbackItem
import ru.yandex.yandexbus.inhouse.ui.main.drawer.items.LoginItem
import ru.yandex.yandexbus.inhouse.ui.main.drawer.items.LogoutItem
import ru.yandex.yandexbus.inhouse.ui.main.drawer.items.PassengerInfoItem
import ru.yandex.yandexbus.inhouse.ui.main.drawer.items.PromoCodesItem
import ru.yandex.yandexbus.inhouse.ui.main.drawer.items.SecondaryMenuItem
import ru.yandex.yandexbus.inhouse.ui.main.drawer.items.SettingsItem
import ru.yandex.yandexbus.inhouse.ui.main.drawer.items.TopUpItem
import ru.yandex.yandexbus.inhouse.ui.main.drawer.items.UserItem
import ru.yandex.yandexbus.inhouse.view.InsetDividerDecoration
import ru.yandex.yandexbus.inhouse.view.adapter.Item

import rx.Emitter
import rx.Observable

class DrawerView(internal val drawerLayout: CustomDrawerLayout) : DrawerContract.View {

    /**
     * The `!!` makes construction fail if the layout holds no view with id menu_list.
     */
    private val recyclerView: RecyclerView = drawerLayout.findViewById<RecyclerView>(R.id.menu_list)!!
    private val adapter: DrawerAdapter = DrawerAdapter(recyclerView.context)

    /**
     * A single shared instance goes into the list twice, which puts two space rows between the
     * main entries and the secondary ones.
     */
    private val spaceItem = SpaceItem(R.dimen.unit_margin, R.color.white)

    init {
        val recyclerViewContext = recyclerView.context
        val drawerLayoutContext = drawerLayout.context
        val manager = LinearLayoutManager(drawerLayoutContext, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter

        val spaceMargin = recyclerViewContext.resources
                .getDimensionPixelSize(R.dimen.edge_plus_unit_margin)
        val decoration = InsetDividerDecoration.Builder.create(recyclerViewContext)
                .setInsets(spaceMargin, spaceMargin)
                .apply {
                    // The predicate is built from the adapter and the SpaceItem class, so where
                    // dividers go depends on which rows are space items.
                    filter = InsetDividerDecoration.createClassesPredicate(
                            adapter,
                            listOf<Class<out Item>>(SpaceItem::class.java)
                    )
                }
                .build()
        recyclerView.addItemDecoration(decoration)

        // This decoration is added after the divider decoration, and RecyclerView adds up the
        // offsets of all decorations, so the first row gets both.
        val statusBarOffsetDecoration = StatusBarOffsetDecoration(recyclerViewContext)
        recyclerView.addItemDecoration(statusBarOffsetDecoration)
    }

    override fun render(viewState: DrawerContract.ViewState) {
        val userInfo = viewState.userInfo
        // A signed-out state still gets a user row, with a null name and avatar, so the
        // achievements count is always passed on.
        val userItem = when {
            userInfo != null -> UserItem(userInfo.userName, userInfo.avatarUri, viewState.achievementsCount)
            else -> UserItem(null, null, viewState.achievementsCount)
        }

        // A signed-in user gets a logout entry at the bottom; otherwise the entry is for login.
        val secondaryMenuItem: SecondaryMenuItem = when {
            userInfo != null -> LogoutItem()
            else -> LoginItem()
        }

        // Unavailable entries are null and left out of the list
        val items = listOfNotNull(
                userItem,
                SettingsItem(),
                if (viewState.topUpAvailable) TopUpItem() else null,
                if (viewState.passengerInfoAvailable) PassengerInfoItem() else null,
                PromoCodesItem(viewState.promoCodesBadgeVisible),
                FavoritesItem(),
                spaceItem,
                spaceItem,
                BetaTestItem(),
                FeedbackItem(),
                secondaryMenuItem
        )
        // Each render replaces the whole list: 9 items when top-up and passenger info are both
        // unavailable, 11 when both are available.
        adapter.setItems(items)
    }

    override fun openDrawer() = drawerLayout.openDrawer(Gravity.LEFT)

    override fun closeDrawer() = drawerLayout.closeDrawer(Gravity.LEFT)

    /**
     * Returns true once a close has started. Gestures stay off until onDrawerClosed, which turns
     * them back on and, if lockAfterClose is set, locks swiping closed.
     */
    override fun updateLocked(lockAfterClose: Boolean): Boolean {
        // Returns false without touching gestures when there is no open left drawer.
        if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) return false

        val listener = object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                // The listener removes itself, so it acts on this one close only.
                drawerLayout.removeDrawerListener(this)
                drawerLayout.gesturesEnabled = true
                if (lockAfterClose) setSwipeEnabled(false)
            }
        }
        // The listener is registered before closeDrawers so that the closed callback is not
        // missed.
        drawerLayout.addDrawerListener(listener)
        drawerLayout.gesturesEnabled = false
        drawerLayout.closeDrawers()
        return true
    }

    /**
     * Disabling uses LOCK_MODE_LOCKED_CLOSED, which keeps the drawer shut and ignores swipes;
     * enabling unlocks it.
     */
    override fun setSwipeEnabled(enabled: Boolean) = drawerLayout.setDrawerLockMode(
            if (enabled) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
    )

    class StatusBarOffsetDecoration(context: Context) : RecyclerView.ItemDecoration() {

        // The offset is worked out once at construction: the status bar height on Lollipop or
        // later, otherwise 0.
        private val topOffset = if (StatusBarControllerKt.isLollipopOrLater()) context.statusBarHeight else 0

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)

            // Only adapter position 0 gets the top offset; other rows, and views with no adapter
            // position (-1), are left unchanged.
            if (position == 0) {
                outRect.set(0, topOffset, 0, 0)
            }
        }
    }

    /**
     * Merges three click streams into one, and throttleFirstShort then drops clicks that come too
     * soon after an accepted one, whichever source they come from. An item type the when does not
     * list, such as UserItem or SpaceItem reaching itemClicks, makes the stream fail with
     * IllegalArgumentException.
     */
    override fun actions(): Observable<DrawerContract.Action> =
            Observable.merge(
                    adapter.itemClicks.map { item ->
                        when (item) {
                            is SettingsItem -> DrawerContract.Action.SettingsClick
                            is TopUpItem -> DrawerContract.Action.TopUpClick
                            is PassengerInfoItem -> DrawerContract.Action.PassengerInfoClick
                            is PromoCodesItem -> DrawerContract.Action.PromoCodesClick
                            is FavoritesItem -> DrawerContract.Action.FavoritesClick
                            is BetaTestItem -> DrawerContract.Action.BetaTestClick
                            is FeedbackItem -> DrawerContract.Action.FeedbackClick
                            is LoginItem -> DrawerContract.Action.LoginClick
                            is LogoutItem -> DrawerContract.Action.LogoutClick
                            else -> throw IllegalArgumentException("unknown action: $item")
                        }
                    },
                    adapter.loginClicks.map { DrawerContract.Action.AchievementsClick },
                    adapter.accountClicks.map { DrawerContract.Action.AvatarClick })
                .throttleFirstShort()

    /**
     * Each subscription registers its own listener, and BUFFER holds events that a slow subscriber
     * has not yet taken; the stream never completes on its own.
     */
    override fun events(): Observable<DrawerContract.DrawerEvent> =
            Observable.create<DrawerContract.DrawerEvent>({ emitter ->
                val listener = object : DrawerLayout.SimpleDrawerListener() {
                    override fun onDrawerOpened(drawerView: View) {
                        emitter.onNext(DrawerContract.DrawerEvent.DrawerOpened)
                    }

                    override fun onDrawerClosed(drawerView: View) {
                        emitter.onNext(DrawerContract.DrawerEvent.DrawerClosed)
                    }
                }
                drawerLayout.addDrawerListener(listener)
                // Unsubscribing removes this subscription's listener, so no callbacks stay
                // attached to the layout.
                emitter.setCancellation { drawerLayout.removeDrawerListener(listener) }
            }, Emitter.BackpressureMode.BUFFER)
}
