/*
 * Lets a groups emission through only when the set contains the rotation group's value. Input that
 * is not a Set makes the cast throw.
 */
package ru.yandex.yandexbus.inhouse.transport2maps

import ru.yandex.yandexbus.inhouse.mapsforward.experiment.MapsForwardExperiment
import rx.functions.Func1

internal object Transport2MapsServiceSubscribeReceiveExperimentsClosure : Func1<Any, Boolean> {

    override fun call(experiments: Any): Boolean {
        @Suppress("UNCHECKED_CAST")
        val groups = experiments as Set<Any?>
        return groups.contains(MapsForwardExperiment.Group.ROTATION_MESSAGE.getGroup())
    }
}
