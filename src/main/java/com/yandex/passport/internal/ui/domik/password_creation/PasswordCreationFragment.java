/*
 * Screen that collects a login and password for a new account and hands them to the registration
 * controller of its view model. On submit, the fragment's track, cast to DomikRouterFactory, gets
 * the entered login and password added, and the result starts registration. The view model is
 * built from three app-level dependencies taken from the AppComponent.
 */
package com.yandex.passport.internal.ui.domik.password_creation;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.analytics.Analytics;
import com.yandex.passport.internal.di.component.AppComponent;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.DomikRouterFactory;
import com.yandex.passport.internal.ui.domik.listeners.BaseLoginPasswordFragment;

public class PasswordCreationFragment extends BaseLoginPasswordFragment {

    @SuppressWarnings("unused")
    public static final String TAG3 = "com.yandex.passport.internal.ui.domik.password_creation.a";


    /**
     * Instantiation goes through the shared newInstance helper with the creator singleton. The
     * cast assumes that creator produces this fragment type.
     */
    public static PasswordCreationFragment create(@NonNull DomikRouterFactory track) {
        return (PasswordCreationFragment) newInstance(track, PasswordCreationFragmentCreator.getInstance());
    }

    @NonNull
    @Override
    public Analytics.AnalyticsScreen getMode() {
        return Analytics.AnalyticsScreen.PASSWORD_CREATION;
    }

    /**
     * The cast assumes viewModel is the instance returned by createViewModel below, and that track
     * is a DomikRouterFactory.
     */
    @Override
    public void submit(@NonNull String login, @NonNull String password) {
        ((PasswordCreationViewModel) viewModel).passwordController.startRegistration(
                ((DomikRouterFactory) track).withLogin(login).withPassword(password));
    }

    @Override
    public BaseViewModel createViewModel(@NonNull AppComponent appComponent) {
        return new PasswordCreationViewModel(
                appComponent.getAuthRepository(),
                appComponent.getAccountCache(),
                appComponent.getAccountRepository()
        );
    }
}
