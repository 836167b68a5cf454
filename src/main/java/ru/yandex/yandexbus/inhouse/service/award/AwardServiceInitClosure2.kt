/*
 * Points the award service at a data source chosen by the authorization flag it receives.
 */
package ru.yandex.yandexbus.inhouse.service.award

import rx.functions.Action1

class AwardServiceInitClosure2(private val awardService: AwardService) : Action1<Boolean> {
    override fun call(authorized: Boolean) {
        if (authorized) {
            awardService.updateRepoAndAwards(awardService.dataSyncRepo)
            // The login event is triggered after the swap, so its updates go to the DataSync repo.
            awardService.trigger(ActionAwardEvent(ActionAwardEvent.Action.USER_LOGIN))
        } else {
            awardService.updateRepoAndAwards(awardService.settingsRepo)
        }
    }
}
