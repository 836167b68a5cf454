/*
 * Requests an SMS code for a registration track, first trying to replace the entered login with a
 * value returned by the auth client. It reads repository and listener from its
 * SocialRegSmsInteractor and posts false to loading after either outcome.
 */
package com.yandex.passport.internal.viewmodel;

import com.yandex.passport.internal.network.auth.ApiContext;
import com.yandex.passport.internal.tracking.SmsCodeResult;
import com.yandex.passport.internal.ui.domik.DomikTrack;

final class RegistrationRunnable implements Runnable {
    private final SocialRegSmsInteractor viewModel;
    private final DomikTrack properties;
    private final String login;
    private final String secondary;
    private final String tertiary;

    /**
     * Arguments are positional. SocialRegSmsInteractor passes its first name, login and last name
     * into login, secondary and tertiary, in that order.
     */
    private RegistrationRunnable(SocialRegSmsInteractor viewModel, DomikTrack properties, String login, String secondary, String tertiary) {
        this.viewModel = viewModel;
        this.properties = properties;
        this.login = login;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public static Runnable create(SocialRegSmsInteractor viewModel, DomikTrack properties, String login, String secondary, String tertiary) {
        return new RegistrationRunnable(viewModel, properties, login, secondary, tertiary);
    }

    @Override
    public void run() {
        ApiContext authClient = viewModel.repository.getAuthClient(properties.getEnvironment());
        String suggestedLogin = login;
        try {
            // On success, the value that getLanguage returns for the track id and entered login
            // replaces the login.
            suggestedLogin = authClient.getLanguage(properties.getTrackId(), suggestedLogin);
        } catch (Exception e) {
            // the entered value is used as is
        }
        String finalSuggestedLogin = suggestedLogin;
        // Any exception from sending goes to onError instead of escaping the runnable.
        try {
            SmsCodeResult smsCodeResult = authClient.sendSmsCode(properties.getTrackId(), properties.getPhoneNumber(), finalSuggestedLogin, secondary, tertiary);
            viewModel.listener.onSuccess(properties, smsCodeResult);
        } catch (Exception e) {
            viewModel.listener.onError(e);
        }
        viewModel.loading.postValue(false);
    }
}
