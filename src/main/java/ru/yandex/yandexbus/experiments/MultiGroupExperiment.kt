/*
 * Maps an experiment's received group onto one constant of an enum whose constants each declare
 * their group. The lookup checks constants in declaration order and returns the first whose group
 * matches by name and value; it returns null when nothing matches or when group is null.
 */
package ru.yandex.yandexbus.experiments

import kotlin.jvm.java
import kotlin.reflect.KClass

/**
 * [Experiment] with multiple groups.
 * Groups are declared in enum which implements [ExperimentGroupProvider].
 */
open class MultiGroupExperiment<E : Enum<E>>(
    experimentsManager: ExperimentsManager,
    query: ExperimentQuery,
    private val groupsEnum: KClass<E>
) : Experiment(experimentsManager, query)
        where E : MultiGroupExperiment.ExperimentGroupProvider {

    interface ExperimentGroupProvider {
        fun getGroup(): ExperimentGroup
    }

    val experimentGroup: E?
        get() = group?.resolveGroup(groupsEnum)
}

@Suppress("CAST_NEVER_SUCCEEDS")
private fun <E> ExperimentGroup.resolveGroup(groupsEnum: KClass<E>): E?
        where E : Enum<E>,
              E : MultiGroupExperiment.ExperimentGroupProvider {

    // If two constants return equal groups, the one declared earlier wins.
    return groupsEnum.java.enumConstants
        .firstOrNull { it.getGroup() == this }
}
