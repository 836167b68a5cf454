package com.yandex.passport.internal.sso

import com.yandex.passport.internal.Accounts
import com.yandex.passport.internal.experiments.ExperimentsFlags

internal class AccountSharingRestriction(
    private val properties: Accounts,
    private val experimentsSchema: ExperimentsFlags
) {

    /**
     * Trusted Partner application can explicitly enable or disable the feature. Preference has a higher precedence
     * than experiments.
     * When not explicitly set, the experiments decide.
     */
    fun isAccountSharingDisabled(): Boolean {
        // An explicit value from properties, true or false, overrides the experiment flag.
        if (properties.isAccountSharingEnabled() != null) {
            val accountSharingEnabled = properties.isAccountSharingEnabled()
            return !accountSharingEnabled!!
        }
        // Used only when properties give null, meaning no explicit choice was made.
        return !experimentsSchema.isAccountSharingEnabled()
    }

}
