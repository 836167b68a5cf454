/*
 * Picks one of two promo-code presenters from the experiment group and forwards the profile
 * content lifecycle to it. The mode is fixed at construction, but the delegate is only chosen in
 * markRestored, so that call must come before any other lifecycle call. Each later call runs the
 * base behaviour first and then the delegate's.
 */
package ru.yandex.yandexbus.inhouse.account.profile

import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.promocode.PromoCodesExperiment
import ru.yandex.yandexbus.inhouse.promocode.view.PromoCodesPresenter

class ProfileContentPresenter(
    promoCodesExperiment: PromoCodesExperiment,
    private val promoCodesPresenter: PromoCodesPresenter,
    private val promoCodesButtonPresenter: PromoCodesButtonPresenter
) : BaseMvpPresenter<ProfileContract.View.Content>() {

    /**
     * Only the BUTTON group gives button mode; every other group falls back to PROMOCODES.
     */
    internal val mode: ProfileContract.View.Mode =
        if (promoCodesExperiment.experimentGroup == PromoCodesExperiment.Group.BUTTON) {
            ProfileContract.View.Mode.BUTTON
        } else {
            ProfileContract.View.Mode.PROMOCODES
        }

    /**
     * Unset until markRestored runs. Calling attachView, onStart, clearStopSubscriptions,
     * detachView or destroy before then throws UninitializedPropertyAccessException.
     */
    private lateinit var realPresenter: BaseMvpPresenter<*>

    override fun markRestored() {
        super.markRestored()
        realPresenter = if (mode == ProfileContract.View.Mode.BUTTON) promoCodesButtonPresenter else promoCodesPresenter
        realPresenter.markRestored()
    }

    override fun attachView(view: ProfileContract.View.Content) {
        super.attachView(view)
        when (view) {
            is ProfileContract.View.Content.PromoCodesContent -> {
                // Fails with IllegalArgumentException when the attached content type does not
                // match the mode chosen at construction. The same check guards the button branch
                // below.
                require(realPresenter === promoCodesPresenter)
                promoCodesPresenter.attachView(view)
            }
            is ProfileContract.View.Content.ButtonContent -> {
                require(realPresenter === promoCodesButtonPresenter)
                promoCodesButtonPresenter.attachView(view)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        realPresenter.onStart()
    }

    override fun clearStopSubscriptions() {
        super.clearStopSubscriptions()
        realPresenter.clearStopSubscriptions()
    }

    override fun detachView() {
        super.detachView()
        realPresenter.detachView()
    }

    override fun destroy() {
        super.destroy()
        realPresenter.destroy()
    }
}
