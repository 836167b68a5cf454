package ru.yandex.yandexbus.inhouse.migration

import android.content.Context
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.service.auth.UserManager

/**
 * Manages upgrade interceptors
 *
 * Each interceptor has [UpgradeStage] to specify when to be called
 * and is called only once at the stage to avoid repeated operations.
 *
 * Therefore, after adding a new interceptor, developer must increment the corresponding version.
 */
class UpgradeManager(private val context: Context, userManager: UserManager, policiesList: List<UpgradePolicy>) {
    private val policiesByStage = mutableMapOf<UpgradeStage, MutableCollection<UpgradePolicy>>()

    init {
        // Groups policies by stage, keeping list order so upgrades run in registration order.
        policiesList.forEach { policiesByStage.getOrPut(it.stage, { mutableListOf<UpgradePolicy>()}).add(it) }
        // Runs the after-login stage once, on the first authorized user only.
        userManager.users().filter { it is User.Authorized }.first().subscribe { runUpgrades(UpgradeStage.AFTER_LOGIN) }
    }

    fun runUpgrades(stage: UpgradeStage) {
        // A missing stored version skips the stage entirely.
        val stored = stage.readStoredVersion(context) ?: return
        val current = stage.code
        val policies = policiesByStage[stage]
        // The version is saved only when policies exist, so a stage with none keeps its old stored
        // version.
        if (stored < current && policies != null) {
            policies.forEach { it.upgrade(stored, current) }
            stage.saveStage(context)
        }
    }
}
