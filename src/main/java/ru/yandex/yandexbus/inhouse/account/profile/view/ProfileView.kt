/*
 * Drives the profile screen by binding the toolbar and list, then, in initialize, creating the
 * adapter and choosing promo code content by mode. That content is either rows in the list,
 * managed through a helper, or an inflated button. initialize must run before getItemClicks,
 * getContent or updateHeader, because the adapter and content are set only there. Header updates
 * replace the menu rows and rebuild the list.
 */
package ru.yandex.yandexbus.inhouse.account.profile.view

import android.view.View
import android.view.ViewStub

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.account.profile.ProfileContract
import ru.yandex.yandexbus.inhouse.common.adapter.list.ListMenuAdapterItem
import ru.yandex.yandexbus.inhouse.common.adapter.list.ListMenuItemDecoration
import ru.yandex.yandexbus.inhouse.promocode.view.PromoCodesViewHelper

import rx.Observable

class ProfileView(private val view: View) : ProfileContract.View, ProfileContract.View.Header {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.recycler_view)
    lateinit var listView: RecyclerView

    private val context = view.context
    /**
     * The view is its own header, returned by getHeader.
     */
    private val header: ProfileContract.View.Header = this
    private val layoutManager: LinearLayoutManager
    private lateinit var adapter: ProfileAdapter
    private var content: ProfileContract.View.Content? = null

    init {
        ButterKnife.bind(this, view)

        toolbar.setTitle(R.string.view_profile_title)

        layoutManager = LinearLayoutManager(view.context)
        listView.layoutManager = layoutManager
    }

    override fun getHeader() = header

    /**
     * Casts the delegate's item stream to the profile item type and maps each click to its menu
     * entry.
     */
    override fun getItemClicks(): Observable<ProfileMenuItem> =
            (adapter.profileMenuItemAdapterDelegate.items as Observable<ProfileMenuAdapterItem>).map { it.item }

    /**
     * Throws until initialize has set content.
     */
    override fun getContent() = content
            ?: throw IllegalArgumentException("init() not called")

    override fun initialize(mode: ProfileContract.View.Mode, animatePromoAppearance: Boolean, showPromocodes: Boolean) {
        adapter = ProfileAdapter(context, showPromocodes)
        // Passes ListMenuAdapterItem as the row type the decoration is for.
        ListMenuItemDecoration.addDecoration(context, listView, adapter, ListMenuAdapterItem::class.java)
        listView.adapter = adapter
        content = when (mode) {
            ProfileContract.View.Mode.PROMOCODES -> {
                val helper = PromoCodesViewHelper(listView, layoutManager, adapter, adapter.getDelegatesManager(), animatePromoAppearance)
                ProfilePromoCodesView(helper, adapter)
            }
            ProfileContract.View.Mode.BUTTON -> {
                // The stub is inflated only in BUTTON mode, so PROMOCODES mode never adds the
                // button layout.
                val buttonView = view.findViewById<ViewStub>(R.id.promocodes_button_stub)!!.inflate()
                ProfilePromoCodesButtonView(buttonView)
            }
        }
    }

    override fun updateHeader(viewState: ProfileContract.View.Header.ViewState) {
        // Settings and feedback always show, while top-up and passenger info show only when their
        // flags are set. Example: showTopUp true and showPassengerInfo false give settings,
        // top-up, feedback.
        val items = listOfNotNull(
            settingsItem,
            if (viewState.showTopUp) topUpItem else null,
            if (viewState.showPassengerInfo) passengerInfoItem else null,
            feedbackItem
        )

        adapter.menuItems = items
        adapter.rebuildItems()
    }

    companion object {

        /**
         * Shared row objects, reused across updates and instances.
         */
        private val settingsItem = ProfileMenuAdapterItem(ProfileMenuItem.SETTINGS)
        private val topUpItem = ProfileMenuAdapterItem(ProfileMenuItem.TOP_UP_TRAVEL_CARDS)
        private val passengerInfoItem = ProfileMenuAdapterItem(ProfileMenuItem.PASSENGER_INFO)
        private val feedbackItem = ProfileMenuAdapterItem(ProfileMenuItem.FEEDBACK)
    }
}
