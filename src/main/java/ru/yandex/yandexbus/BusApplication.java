/*
 * Sets up process-wide state when the app starts and exposes it through static getters. onCreate
 * first installs a URL handler factory so plain-http connections go through a wrapped platform
 * handler that adds locale headers and rewrites map-printer requests for Ukrainian locales. It
 * then stores the application context, opens the shared writable database, starts binding the
 * logging service and initializes analytics, accounts and the promo library. The static getters
 * return null until onCreate has run, and the logging messenger stays null until the service
 * connects. One-shot UI flags live in the package-named preferences, where the presence of a key
 * is the whole flag.
 */
package ru.yandex.yandexbus;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.IBinder;
import android.os.Messenger;

import com.mobileapptracker.Tracker;
import com.yandex.android.startup.identifier.metricawrapper.MetricaStartupClientIdentifierProvider;
import com.yandex.auth.YandexAccountManager;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.metrica.YandexMetricaInternalConfig;
import com.yandex.promolib.YPLAdPromoter;
import com.yandex.promolib.YPLConfig;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.util.Locale;

import ru.yandex.yandexbus.service.LoggingService;
import ru.yandex.yandexbus.utils.util.TransportSQLiteOpenHelper;
import ru.yandex.yandexbus.utils.yandex.YandexAuthConfigGenerator;

public class BusApplication extends Application {
    /**
     * Shared writable database, opened once in onCreate and handed out by getDb.
     */
    private static SQLiteDatabase db;
    private static Context context;
    private static Messenger loggingMessenger;
    /**
     * For all four keys, only whether the key exists is ever checked; the stored value is never
     * read.
     */
    private static final String IS_VERY_FIRST_LAUNCH = "is_very_first_launch";
    private static final String IS_BOOKMARKS_HINT_HIDDEN = "is_first_bookmarks_hint_appearance";
    private static final String NEW_BOOKMARKS_NOT_REVIEWED = "is_new_bookmarks_reviewed";
    private static final String FAVORITES_ONLY_BUTTON_HINT_REVIEWED = "favorites_only_button_hint_reviewed";

