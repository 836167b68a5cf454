/*
 * Adapts a SuggestPresenter to the SuggestController interface. Typed text reaches the presenter
 * through the TextWatcher as onQueryEdited, with the cursor at the end of the text.
 * setSearchContext restarts the presenter session, and setQuery finishes it with the given query.
 * Location goes through UserSessionParametersImpl, which writes into the presenter's shared state
 * and reloads suggests only when the coordinates change.
 */
package com.yandex.suggest.richview.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.yandex.suggest.SearchContext;
import com.yandex.suggest.mvp.SuggestPresenter;
import com.yandex.suggest.mvp.SuggestState;

/* package */ final class PresenterSuggestController implements SuggestController {
    private final SuggestPresenter presenter;
    private final UserSessionParameters userSessionParameters;

    private final TextWatcher textWatcher;

    PresenterSuggestController(SuggestPresenter suggestPresenter) {
        this.presenter = suggestPresenter;
        this.userSessionParameters = new UserSessionParametersImpl(suggestPresenter);
        // подписка на изменение текста в строке, для обновления саджестов
        this.textWatcher = new TextWatcher() {

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int before, int count) { /* nop */}

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) { /* nop */}

            @Override
            public final void afterTextChanged(Editable s) {
                // The edit field's real selection is not read; the cursor is reported at the end
                // of the text.
                final int selectionStart = s.length();
                PresenterSuggestController.this.presenter.onQueryEdited(s.toString(),
                        selectionStart);
            }
        };
    }

    @Override
    public final void setSuggestListener(SuggestListener suggestListener) {
        // Assigned straight into the presenter's field, replacing any earlier listener.
        this.presenter.suggestListener = suggestListener;
    }

    @Override
    public final TextWatcher getTextWatcher() {
        return textWatcher;
    }

    @Override
    public final void setQueryAndCursor(String query, int selectionEnd) {
        presenter.onQueryEdited(query, selectionEnd);
    }

    @Override
    public final void setSearchContext(SearchContext context) {
        // An active session is finished before the new one starts, so switching context does not
        // leave the previous session open.
        if (presenter.isSessionStarted()) {
            presenter.finishSession("", null, -1);
        }
        presenter.startSession(context);
    }

    @Override
    public final boolean isSessionActive() {
        return presenter.isSessionStarted();
    }

    @Override
    public final void setQuery(String query) {

        // Finishes the session with the query; no new session is started here.
        presenter.finishSession(query, null, -1);
    }

    @Override
    public final UserSessionParameters getSessionParameters() {
        return this.userSessionParameters;
    }

    static final class UserSessionParametersImpl implements UserSessionParameters {

        private final SuggestPresenter presenter;

        UserSessionParametersImpl(SuggestPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public final UserSessionParameters withLocation(double latitude, double longitude) {
            final SuggestPresenter presenter_ = this.presenter;
            final SuggestState sessionState = presenter_.state;
            Double currentLat = sessionState.latitude;
            Double currentLon = sessionState.longitude;
            // Unboxing compares the coordinates by value; null means none are set yet, so the
            // first call reloads.
            boolean needRequest = currentLat == null || currentLon == null
                    || currentLat != latitude || currentLon != longitude;
            if (needRequest) {
                sessionState.latitude = latitude;
                sessionState.longitude = longitude;
                presenter_.reloadSuggests();
            }

            // Returns itself so calls can be chained.
            return this;
        }
    }
}
