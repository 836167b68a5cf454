package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop
import rx.functions.Func1

// Maps a list of favourite stops to the sequence of their ids
internal object FavoriteStopsRepositoryFavoriteStopIdsClosure : Func1<List<Stop>, Sequence<String>> {

    /**
     * distinct keeps the first occurrence of each id, so a stop saved twice yields one id.
     */
    override fun call(list: List<Stop>) = list.asSequence()
            .map (Stop::getStopId)
            .distinct()
}
