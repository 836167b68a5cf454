/*
 * Holds the application and an app-state notifier for the Dagger factory classes in this package,
 * and offers companion builders that turn their arguments into app-wide services. The factories
 * read the app field directly to reach its services, resources and shared preferences. None of the
 * companion functions caches its result, so each call builds or fetches a fresh object, and
 * sharing one instance is left to the caller. Several builders wire objects together, for example
 * the long-session provider, which pairs a lifecycle notifier and a scheduler provider with
 * storage built from the context.
 */
package ru.yandex.yandexbus.inhouse.di

import android.app.Application
import android.app.NotificationManager
import android.content.Context

import com.yandex.perftests.client.PerfTests

import ru.yandex.yandexbus.inhouse.BusApplication
import ru.yandex.yandexbus.inhouse.SchedulerProvider
import ru.yandex.yandexbus.inhouse.account.settings.about.AppInfoProvider
import ru.yandex.yandexbus.inhouse.blocking.BlockingService
import ru.yandex.yandexbus.inhouse.blocking.experiment.BlockingExperiment
import ru.yandex.yandexbus.inhouse.blocking.experiment.BlockingForceExperiment
import ru.yandex.yandexbus.inhouse.common.session.ActivityLifecycleNotifier
import ru.yandex.yandexbus.inhouse.common.session.ActivityLifecycleNotifierImpl
import ru.yandex.yandexbus.inhouse.common.session.AppStateNotifier
import ru.yandex.yandexbus.inhouse.common.session.LongSessionInfoProvider
import ru.yandex.yandexbus.inhouse.common.session.SessionInfoStorageImpl
import ru.yandex.yandexbus.inhouse.mapsforward.MapsForwardService
import ru.yandex.yandexbus.inhouse.mapsforward.experiment.MapsForwardExperiment
import ru.yandex.yandexbus.inhouse.mapsforward.experiment.MapsForwardShowcaseExperiment
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.service.settings.MapsForwardSettings
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService
import ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.ShowcaseCardService
import ru.yandex.yandexbus.inhouse.utils.network.NetworkInfoProvider
import ru.yandex.yandexbus.inhouse.utils.network.NetworkInfoProviderFactory
import ru.yandex.yandexbus.inhouse.utils.util.AppInfoClipboardCreator

class ApplicationModule(@JvmField internal val app: BusApplication, @JvmField internal val appStateNotifier: AppStateNotifier) {

    companion object {

        /**
         * Only delegates, so the concrete provider is chosen inside
         * NetworkInfoProviderFactory.create.
         */
        fun createNetworkInfoProvider(context: Context): NetworkInfoProvider {
            return NetworkInfoProviderFactory.create(context)
        }

        fun createAppInfoProvider(context: Application): AppInfoProvider {
            return AppInfoProvider(context)
        }


        /**
         * Passes the current city's value as read at call time, not the currentCity holder, so the
         * creator gets that one snapshot.
         */
        fun createAppInfoClipboardCreator(context: Application, settingsService: SettingsService, locationService: LocationService): AppInfoClipboardCreator {
            return AppInfoClipboardCreator(context, settingsService.regionSettings.currentCity.value, locationService)
        }

        fun provideNotificationManager(app: Application): NotificationManager {
            // Casting to a non-null type fails if the system service comes back null or as another
            // type, instead of returning null.
            return app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }

        fun provideActivityLifecycleNotifier(app: Application): ActivityLifecycleNotifier {
            return ActivityLifecycleNotifierImpl(app)
        }

        fun createLongSessionInfoProvider(context: Context, activityLifecycleNotifier: ActivityLifecycleNotifier, schedulerProvider: SchedulerProvider)
                : LongSessionInfoProvider {
            // Builds a new SessionInfoStorageImpl from the context on each call, while the
            // notifier and scheduler provider are the caller's own instances.
            return LongSessionInfoProvider(activityLifecycleNotifier, SessionInfoStorageImpl(context), schedulerProvider)
        }

        fun createSchedulerProvider(): SchedulerProvider = SchedulerProvider()

        fun createPerfTests(): PerfTests = PerfTests("ru.yandex.yandexbus")

        fun createMapsForwardService(context: Context, mapsForwardSettings: MapsForwardSettings, mapsForwardExperiment: MapsForwardExperiment,
                                     mapsForwardShowcaseExperiment: MapsForwardShowcaseExperiment): MapsForwardService {
            return MapsForwardService(context, mapsForwardSettings, mapsForwardExperiment,
                mapsForwardShowcaseExperiment)
        }

        fun createBlockingService(blockingExperiment: BlockingExperiment,
                                  blockingForceExperiment: BlockingForceExperiment): BlockingService {
            return BlockingService(blockingExperiment, blockingForceExperiment)
        }

        fun createShowcaseCardService(): ShowcaseCardService = ShowcaseCardService()
    }
}
