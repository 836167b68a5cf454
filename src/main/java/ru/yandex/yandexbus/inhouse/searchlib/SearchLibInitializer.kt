/*
 * Initializes the search library. init hands the library a callback together with a 5-second
 * timeout value, and the callback runs setup, which builds and registers the configuration. Setup
 * fills the builder in a fixed order: widget and ids provider first, then the popup search UI,
 * then trend, standalone UI, informers adapter and splash, and only then build(). Events, errors
 * and exceptions raised by the library are forwarded to the app's EventLogger, and device ids come
 * from the metrics library.
 */
package ru.yandex.yandexbus.inhouse.searchlib

import android.app.Application
import android.content.Context

import com.yandex.metrica.YandexMetricaInternal

import java.util.concurrent.TimeUnit

import ru.yandex.searchlib.ExceptionLogger
import ru.yandex.searchlib.IdsProvider
import ru.yandex.searchlib.SearchLib
import ru.yandex.searchlib.SearchLibConfiguration
import ru.yandex.searchlib.SearchLibSuggestSrvProvider
import ru.yandex.searchlib.SimpleSplashConfig
import ru.yandex.searchlib.SimpleTrendConfig
import ru.yandex.searchlib.StandaloneUiConfig
import ru.yandex.searchlib.StatEventReporter
import ru.yandex.searchlib.json.AndroidNavigationJsonAdapterFactory
import ru.yandex.searchlib.json.HomeApiJsonReaderMainInformersResponseJsonAdapterFactory
import ru.yandex.searchlib.search.PopupSearchUi
import ru.yandex.searchlib.search.suggest.DefaultSuggestSdkProvider
import ru.yandex.searchlib.speechengine.GoogleSpeechApiEngineProvider
import ru.yandex.searchlib.util.CollectionUtils
import ru.yandex.yandexbus.inhouse.utils.EventLogger

object SearchLibInitializer {

    /**
     * The 5 seconds are passed as 5000 milliseconds to SearchLib.init.
     */
    private val initTimeoutMillis = TimeUnit.SECONDS.toMillis(5)

    /**
     * Setup is passed as a deferred initializer, so the library decides when it runs; the timeout
     * value is passed along with it.
     */
    fun init(app: Application) {
        SearchLib.init(
                object : ru.yandex.searchlib.SearchLibInitializer {
                    override fun initialize() {
                        setup(app)
                    }
                },
                initTimeoutMillis
        )
    }

    fun setup(application: Application) {
        val context = application as Context

        val configurationBuilder = SearchLibConfiguration.Builder()
            .enableWidget()
            .setIdsProvider(MetricaSearchLibIdsProvider(context))

        run {
            val contextApp = context.applicationContext
            val suggestSdkProvider = DefaultSuggestSdkProvider(contextApp, SearchLibSuggestSrvProvider(contextApp))
            val navigationFactory = AndroidNavigationJsonAdapterFactory()
            // Reuses the first speech engine provider already registered on the builder, if there
            // is one; otherwise it falls back to the Google speech API provider singleton.
            val speechEngineProvider = if (!CollectionUtils.isEmpty(configurationBuilder.speechEngineProviders)) {
                configurationBuilder.speechEngineProviders.iterator().next()
            } else {
                GoogleSpeechApiEngineProvider.getInstance()
            }

            val ui = PopupSearchUi(suggestSdkProvider, navigationFactory, speechEngineProvider)
            // The UI must be set on the builder before the trend, standalone and splash settings
            // are added and build() builds the config.
            configurationBuilder.setSearchUi(ui)
        }

        val configurationWithUi = configurationBuilder
            .enableTrend(SimpleTrendConfig.createEnabled())
            .setUiConfig(StandaloneUiConfig())
        configurationWithUi.informersJsonAdapterFactory = HomeApiJsonReaderMainInformersResponseJsonAdapterFactory()
        configurationWithUi.setSplashConfig(SimpleSplashConfig.create())
        // The result of build() is cast to SearchLibConfiguration, so any other returned type
        // would throw ClassCastException here.
        val config = configurationWithUi.build() as SearchLibConfiguration

        val reporter = SearchLibReporter()
        // The same reporter instance serves as the stat event reporter here and as the exception
        // logger on the next line.
        SearchLib.init(application, reporter, config)
        SearchLib.setExceptionLogger(reporter)
    }

    /**
     * Supplies the ids the library asks for: the clid is the metrics device id and the uuid is the
     * metrics UUID, each read through the stored context on every call.
     */
    private class MetricaSearchLibIdsProvider(private val context: Context) : IdsProvider {
        override fun getClid() = YandexMetricaInternal.getDeviceId(context)
        override fun getUuid() = YandexMetricaInternal.getUuid(context)
    }

    private class SearchLibReporter : ExceptionLogger, StatEventReporter {

        override fun reportEvent(event: String, map: Map<String, Any>) {
            // A map that already is a HashMap is passed on as is; any other map is first copied
            // into a new HashMap.
            val parameters = map as? HashMap<String, Any> ?: HashMap(map)
            EventLogger.logEvent(event, parameters)
        }

        override fun reportError(event: String, e: Throwable?) {
            EventLogger.logError(event, e)
        }

        override fun logException(throwable: Throwable) {
            EventLogger.logException(throwable)
        }
    }
}
