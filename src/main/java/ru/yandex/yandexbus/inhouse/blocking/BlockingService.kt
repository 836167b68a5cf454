/*
 * Decides whether the app is blocked by reading the groups of two experiments. The plain blocking
 * experiment is checked first, then the forced one, and either one can block on its own.
 * isForceBlocked only asks whether the forced experiment has any group at all.
 */
package ru.yandex.yandexbus.inhouse.blocking

import ru.yandex.yandexbus.inhouse.blocking.experiment.BlockingExperiment
import ru.yandex.yandexbus.inhouse.blocking.experiment.BlockingForceExperiment

class BlockingService(private val blockingExperiment: BlockingExperiment,
                      private val blockingForceExperiment: BlockingForceExperiment) {

    val isBlocked: Boolean
        get() {
            val blockingExperimentGroup = blockingExperiment.group?.value
            // The group value is parsed as a Long, and a value that does not parse counts as 0.
            // For example, "18990" gives 18990 > 18889 and blocks, while "abc" gives 0 and does
            // not.
            if (blockingExperimentGroup != null && blockingExperimentGroup.toLongOrNull() ?: 0 > 18889) return true

            val blockingForceExperimentGroup = blockingForceExperiment.group?.value
            if (blockingForceExperimentGroup != null && blockingForceExperimentGroup.toLongOrNull() ?: 0 > 18889) return true

            return false
        }

    /**
     * This is true for any group value, even one that isBlocked would not treat as blocking.
     */
    val isForceBlocked: Boolean
        get() = blockingForceExperiment.group != null

}
