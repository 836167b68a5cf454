package ru.yandex.yandexbus.inhouse.account.profile.view

import ru.yandex.yandexbus.inhouse.account.profile.ProfileContract
import ru.yandex.yandexbus.inhouse.promocode.PromoCodeInfo
import ru.yandex.yandexbus.inhouse.promocode.view.PromoCodesView
import ru.yandex.yandexbus.inhouse.promocode.view.PromoCodesViewHelper

import rx.Observable

class ProfilePromoCodesView(
        private val promoCodesViewHelper: PromoCodesViewHelper,
        private val adapter: ProfileAdapter
) : ProfileContract.View.Content.PromoCodesContent() {

    /**
     * Both streams are read once from the helper at construction and the same instances are
     * returned on every call.
     */
    override val promoCodeClicks: Observable<PromoCodeInfo> = promoCodesViewHelper.showPromoClicks()
    override val promoCodeAppearances: Observable<PromoCodeInfo> = promoCodesViewHelper.promoAppearanceOnScreen

    override val promoCodes: List<PromoCodeInfo>
        get() = promoCodesViewHelper.visiblePromoCodes

    /**
     * The placeholder, shown while loading, takes priority over any promo codes in the state. An empty, non-placeholder
     * state still shows a real header with zero counts rather than removing it, and no bottom
     * spacer follows.
     */
    override fun render(viewState: PromoCodesView.ViewState) {
        if (viewState.isLoading) {
            adapter.updatePromocodes(PromocodesHeaderAdapterItem.placeholder, listOf())
        } else if (viewState.promoCodes.isNotEmpty()) {
            adapter.updatePromocodes(
                PromocodesHeaderAdapterItem.fromPromoCodes(viewState.promoCodes),
                PromoCodesViewHelper.toAdapterItems(viewState.promoCodes)
            )
        } else {
            adapter.updatePromocodes(PromocodesHeaderAdapterItem.fromPromoCodes(listOf()), listOf())
        }
    }

}
