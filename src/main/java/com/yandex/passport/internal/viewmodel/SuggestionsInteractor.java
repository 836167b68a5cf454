package com.yandex.passport.internal.viewmodel;

import com.yandex.passport.internal.async.Requests;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.network.response.SuggestionItem;
import com.yandex.passport.internal.ui.DomikErrors;
import com.yandex.passport.internal.ui.domik.DomikRouterFactory;

import java.util.List;

/**
 * Asks the server for existing accounts that may be the registering user's; failures go to the
 * error queue.
 */
public class SuggestionsInteractor extends Interaction {
    private final AccountRepository accountRepository;
    private final DomikErrors errorHandler;
    private final Listener listener;

    public SuggestionsInteractor(AccountRepository accountRepository, DomikErrors errorHandler, Listener listener) {
        this.accountRepository = accountRepository;
        this.errorHandler = errorHandler;
        this.listener = listener;
    }

    public void loadSuggestions(DomikRouterFactory track) {
        loading.postValue(true);
        dispatch(Requests.fromRunnable(() -> {
            try {
                List<SuggestionItem> suggestions = accountRepository.getAuthClient(track.getEnvironment()).getAccountSuggestions(track.requireTrackId());
                loading.postValue(false);
                listener.onSuggestionsLoaded(track, suggestions);
            } catch (Exception e) {
                loading.postValue(false);
                errors.postValue(errorHandler.exceptionToErrorCode(e));
            }
        }));
    }

    public interface Listener {
        void onSuggestionsLoaded(DomikRouterFactory track, List<SuggestionItem> suggestions);
    }
}
