/*
 * Builds named analytics events and hands them to a replaceable StatEventReporter, which does
 * nothing until a caller assigns another. Each report method fills a ParamsBuilder sized through
 * params(n), which reserves two extra slots. report then adds "place" and "version", logs the
 * event when logging is enabled, and passes the map on. Kinds are normalised by toKind, and
 * informer flags are added by fillInformers.
 */
package ru.yandex.searchlib.stat;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import ru.yandex.searchlib.StatEventReporter;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.util.Log;

public class MetricaLogger {
    private static final String VERSION = "543";

    public String sourceName = null;
    /**
     * Ids of extra informers; each one adds a side_informer_ flag in fillInformers, and
     * reportBarClicked sizes its map by this count.
     */
    public Collection<String> sideInformers = Collections.emptyList();
    public StatEventReporter reporter = new StatEventReporter() {
        @Override
        public void reportEvent(String event, Map<String, Object> attributes) {
        }

        @Override
        public void reportError(String message, Throwable throwable) {
        }
    };

    public final void reportBarEnabled(boolean enabled, int source) {
        // install_source is sent only when enabling and when source is not -1.
        report("searchlib_enable_bar", params(2)
                .put("enable", enabled)
                .putIf("install_source", source,
                        enabled && source != -1));
    }

    public final void reportBarClicked(InformersSettings informersSettings,
                                       String trend,
                                       boolean openSerp,
                                       boolean voice) {
        // Six covers trend, open_serp and voice plus the three fixed informer flags; trend is true
        // when the string is non-empty.
        ParamsBuilder params = params(6 + sideInformers.size())
                .put("trend", !TextUtils.isEmpty(trend))
                .put("open_serp", openSerp)
                .put("voice", voice);
        fillInformers(informersSettings, params);
        report("searchlib_bar_clicked", params);
    }

    public final void reportBarElementClicked(String element) {
        report("searchlib_bar_element_clicked", params(1)
                .put("element", element));
    }

    public final void reportSplashShown(boolean firstLaunch, String kind) {
        report("searchlib_splash_shown", params(2)
                .put("kind", kind)
                .put("opt_in", firstLaunch));
    }

    public final void reportSplashAction(boolean firstLaunch, String action, String kind) {
        report("searchlib_splash_action", params(3)
                .put("kind", kind)
                .put("opt_in", firstLaunch)
                .put("action", action));
    }

    public final void reportSearchClicked(String kind,
                                          String source,
                                          String uuid,
                                          @Nullable String application) {
        report("searchlib_search_clicked", params(4)
                .put("kind", toKind(kind))
                .put("source", source)
                .put("searchlib_uuid", uuid)
                .put("application", application));
    }

    /**
     * The attributes of an event that has none of its own.
     */
    protected static final Map<String, Object> defaultAttributes = Collections.emptyMap();

    /**
     * Reports the event with the attributes, and the library's place and version like every
     * event.
     */
    protected final void reportEvent(String event, Map<String, Object> attributes) {
        // Room for the attributes plus place and version; params then adds two more slots on top.
        ParamsBuilder params = params(attributes.size() + 2);
        for (Map.Entry<String, Object> attribute : attributes.entrySet()) {
            params.put(attribute.getKey(), attribute.getValue());
        }
        report(event, params);
    }

    public final void report(String event, ParamsBuilder params) {
        // Added last, so these overwrite any attribute with the same name.
        params.put("place", "SearchLib")
                .put("version", VERSION);
        if (Log.isEnabled()) {
            Log.debug("[SL:MetricaLogger]", "Report event name: " + event + "; attributes: " + params);
        }
        reporter.reportEvent(event, params.params);
    }

    public final void reportError(String message, Throwable error) {
        if (Log.isEnabled()) {
            Log.error("[SL:MetricaLogger]", message, error);
        }
        reporter.reportError(message, error);
    }

    public static ParamsBuilder params(int expectedSize) {
        // For example, params(3) gives capacity 5: three event attributes plus place and version.
        return new ParamsBuilder(expectedSize + 2);
    }

    final void reportApplicationOpen(String kind,
                                     String application,
                                     String source,
                                     String intentAction,
                                     String intentData) {
        // For example, action "VIEW" with empty data gives intent "VIEW:null"; a null action also
        // appears as "null" through string concatenation.
        report("searchlib_application_open", params(4)
                .put("kind", toKind(kind))
                .put("source", source)
                .put("application", application)
                .put("intent", intentAction + ":" + (TextUtils.isEmpty(intentData) ? "null" : intentData)));
    }

    public final ParamsBuilder fillInformers(InformersSettings informersSettings, ParamsBuilder params) {
        // The "rates" flag reads the informer id "currency".
        params.put("weather", informersSettings.isInformerEnabled("weather"))
                .put("traffic", informersSettings.isInformerEnabled("traffic"))
                .put("rates", informersSettings.isInformerEnabled("currency"));

        for (String informer : sideInformers) {
            params.put("side_informer_" + informer, informersSettings.isInformerEnabled(informer));
        }

        return params;
    }

    public static String toKind(String kind) {
        String result;
        // Only "bar" and "widget" pass through; any other kind becomes the empty string, and a
        // null kind throws NullPointerException from the string switch.
        switch (kind) {
            case "bar":
                result = "bar";
                break;
            case "widget":
                result = "widget";
                break;
            default:
                result = "";
                break;
        }
        return result;
    }
}
