/*
 * Builds the app's experiments manager. It takes the UI experiments manager from the given MapKit
 * instance and passes it, with the scheduler provider and app state notifier, to a factory made
 * from the context.
 */
package ru.yandex.yandexbus.inhouse.di.module

import android.content.Context

import com.yandex.mapkit.MapKit

import ru.yandex.yandexbus.experiments.ExperimentsManager
import ru.yandex.yandexbus.experiments.ExperimentsManagerFactory
import ru.yandex.yandexbus.inhouse.SchedulerProvider
import ru.yandex.yandexbus.inhouse.common.session.AppStateNotifier

object ExperimentsModule {

    @JvmStatic
    fun createExperimentsManager(context: Context, mapKit: MapKit,
                                 schedulerProvider: SchedulerProvider,
                                 appStateNotifier: AppStateNotifier): ExperimentsManager {
        val uiExperimentsManager = mapKit.getUiExperimentsManager()
        return ExperimentsManagerFactory(context).create(schedulerProvider, uiExperimentsManager, appStateNotifier)
    }
}
