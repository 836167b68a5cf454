/*
 * The address screen of the gimap flow. The password field starts hidden, and its visibility acts
 * as the flag for what a submit does. transformState keeps the password only while the field is
 * visible. onSubmitClick first checks the address, then runs an identifier check if there is no
 * password yet, or signs in if there is. Missing-server errors push the server settings screen.
 * Other errors show inline text with a retry button; retry reveals and focuses the password field.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.R;
import com.yandex.passport.internal.async.Requests;
import com.yandex.passport.internal.di.component.AppComponent;
import com.yandex.passport.internal.ui.base.BackStackActivity;
import com.yandex.passport.internal.ui.base.ErrorTranslator;

/**
 * The mail address screen: finds the address's provider; for a mail server without one, asks
 * for the password and signs in.
 */
public class GimapIdentifierFragment extends BaseGimapFragment<GimapIdentifierViewModel> {

    /**
     * The two screen states. LOGIN hides the error views and shows the password field; ERROR shows
     * the error text and retry button.
     */
    enum State {
        LOGIN, ERROR
    }

    private EditText emailInput;
    private EditText passwordInput;
    private TextView errorText;
    private View retryButton;

    static GimapIdentifierFragment newInstance() {
        GimapIdentifierFragment fragment = new GimapIdentifierFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected GimapIdentifierViewModel createViewModel(AppComponent component) {
        return new GimapIdentifierViewModel(getViewModel(), component.getAccountCache(), component.getAuthRepository());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.passport_fragment_gimap_identifier, container, false);
        emailInput = view.findViewById(R.id.edit_email);
        passwordInput = view.findViewById(R.id.edit_password);
        errorText = view.findViewById(R.id.text_error_message);
        retryButton = view.findViewById(R.id.button_retry);
        view.findViewById(R.id.button_next).setOnClickListener(SubmitClickListener.create(this));
        retryButton.setOnClickListener(RetryClickListener.create(this));
        viewModel.stateLiveData.observe(getViewLifecycleOwner(), StateObserver.create(this));
        return view;
    }

    @Override
    protected void handleState(@NonNull GimapState state) {
        emailInput.setText(state.email);
        passwordInput.setText(state.password);
        // A null password hides the field, which in turn makes the next submit an identifier check
        // rather than a sign-in.
        passwordInput.setVisibility(state.password == null ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    protected GimapState transformState(@NonNull GimapState state) {
        state.email = emailInput.getText().toString().trim();
        state.password = passwordInput.getVisibility() == View.VISIBLE ? passwordInput.getText().toString() : null;
        return state;
    }

    @Override
    protected void handleArguments(@NonNull Bundle args) {
    }

    @Override
    protected void handleError(@NonNull GimapError error) {
        // Both incomplete-params errors need the servers entered by hand, so they push the
        // "server_prefs" back-stack entry instead of showing text.
        if (error == GimapError.IMAP_INCOMPLETE_PARAMS || error == GimapError.SMTP_INCOMPLETE_PARAMS) {
            ((BackStackActivity) requireActivity()).pushEntry(
                    new ErrorTranslator(ProviderStateCallable.getInstance(), "server_prefs", true));
        } else {
            errorText.setText(error.messageRes);
            onStateChanged(this, State.ERROR);
        }
    }

    /**
     * ERROR shows the error and retry views but leaves the password field as it is. LOGIN hides
     * those views, then shows and focuses the password field.
     */
    static void onStateChanged(GimapIdentifierFragment fragment, State state) {
        fragment.errorText.setVisibility(state == State.ERROR ? View.VISIBLE : View.GONE);
        fragment.retryButton.setVisibility(state == State.ERROR ? View.VISIBLE : View.GONE);
        if (state == State.LOGIN) {
            fragment.passwordInput.setVisibility(View.VISIBLE);
            focusAndShowKeyboard(fragment.passwordInput);
        }
    }

    static void onRetryClick(GimapIdentifierFragment fragment) {
        onStateChanged(fragment, State.LOGIN);
    }

    static void onSubmitClick(GimapIdentifierFragment fragment) {
        GimapState state = fragment.getCurrentState();
        // An address that fails isEmail gets an inline message, and nothing is sent.
        if (!isEmail(state.email)) {
            fragment.errorText.setText(R.string.passport_gimap_bad_email);
            fragment.errorText.setVisibility(View.VISIBLE);
        } else if (state.password == null) {
            // Loading is set here because this path does not go through login, which sets loading
            // itself.
            fragment.viewModel.loading.setValue(true);
            // The canceller is handed to the view model so it can track it.
            fragment.viewModel.trackCanceller(Requests.fromRunnable(CheckIdentifierRunnable.create(fragment.viewModel, state.email)));
        } else {
            fragment.viewModel.login();
        }
    }
}
