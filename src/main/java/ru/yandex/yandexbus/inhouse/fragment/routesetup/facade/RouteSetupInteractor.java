/*
 * Chooses the login state for the route setup screen by combining the sign-in state from
 * AuthService with a stored flag that says whether the login offer may still be shown. The flag is
 * kept in the show_not_logged preference, defaults to true, and is mirrored in a BehaviorSubject,
 * so new subscribers get its current value at once. Only getLoginStateObserver changes it, and
 * only to false.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup.facade;

import android.content.SharedPreferences;

import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.LoginState;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.LoginStateEvent;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupContract;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;

import rx.Observable;
import rx.Observer;
import rx.functions.Func2;
import rx.observers.Observers;
import rx.subjects.BehaviorSubject;

public class RouteSetupInteractor implements RouteSetupContract.Interactor {
    final BehaviorSubject<Boolean> loginOfferSubject;
    final SharedPreferences preferences;

    private final AuthService authService;

    RouteSetupInteractor(AuthService authService) {
        this.authService = authService;
        preferences = BusApplication.getPreferences();
        loginOfferSubject = BehaviorSubject.create(preferences.getBoolean("show_not_logged", true));

    }

    @Override
    public Observable<LoginStateEvent> getLoginStateEvents() {
        return Observable.combineLatest(
                authService.observeState(),
                loginOffers(),
                (Func2<AuthService.State, Boolean, LoginStateEvent>) (authState, loginOffer) -> {
                    if (authState.isSignedIn()) {
                        return new LoginStateEvent(LoginState.LOGGED_IN);
                    }
                    else {
                        // Example: a signed-out user with the flag true gets ASK_LOG_IN; once a
                        // false has been received, the flag is false and the result becomes
                        // LOGGED_OUT.
                        return new LoginStateEvent(loginOffer ? LoginState.ASK_LOG_IN : LoginState.LOGGED_OUT);
                    }
                });
    }

    private Observable<Boolean> loginOffers() {
        return loginOfferSubject.asObservable();
    }

    @Override
    public Observer<Boolean> getLoginStateObserver() {
        return Observers.create(
                loginOfferResult -> {
                    // A true result is ignored, so once the offer is switched off it stays off,
                    // even after a restart.
                    if(!loginOfferResult){
                        // The preference is written before onNext, so it is already queued for
                        // saving when subscribers react; apply stores it asynchronously.
                        preferences.edit().putBoolean("show_not_logged", false).apply();
                        loginOfferSubject.onNext(false);
                    }
                });
    }
}
