/*
 * Derives the route-setup login state from the auth service's state changes and a flag that says
 * whether the login offer may still be shown. The flag is read from app preferences once, in the
 * constructor, and seeds a BehaviorSubject. The observer from loginOfferObserver writes a declined
 * offer back to preferences and pushes false into that same subject, so observeLoginState emits
 * the new state without rereading preferences.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.facade;

import android.content.SharedPreferences;

import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.route.routesetup.LoginState;
import ru.yandex.yandexbus.inhouse.route.routesetup.LoginStateEvent;
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupContract;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;

import rx.Observable;
import rx.Observer;
import rx.observers.Observers;
import rx.subjects.BehaviorSubject;

public class RouteSetupInteractor implements RouteSetupContract.Interactor {
    private final AuthService authService;

    final SharedPreferences preferences;
    final BehaviorSubject<Boolean> loginOfferSubject;

    RouteSetupInteractor(AuthService authService) {
        this.authService = authService;
        preferences = BusApplication.getAppPreferences();
        // The default of true applies when the key has never been written, so the offer is shown
        // until it is declined.
        loginOfferSubject = BehaviorSubject.create(preferences.getBoolean("show_not_logged", true));
    }

    @Override
    public Observable<LoginStateEvent> observeLoginState() {
        // The logged-in check comes first, so a signed-in user gets LOGGED_IN whatever the flag
        // holds; otherwise true gives ASK_LOG_IN and false gives LOGGED_OUT.
        return Observable.a(authService.stateChanges(), observeLoginOffer(), (authState, loginOffer) -> {
            if (authState.isLoggedIn()) {
                return new LoginStateEvent(LoginState.LOGGED_IN);
            }
            if (loginOffer) {
                return new LoginStateEvent(LoginState.ASK_LOG_IN);
            }
            return new LoginStateEvent(LoginState.LOGGED_OUT);
        });
    }

    private Observable<Boolean> observeLoginOffer() {
        return loginOfferSubject.i();
    }

    @Override
    public Observer<Boolean> loginOfferObserver() {
        // Only a false result is acted on; true leaves both the preference and the subject
        // untouched. The preference is written before the subject emits.
        return Observers.create(loginOfferResult -> {
            // a declined offer is remembered so it is not shown again
            if (!loginOfferResult) {
                preferences.edit().putBoolean("show_not_logged", false).apply();
                loginOfferSubject.onNext(false);
            }
        });
    }

}
