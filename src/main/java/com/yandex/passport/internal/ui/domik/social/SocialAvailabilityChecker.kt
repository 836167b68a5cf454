package com.yandex.passport.internal.ui.domik.social

import com.yandex.passport.internal.DomikSession
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.experiments.ExperimentsFlags

object SocialAvailabilityChecker {
    @JvmStatic
    fun isSocialAvailable(loginProperties: DomikSession, experimentsSchema: ExperimentsFlags, masterAccount: MasterAccount): Boolean {
        val forEmptyDevice: Boolean = masterAccount.accountTypeId == 6
        val excludeSocial: Boolean = loginProperties.filter.excludeSocial
        val socialExcludedByExperiment: Boolean = experimentsSchema.isSocialExcluded()
        // True only when the type id is 6 and social is excluded neither by the options nor by the
        // experiment. Any other type id always gives false.
        return forEmptyDevice && !(excludeSocial || socialExcludedByExperiment)
    }
}
