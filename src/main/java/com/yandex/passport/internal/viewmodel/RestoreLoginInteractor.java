/*
 * Recovers the logins linked to a phone number and a person's name in two dispatched background
 * stages. restoreLogin sets loading and dispatches RestoreLoginRunnable, whose prepareRestoreLogin
 * submits the restore request and gets a track id. A second runnable, RestoreLoginFetchRunnable,
 * then calls loadRestoredLogins to query the restore_login endpoint with that track and the first
 * and last names. It passes the parsed logins to the listener, and the loading and errors LiveData
 * inherited from Interaction carry the progress and failures.
 */
package com.yandex.passport.internal.viewmodel;

import com.yandex.passport.internal.async.Requests;
import com.yandex.passport.internal.network.BackendClient;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.network.auth.ApiContext;
import com.yandex.passport.internal.tracking.LoginData;
import com.yandex.passport.internal.ui.DomikErrors;
import com.yandex.passport.internal.ui.domik.DomikRouterFactory;

import java.util.List;

public class RestoreLoginInteractor extends com.yandex.passport.internal.viewmodel.Interaction {
    private static final String TAG = "af";
    final AccountRepository apiClient;
    final DomikErrors errorFormatter;
    final RestoreLoginListener listener;

    public RestoreLoginInteractor(final AccountRepository apiClient, final DomikErrors errorFormatter, final RestoreLoginListener listener) {
        this.apiClient = apiClient;
        this.errorFormatter = errorFormatter;
        this.listener = listener;
    }

    /**
     * Submits the track id, phone number, country, code and language to obtain a new track id. It
     * then dispatches the fetch stage with a copy of the factory holding that id. Loading stays
     * true on success because the fetch stage clears it later.
     */
    static void prepareRestoreLogin(final RestoreLoginInteractor restoreLoginInteractor, final DomikRouterFactory domikRouterFactory) {
        try {
            restoreLoginInteractor.dispatch(Requests.fromRunnable(RestoreLoginFetchRunnable.create(restoreLoginInteractor,
                    domikRouterFactory.withTrackId(restoreLoginInteractor.apiClient.getAuthClient(domikRouterFactory.getEnvironment())
                            .submitRestoreLogin(domikRouterFactory.getTrackId(), domikRouterFactory.getPhoneNumber(), domikRouterFactory.getCountry(),
                                    domikRouterFactory.code, domikRouterFactory.language)))));
        }
        catch (Throwable t) {
            // Any Throwable, including one from dispatch itself, ends the flow here: loading is
            // cleared and the formatted error is posted.
            restoreLoginInteractor.loading.postValue(false);
            restoreLoginInteractor.errors.postValue(restoreLoginInteractor.errorFormatter.exceptionToErrorCode(t));
        }
    }

    /**
     * Called from RestoreLoginFetchRunnable after prepareRestoreLogin has set the track id on the
     * factory.
     */
    static void loadRestoredLogins(final RestoreLoginInteractor restoreLoginInteractor, final DomikRouterFactory domikRouterFactory) {
        try {
            final ApiContext authClient = restoreLoginInteractor.apiClient.getAuthClient(domikRouterFactory.getEnvironment());
            final String trackId = domikRouterFactory.getTrackId();
            final String lastName = domikRouterFactory.getLastName();
            final String firstName = domikRouterFactory.getFirstName();
            // A request to /1/bundle/mobile/restore_login/ with track_id, firstname and lastname.
            // BackendClient.parseAccounts turns the response into LoginData suggestions.
            final List<LoginData> accounts = BackendClient.parseAccounts(authClient.execute(authClient.requestFactory.newRequest()
                    .path("/1/bundle/mobile/restore_login/").param("track_id", trackId).param("firstname", firstName)
                    .param("lastname", lastName).build()));
            // The listener is called before loading is cleared, so it runs while the loading state
            // still reads true.
            restoreLoginInteractor.listener.onLoginsRestored(domikRouterFactory, accounts);
            restoreLoginInteractor.loading.postValue(false);
        }
        catch (Throwable t) {
            restoreLoginInteractor.loading.postValue(false);
            restoreLoginInteractor.errors.postValue(restoreLoginInteractor.errorFormatter.exceptionToErrorCode(t));
        }
    }

    public final void restoreLogin(final DomikRouterFactory domikRouterFactory) {
        // Sets loading before dispatching so the UI shows progress across both stages.
        this.loading.postValue(true);
        this.dispatch(Requests.fromRunnable(RestoreLoginRunnable.create(this, domikRouterFactory)));
    }

    public interface RestoreLoginListener
    {
        void onLoginsRestored(final DomikRouterFactory track, final List<LoginData> suggestions);
    }
}
