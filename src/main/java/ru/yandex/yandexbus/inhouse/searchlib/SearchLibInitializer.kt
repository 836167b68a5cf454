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
import ru.yandex.searchlib.informers.main.homeapi.YandexJsonReaderInformersJsonAdapterFactory
import ru.yandex.searchlib.json.AndroidNavigationJsonAdapterFactory
import ru.yandex.searchlib.search.PopupSearchUi
import ru.yandex.searchlib.search.suggest.DefaultSuggestSdkProvider
import ru.yandex.searchlib.speechengine.GoogleSpeechApiEngineProvider
import ru.yandex.searchlib.util.CollectionUtils
import ru.yandex.yandexbus.inhouse.utils.EventLogger

object SearchLibInitializer {

    /**
     * The 5 seconds are passed as 5000 milliseconds to SearchLib.a.
     */
    private val initTimeoutMillis = TimeUnit.SECONDS.toMillis(5)

    fun init(app: Application) {
        // setup runs through the library callback rather than directly, under the timeout above.
        SearchLib.a(
                object : ru.yandex.searchlib.SearchLibInitializer {
                    override fun a() {
                        setup(app)
                    }
                },
                initTimeoutMillis
        )
    }

    fun setup(application: Application) {
        // Application is a Context, so this widening cast always succeeds.
        val context = application as Context

        val configurationBuilder = SearchLibConfiguration.Builder()
            .b()
            .a(MetricaSearchLibIdsProvider(context))

        run {
            val contextApp = context.applicationContext
            val suggestSdkProvider = DefaultSuggestSdkProvider(contextApp, SearchLibSuggestSrvProvider(contextApp))
            val navigationFactory = AndroidNavigationJsonAdapterFactory()
            // Uses the first speech engine already on the builder if the collection is non-empty;
            // otherwise falls back to the Google speech engine.
            val speechEngineProvider = if (!CollectionUtils.a(configurationBuilder.r)) {
                configurationBuilder.r.iterator().next()
            } else {
                GoogleSpeechApiEngineProvider.b()
            }

            val ui = PopupSearchUi(suggestSdkProvider, navigationFactory, speechEngineProvider)
            // The UI must be set on the builder before the trend, standalone and splash settings
            // are added and a() builds the config.
            configurationBuilder.a(ui)
        }

        val configurationWithUi = configurationBuilder
            .b(SimpleTrendConfig.b())
            .b(StandaloneUiConfig())
        configurationWithUi.s = YandexJsonReaderInformersJsonAdapterFactory()
        configurationWithUi.b(SimpleSplashConfig.a())
        val config = configurationWithUi.a() as SearchLibConfiguration

        val reporter = SearchLibReporter()
        // One reporter instance serves both as the statistics reporter here and as the exception
        // logger below.
        SearchLib.a(application, reporter, config)
        SearchLib.a(reporter)
    }

    private class MetricaSearchLibIdsProvider(private val context: Context) : IdsProvider {
        override fun b() = YandexMetricaInternal.getDeviceId(context)
        override fun a() = YandexMetricaInternal.getUuid(context)
    }

    private class SearchLibReporter : ExceptionLogger, StatEventReporter {

        override fun a(event: String, map: Map<String, Any>) {
            // Reuses the map when it is already a HashMap; otherwise copies it into one.
            val parameters = map as? HashMap<String, Any> ?: HashMap(map)
            EventLogger.logEvent(event, parameters)
        }

        override fun a(event: String, e: Throwable?) {
            EventLogger.logError(event, e)
        }

        override fun a(throwable: Throwable) {
            EventLogger.logException(throwable)
        }
    }
}
