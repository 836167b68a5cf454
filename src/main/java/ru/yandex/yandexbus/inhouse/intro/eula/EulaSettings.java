/*
 * Reads and watches the saved agreement flag. isAgreementAccepted reads it with false as the
 * default. observeAgreement turns preference changes into a stream of the flag, starting with its
 * current value, and completes once that value is true. RxPreferences adapts a change listener to
 * an Observable: it registers the listener on subscribe, maps each changed key through a function
 * and unregisters when the subscriber unsubscribes.
 */
package ru.yandex.yandexbus.inhouse.intro.eula;

import android.content.SharedPreferences;

import rx.Completable;
import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class EulaSettings {

    public static final String KEY = "GDPR_agreement_accepted";

    final SharedPreferences preferences;

    public EulaSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final boolean isAgreementAccepted() {
        return preferences.getBoolean(KEY, false);
    }

    /**
     * Not yet accepted: false comes first, and any preference change that re-reads false is
     * dropped as a repeat; saving true emits true, takeFirst passes it and the Completable
     * completes. Already accepted: it completes at once.
     */
    public final Completable observeAgreement() {
        return Completable.fromObservable(RxPreferences.observe(preferences, this::isAccepted)
                .startWith(Boolean.valueOf(isAgreementAccepted()))
                .distinctUntilChanged()
                .takeFirst(EulaSettings::asBoolean));
    }

    /**
     * The changed key is ignored, so a change to any preference re-reads this flag.
     */
    private Boolean isAccepted(String s) {
        return isAgreementAccepted();
    }

    private static Boolean asBoolean(Boolean b) {
        return b;
    }

    static final class RxPreferences<V> implements Action1<Emitter<V>> {

        private final SharedPreferences preferences;

        private final Func1<String, V> keyMapper;

        public static <V> Observable<V> observe(
                SharedPreferences preferences,
                Func1<String, V> keyMapper) {
            // With LATEST, a subscriber that falls behind receives only the newest value.
            return Observable.create(new RxPreferences<>(preferences, keyMapper), Emitter.BackpressureMode.LATEST);
        }

        private RxPreferences(SharedPreferences preferences,
                              Func1<String, V> keyMapper) {
            this.preferences = preferences;
            this.keyMapper = keyMapper;
        }

        @Override
        public void call(Emitter<V> emitter) {
            final SharedPreferences.OnSharedPreferenceChangeListener listener =
                    (sharedPreferences, key) -> emitChange(emitter, sharedPreferences, key);
            preferences.registerOnSharedPreferenceChangeListener(listener);
            // Cancellation unregisters the listener, so it does not outlive the subscription.
            emitter.setCancellation(() -> unregister(listener));
        }

        private void emitChange(Emitter<V> emitter, SharedPreferences sharedPreferences, String key) {
            emitter.onNext(keyMapper.call(key));
        }

        private void unregister(SharedPreferences.OnSharedPreferenceChangeListener listener) throws Exception {
            preferences.unregisterOnSharedPreferenceChangeListener(listener);
        }
    }
}
