/*
 * Decides whether the navigation bar badge shows: true only while the promo-code source reports
 * availability and the experiment group is not BUTTON, with repeated values dropped.
 */
package ru.yandex.yandexbus.inhouse.navbar

import ru.yandex.yandexbus.inhouse.badge.UnvisitedPromocodesNotificationSource
import ru.yandex.yandexbus.inhouse.promocode.PromoCodesExperiment
import rx.Observable

class NavigationBarBadgeVisibility(
    private val promocodeNotificationSource: UnvisitedPromocodesNotificationSource,
    private val promoCodesExperiment: PromoCodesExperiment
) {

    fun observeVisibility(): Observable<Boolean> {
        return promocodeNotificationSource.availability
            .map { it && promoCodesExperiment.experimentGroup != PromoCodesExperiment.Group.BUTTON }
            .distinctUntilChanged()
    }

}
