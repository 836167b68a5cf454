/*
 * Presenter for a promo code details screen. On each attach it renders the promo code and four
 * navigation targets built by the navigator, then subscribes to the view's click streams through
 * the base class's addSubscription. Every click is paired with the latest user from userManager,
 * logs an analytics event flagged with whether that user is authorized, and then either navigates
 * to the chosen target or copies the code to the clipboard. The promo code is marked visited on
 * the first attach only.
 */
package ru.yandex.yandexbus.inhouse.promocode.open

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils

import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter
import ru.yandex.yandexbus.inhouse.promocode.PromoCodesFacade
import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

import rx.functions.Func2

import timber.log.Timber

class PromoCodeDetailsPresenter(private val context: Context,
                                private val promoCode: PromoCode,
                                private val navigator: PromoCodeDetailsContract.Navigator,
                                private val userManager: UserManager,
                                private val promoCodesFacade: PromoCodesFacade)
    : AbsBasePresenter<PromoCodeDetailsContract.View>(), PromoCodeDetailsContract.Presenter {

    // set after the first bind so the visit is recorded only once
    private var bound: Boolean = false

    override fun attachView(view: PromoCodeDetailsContract.View) {
        super.attachView(view)

        // The targets are rebuilt from the same promoCode on every attach, so reattaching shows
        // the same set.
        val appNav = navigator.getAppNavigation(promoCode)
        val linkNav = navigator.getLinkNavigation(promoCode)
        val callNav = navigator.getCallNavigation(promoCode)
        val shareNav = navigator.getShareNavigation(promoCode)

        view.showPromoCode(promoCode)
        view.showNavigations(appNav, linkNav, callNav, shareNav)

        // withLatestFrom drops any click that arrives before userManager.users() has emitted a
        // user, so such a click logs nothing and neither navigates nor copies.
        addSubscription(
                view.backClicks().subscribe { navigator.goBack() },

                view.promoCopyClicks().withLatestFrom(userManager.users(), Func2 { _: Any?, user: User -> user }).subscribe({ user -> copyPromoCode(user) }),

                view.openAppClicks().withLatestFrom(userManager.users(), Func2 { nav: PromoCodeDetailsContract.Navigator.NamedAppNavigation, user: User -> nav to user }).subscribe { (first, second) ->
                    AnalyticsEvents.usePromo(promoCode,
                            if (first.launchesApp) GenaAppAnalytics.PromoUseDestination.APP else GenaAppAnalytics.PromoUseDestination.STORE,
                            second is User.Authorized)
                    // The analytics event is sent before navigating. Its destination depends on
                    // launchesApp: true logs APP, and false logs STORE.
                    navigator.navigate(first)
                },

                view.openSiteClicks().withLatestFrom(userManager.users(), Func2 { nav: PromoCodeDetailsContract.Navigator.NamedNavigation, user: User -> nav to user }).subscribe { (first, second) ->
                    AnalyticsEvents.usePromo(promoCode, GenaAppAnalytics.PromoUseDestination.WEB, second is User.Authorized)
                    navigator.navigate(first)
                },

                view.callClicks().withLatestFrom(userManager.users(), Func2 { nav: PromoCodeDetailsContract.Navigator.NamedNavigation, user: User -> nav to user }).subscribe { (first, second) ->
                    AnalyticsEvents.usePromo(promoCode, GenaAppAnalytics.PromoUseDestination.PHONE, second is User.Authorized)
                    navigator.navigate(first)
                },

                view.shareClicks().withLatestFrom(userManager.users(), Func2 { nav: PromoCodeDetailsContract.Navigator.NamedNavigation, user: User -> nav to user }).subscribe { (first, second) ->
                    AnalyticsEvents.usePromo(promoCode, GenaAppAnalytics.PromoUseDestination.SHARE, second is User.Authorized)
                    navigator.navigate(first)
                }
        )

        // attachView can run again for the same presenter, which re-renders the view and
        // re-subscribes, but the bound flag keeps markVisited from running twice.
        if (!bound) {
            promoCodesFacade.markVisited(promoCode)
            bound = true
        }
    }

    /**
     * Receives the user paired with the copy click and places the promo code's subtitle on the
     * system clipboard.
     */
    private fun copyPromoCode(user: User) {
        view.showEmptyState()
        AnalyticsEvents.copyPromo(promoCode, user is User.Authorized, GenaAppAnalytics.PromoCopySource.BUTTON)
        val subtitle = promoCode.subtitle
        // The view update and the copy analytics event have already run at this point, so an empty
        // subtitle still records a copy but leaves the clipboard unchanged.
        if (TextUtils.isEmpty(subtitle)) {
            Timber.e("this method shouldn't be called with empty promocode")
            return
        }
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The subtitle serves as both the clip's label and its text.
        val clip = ClipData.newPlainText(subtitle, subtitle)
        clipboard.setPrimaryClip(clip)
    }

}
