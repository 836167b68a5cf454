/*
 * Android screen for the promo code list: binds its views with ButterKnife, sends toolbar
 * navigation clicks to RootNavigator.goBack, and sets up a RecyclerView with a delegation adapter
 * and list decoration. Clicks, appearances and the visible promo codes are all read through
 * PromoCodesViewHelper, which shares the same RecyclerView, layout manager, adapter and delegates
 * manager. render replaces the adapter items and then shows exactly one of the loading view, the
 * list or the empty placeholder.
 */
package ru.yandex.yandexbus.inhouse.promocode.view

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import ru.yandex.yandexbus.R
import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar
import ru.yandex.yandexbus.inhouse.common.adapter.list.ListMenuAdapterItem
import ru.yandex.yandexbus.inhouse.common.adapter.list.ListMenuItemDecoration
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.promocode.PromoCodeInfo
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import rx.Observable

class PromoCodesScreenView(
    view: View,
    navigator: RootNavigator
) : PromoCodesView {

    /**
     * These four fields are filled by ButterKnife.bind in init and must not be read before it.
     */
    @BindView(R.id.empty_placeholder) lateinit var emptyPlaceHolderView: View
    @BindView(R.id.loading_view) lateinit var loadingView: View
    @BindView(R.id.recycler_view) lateinit var recyclerView: RecyclerView
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar

    private val adapter = PromoCodesAdapter()
    private val viewHelper: PromoCodesViewHelper
    private val layoutManager: LinearLayoutManager

    init {
        val context = view.context

        // Must run before the toolbar and recyclerView are used below, or reading the lateinit
        // fields throws.
        ButterKnife.bind(this, view)
        RxToolbar.navigationClicks(toolbar).subscribe { navigator.goBack() }
        // The decoration is applied to items of type ListMenuAdapterItem.
        ListMenuItemDecoration.addDecoration(context, recyclerView, adapter, ListMenuAdapterItem::class.java)

        layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        viewHelper = PromoCodesViewHelper(
            recyclerView,
            layoutManager,
            adapter,
            adapter.getDelegatesManager(),
            false
        )
    }

    /**
     * Computed on each read through the helper rather than stored here.
     */
    override val promoCodeClicks: Observable<PromoCodeInfo>
        get() = viewHelper.showPromoClicks()

    override val promoCodeAppearances: Observable<PromoCodeInfo>
        get() = viewHelper.promoAppearanceOnScreen

    override val promoCodes: List<PromoCodeInfo>
        get() = viewHelper.visiblePromoCodes

    override fun render(viewState: PromoCodesView.ViewState) {
        // Items are replaced even while loading; in that state the presenter passes an empty list.
        adapter.setItems(PromoCodesViewHelper.toAdapterItems(viewState.promoCodes))
        // Loading shows only the loading view; a finished state with no promo codes shows only the
        // placeholder; otherwise only the list is shown.
        if (viewState.isLoading) {
            loadingView.setVisible(true)
            recyclerView.setVisible(false)
            emptyPlaceHolderView.setVisible(false)
        } else {
            loadingView.setVisible(false)
            if (viewState.promoCodes.isEmpty()) {
                recyclerView.setVisible(false)
                emptyPlaceHolderView.setVisible(true)
            } else {
                recyclerView.setVisible(true)
                emptyPlaceHolderView.setVisible(false)
            }
        }
    }

    class PromoCodesAdapter : CommonItemDelegationAdapter() {

        /**
         * Exposes the adapter's delegatesManager so PromoCodesViewHelper can work with the same
         * delegates.
         */
        fun getDelegatesManager(): AdapterDelegatesManager<List<Item>> = delegatesManager
    }
}
