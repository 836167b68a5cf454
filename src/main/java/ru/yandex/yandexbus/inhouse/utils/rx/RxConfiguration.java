/*
 * Turns Android configuration changes into an Rx stream of the current locale. observeLocale wraps
 * this class in an Observable that registers ComponentCallbacks on the application when
 * subscribed, forwards each new Configuration, and removes the callbacks on cancellation. Each
 * configuration is mapped to its locale, the default locale is emitted first, and consecutive
 * equal locales are dropped.
 */
package ru.yandex.yandexbus.inhouse.utils.rx;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;

public final class RxConfiguration implements Action1<Emitter<Configuration>> {
    private final Application application;

    private RxConfiguration(Application application) {
        this.application = application;
    }

    public static Observable<Locale> observeLocale(Context applicationContext) {
        Application application1 = (Application) applicationContext.getApplicationContext();

        // The default locale is deferred, so it is read when a subscriber arrives rather than when
        // observeLocale is called. LATEST backpressure keeps only the newest configuration a slow
        // subscriber has not yet taken.
        return Observable.create(new RxConfiguration(application1), Emitter.BackpressureMode.LATEST)
                .map(RxConfiguration::getLocale)
                .startWith(Observable.defer((Func0<Observable<Locale>>) RxConfiguration::observeDefaultLocale))
                .distinctUntilChanged();
    }

    private static Locale getLocale(Configuration value) {
        return value.locale;
    }

    private static Observable<Locale> observeDefaultLocale() {
        return Observable.just(Locale.getDefault());
    }

    @Override
    public void call(Emitter<Configuration> emitter) {
        final ComponentCallbacks callbacks = new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration configuration) {
                emitter.onNext(configuration);
            }

            @Override
            public void onLowMemory() {
            }
        };

        application.registerComponentCallbacks(callbacks);

        // Unsubscribing unregisters the callbacks, so the application stops holding this emitter
        // after the stream ends.
        emitter.setCancellation(() -> unregisterCallbacks(callbacks));
    }

    private void unregisterCallbacks(ComponentCallbacks callbacks) throws Exception {
        application.unregisterComponentCallbacks(callbacks);
    }
}
