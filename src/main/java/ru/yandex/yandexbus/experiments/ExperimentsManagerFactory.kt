/*
 * Builds an experiments manager from the given scheduler, map-kit manager and app-state notifier,
 * storing values in a private SharedPreferences file named "experiments" that it opens through the
 * held context.
 */
package ru.yandex.yandexbus.experiments

import android.content.Context
import com.yandex.mapkit.experiments.UiExperimentsManager
import ru.yandex.yandexbus.inhouse.SchedulerProvider
import ru.yandex.yandexbus.inhouse.common.session.AppStateNotifier

class ExperimentsManagerFactory(val context: Context) {

    /**
     * Each call makes a new manager and storage wrapper over the same preferences file, so any
     * manager's save replaces what the others saved.
     */
    fun create(schedulerProvider: SchedulerProvider, uiExperimentsManager: UiExperimentsManager,
               appStateNotifier: AppStateNotifier): ExperimentsManager = ExperimentsManagerImpl(schedulerProvider,
            uiExperimentsManager, ExperimentsStorageImpl(context.getSharedPreferences("experiments", Context.MODE_PRIVATE)), appStateNotifier)

    companion object
}
