/*
 * Drives a three-tab bottom navigation bar and reports the user's tab choices. At construction it
 * binds the view, puts one click listener on every menu item and records each tab's menu item and
 * icon view. Clicks and programmatic selections both go through one subject, and observeTabs
 * narrows that stream to new user choices. The presenter sets the selected tab, the bar's
 * visibility and the profile badge.
 */
package ru.yandex.yandexbus.inhouse.navbar

import android.support.design.internal.BottomNavigationMenuView
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.FragmentActivity
import android.support.v4.util.SparseArrayCompat
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import java.util.EnumMap
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.utils.ui.isInactive
import ru.yandex.yandexbus.inhouse.utils.util.ResourcesUtils
import rx.Observable
import rx.subjects.PublishSubject
import timber.log.Timber

class NavigationBarView(view: View, private val activity: FragmentActivity) : NavigationBarContract.View {

    @BindView(R.id.bottom_navigation)
    lateinit var bottomNavigation: BottomNavigationView

    private val typeface = ResourcesUtils.getTypeface(view.context)
    private val tabsById = SparseArrayCompat<Tab>().apply {
        put(R.id.action_nav_bar_map, Tab.MAP)
        put(R.id.action_nav_bar_route, Tab.ROUTE)
        put(R.id.action_nav_bar_profile, Tab.PROFILE)
    }

    private val tabInfoMap = EnumMap<Tab, TabInfo>(Tab::class.java)
    private val tabClicksSubject = PublishSubject.create<TabChange>()
    private var selectedTab: Tab? = null
    private var profileBadgeShown = false

    /**
     * Returning false lets the bottom navigation handle the click and select the item. Returning
     * true consumes it, so a click on an unknown id, or while the activity is inactive, neither
     * selects nor emits.
     */
    private val menuItemClickListener = MenuItem.OnMenuItemClickListener { item ->
        val tab = tabsById.get(item.itemId)
        if (tab != null && !isInactive(activity)) {
            tabClicksSubject.onNext(TabChange(tab, true))
            false
        } else {
            true
        }
    }

    init {
        ButterKnife.bind(this, view)
        val menu = bottomNavigation.menu
        val root = bottomNavigation.getChildAt(0) as ViewGroup
        // Child i of the first child of bottomNavigation is taken as the view of menu item i.
        // Every menu item id must be in tabsById, since EnumMap rejects a null key.
        for (i in 0..menu.size() - 1) {
            val item = menu.getItem(i)
            item.setOnMenuItemClickListener(menuItemClickListener)
            val tab = tabsById.get(item.itemId)
            tabInfoMap.put(tab, TabInfo(item, findTabIcon(root, i)))
        }
        applyLabelTypeface()
    }

    private fun findTabIcon(root: ViewGroup, index: Int): ImageView? {
        // Returns the first ImageView child of the tab view, or logs and returns null if the tab
        // view or the icon is missing; setBadgeVisible then skips the background.
        val tabView = root.getChildAt(index) as ViewGroup?

        if (tabView == null) {
            Timber.wtf("No tab view at index $index")
            return null
        }

        for (i in 0..tabView.childCount - 1) {
            val candidate = tabView.getChildAt(i)
            if (candidate is ImageView) return candidate
        }

        Timber.wtf("Tab without icon at index $index")
        return null
    }

    private fun applyLabelTypeface() {
        for (i in 0..bottomNavigation.childCount - 1) {
            val viewGroup = bottomNavigation.getChildAt(i)
            if (viewGroup !is BottomNavigationMenuView) continue
            for (j in 0..viewGroup.childCount - 1) {
                viewGroup.getChildAt(j).apply {
                    findViewById<View>(R.id.smallLabel).apply { if (this is TextView) setTypeface(typeface) }
                    findViewById<View>(R.id.largeLabel).apply { if (this is TextView) setTypeface(typeface) }
                }
            }
        }
    }

    /**
     * Distinctness is checked over programmatic and user changes together before non-user ones are
     * dropped. After setTab(ROUTE) emits (ROUTE, false), a user click on ROUTE is dropped and a
     * click on MAP passes.
     */
    override fun observeTabs(): Observable<Tab> {
        return tabClicksSubject
            .distinctUntilChanged { a, b -> a.tab == b.tab }
            .filter { it.userAction }
            .map { it.tab }
    }

    override fun setTab(tab: Tab?) {
        if (tab != null) {
            val tabInfo = tabInfoMap[tab]!!
            val menuItemId = tabInfo.menuItem.itemId
            // The non-user change goes out before the selection, so a click for the same tab that
            // follows is a repeat to observeTabs and is not reported.
            tabClicksSubject.onNext(TabChange(tab, false))
            bottomNavigation.setSelectedItemId(menuItemId)
        }
        selectedTab = tab
    }

    override fun setVisible(visible: Boolean) {
        bottomNavigation.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    override fun setBadgeVisible(badgeVisible: Boolean) {
        val tabInfo = tabInfoMap[Tab.PROFILE]!!
        tabInfo.menuItem.setIcon(if (badgeVisible) R.drawable.ic_profile_place_for_badge else R.drawable.ic_nav_bar_lk)
        val view = tabInfo.view
        // The badge is the icon view's background, and resource 0 clears it.
        view?.setBackgroundResource(if (badgeVisible) R.drawable.tab_badge else 0)
        profileBadgeShown = badgeVisible
    }


    internal class TabInfo(val menuItem: MenuItem, val view: View?)

    internal class TabChange(val tab: Tab, val userAction: Boolean)

}