    @Override
    public void onCreate() {
        super.onCreate();
        // Only "http" is wrapped. Every other protocol, https included, gets null from the
        // factory, so URL falls back to its built-in handler.
        URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
            @Override
            public URLStreamHandler createURLStreamHandler(final String protocol) {
                final boolean isHttp = "http".equals(protocol);
                try {
                    if (isHttp) {
                        // The platform's http handler class moved at API 19, so the class name is
                        // picked by SDK level; if loading or creating it fails, the exception is
                        // swallowed and the default handler is used.
                        URLStreamHandler streamHandler = (URLStreamHandler) Class.forName(
                                Build.VERSION.SDK_INT < 19 ? "libcore.net.http.HttpHandler"
                                        : "com.android.okhttp.HttpHandler"
                        ).newInstance();
                        return wrap(streamHandler);
                    }
                } catch (Exception ignored) {
                }
                return null;
            }
        });
        // Must be set before the account setup below, which reads it back through getContext().
        context = getApplicationContext();

        TransportSQLiteOpenHelper mDatabaseOpenHelper = new TransportSQLiteOpenHelper(getApplicationContext());
        db = mDatabaseOpenHelper.getWritableDatabase();

        // Binding is asynchronous, so getLoggingServiceMessenger() returns null until
        // onServiceConnected fires.
        bindService(new Intent(this, LoggingService.class), new LoggingServiceConnection(), BIND_AUTO_CREATE);

        YandexMetricaInternal.initialize(
                getApplicationContext(),
                YandexMetricaInternalConfig.newBuilder(getString(R.string.metrica_api_key)).setAppBuildNumber(Integer.parseInt("355")).build());
        YandexMetrica.setCollectInstalledApps(false);
        Tracker tracker = new Tracker();
        YandexMetrica.registerReferrerBroadcastReceivers(tracker);

        YandexAccountManager.enableIfNecessary(BusApplication.getContext(), new YandexAuthConfigGenerator(BusApplication.getContext()).buildConfig());
        YPLAdPromoter.initialize(this, new YPLConfig.Builder().withConfig(YPLAdPromoter.newConfig(this))
                        .withStartupClientIdentifiersProvider(new MetricaStartupClientIdentifierProvider(this))
                        .build()
        );
    }

    public static SharedPreferences getSharedPreferences() {
        // Preferences are stored in a private file named after the package, so every static helper
        // here reads and writes the same store.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static SQLiteDatabase getDb() {
        return db;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Returns true only on the first call ever made for this install, because that call writes the
     * key. A second call in the same run already returns false, so callers should read it once and
     * keep the result.
     */
    public static boolean isVeryFirstLaunch() {
        final SharedPreferences sharedPreferences = getSharedPreferences();
        if (!sharedPreferences.contains(IS_VERY_FIRST_LAUNCH)) {
            sharedPreferences.edit().putString(IS_VERY_FIRST_LAUNCH, "").apply();
            return true;
        }
        return false;
    }

    public static boolean isBookmarksHintVisible() {
        return !getSharedPreferences().contains(IS_BOOKMARKS_HINT_HIDDEN);
    }

    /**
     * The contains check skips a write when the hint is already hidden.
     */
    public static void hideBookmarksHint() {
        final SharedPreferences sharedPreferences = getSharedPreferences();
        if (!sharedPreferences.contains(IS_BOOKMARKS_HINT_HIDDEN)) {
            sharedPreferences.edit().putString(IS_BOOKMARKS_HINT_HIDDEN, "").apply();
        }
    }

    /**
     * True while the key exists: newBookmarksAppeared adds it and bookmarksReviewed removes it.
     */
    public static boolean isNewBookmarksNotReviewed() {
        return getSharedPreferences().contains(NEW_BOOKMARKS_NOT_REVIEWED);
    }

    public static void newBookmarksAppeared() {
        final SharedPreferences sharedPreferences = getSharedPreferences();
        if (!sharedPreferences.contains(NEW_BOOKMARKS_NOT_REVIEWED)) {
            sharedPreferences.edit().putString(NEW_BOOKMARKS_NOT_REVIEWED, "").apply();
        }
    }

    public static void bookmarksReviewed() {
        final SharedPreferences sharedPreferences = getSharedPreferences();
        if (sharedPreferences.contains(NEW_BOOKMARKS_NOT_REVIEWED)) {
            sharedPreferences.edit().remove(NEW_BOOKMARKS_NOT_REVIEWED).apply();
        }
    }

    public static boolean isFavoritesOnlyButtonHintReviewed() {
        return getSharedPreferences().contains(FAVORITES_ONLY_BUTTON_HINT_REVIEWED);
    }

    public static void reviewFavoritesOnlyButtonHint() {
        final SharedPreferences sharedPreferences = getSharedPreferences();
        if (!sharedPreferences.contains(FAVORITES_ONLY_BUTTON_HINT_REVIEWED)) {
            sharedPreferences.edit().putString(FAVORITES_ONLY_BUTTON_HINT_REVIEWED, "").apply();
        }
    }

    /**
     * Publishes the service binder as a shared Messenger on connect and clears it on disconnect,
     * so readers must handle null.
     */
    class LoggingServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            loggingMessenger = new Messenger(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            loggingMessenger = null;
        }
    }

    public static Messenger getLoggingServiceMessenger() {
        return loggingMessenger;
    }

    /**
     * Delegates to the platform handler but rewrites some URLs while parsing and adds locale
     * headers to every connection it opens.
     */
    private static URLStreamHandler wrap(final URLStreamHandler streamHandler) {
        return new URLStreamHandler() {
            @Override
            protected void parseURL(URL u, String spec, int start, int limit) {
                // With locale uk_UA, a spec containing "mapkit/printer?x=1" becomes
                // "printer_ua?lang=uk-UA&x=1". The match needs either language "uk" or country
                // "UA".
                if (spec.contains("api.mobile.maps.yandex.net/mapkit/printer")) {
                    String lang = Locale.getDefault().getLanguage();
                    String country = Locale.getDefault().getCountry();
                    if ((lang != null && lang.equals("uk")) || country != null && country.equals("UA")) {
                        spec = spec.replace("api.mobile.maps.yandex.net/mapkit/printer?", String.format("api.mobile.maps.yandex.net/printer_ua?lang=%s-%s&", lang, country));
                        // The replacement changes the spec's length, so limit is reset; otherwise
                        // the parse would cut the new spec at the old end.
                        limit = spec.length();
                    }
                }
                super.parseURL(u, spec, start, limit);
            }

            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                try {
                    String lang = Locale.getDefault().getLanguage();
                    String country = Locale.getDefault().getCountry();

                    // openConnection is protected on URLStreamHandler and cannot be called on
                    // another handler instance from here, so reflection with setAccessible is
                    // used.
                    Method mthd = URLStreamHandler.class.getDeclaredMethod("openConnection", URL.class);
                    mthd.setAccessible(true);
                    URLConnection conn = (URLConnection) mthd.invoke(streamHandler, u);
                    // For locale ru_RU this sends "lang: ru-ru" and "Accept-Language: ru-RU"; only
                    // the first lowercases the country.
                    conn.addRequestProperty("lang", String.format("%s-%s", lang, country.toLowerCase()));
                    conn.addRequestProperty("Accept-Language", String.format("%s-%s", lang, country));
                    return conn;
                } catch (NoSuchMethodException ex) {
                    throw new RuntimeException(ex);
                } catch (IllegalAccessException ex) {
                    throw new RuntimeException(ex);
                } catch (IllegalArgumentException ex) {
                    throw new RuntimeException(ex);
                } catch (InvocationTargetException ex) {
                    // An IOException thrown by the inner handler is rethrown as is, so callers see
                    // normal network failures; any other cause is wrapped in a RuntimeException.
                    final Throwable target = ex.getTargetException();
                    if (target instanceof IOException) {
                        throw (IOException) target;
                    } else {
                        throw new RuntimeException(ex);
                    }
                }
            }
        };
    }
}
