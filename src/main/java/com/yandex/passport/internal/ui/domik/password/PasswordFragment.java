/*
 * Shows the track's masked login when there is one and fills the password field from the track. On
 * next, the view model's interactor logs in with the track that withPassword returns for the typed
 * text. An error code passed in the arguments is shown as soon as the fragment is created. The
 * restore page is opened for a result under request code 101, and a successful return signs in by
 * cookie. loginResult is observed for the fragment's whole lifetime, from onCreate until onDestroy
 * removes the observer.
 */
package com.yandex.passport.internal.ui.domik.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.yandex.passport.R;
import com.yandex.passport.internal.CookieAuthRequest;
import com.yandex.passport.internal.analytics.Analytics;
import com.yandex.passport.internal.di.component.AppComponent;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.DomikResult2;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment;
import com.yandex.passport.internal.ui.webview.WebViewActivity;

/**
 * Password entry for the login of the track. When changing the account is allowed, tapping the
 * login goes back to the identifier screen; "forgot password" opens the restore page.
 */
public class PasswordFragment extends DomikBaseFragment<PasswordViewModel, DomikResult> {
    public static final String TAG = "password-fragment";
    EditText passwordInput;

    /**
     * Adds the flag and the error code to the arguments made by the generic newInstance; errorCode
     * may be null, and then onCreate shows nothing.
     */
    public static PasswordFragment newInstance(DomikResult result, boolean accountChangingAllowed, ErrorCode errorCode) {
        PasswordFragment fragment = newInstance(result, PasswordFragment::new);
        fragment.getArguments().putBoolean("account_changing_allowed", accountChangingAllowed);
        fragment.getArguments().putParcelable("error-code", errorCode);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorCode errorCode = getNonNullArguments().getParcelable("error-code");
        if (errorCode != null) {
            // setValue rather than postValue, so the error is already in place on the main thread
            // before the view is built.
            viewModel.messageEvents.setValue(errorCode);
        }
        viewModel.loginResult.observe(this, PasswordStateObserver.create(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.passport_fragment_domik_authentication_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView loginView = view.findViewById(R.id.text_login);
        // Falls back to the plain login when no masked form is set.
        loginView.setText(track.maskedLogin != null ? track.maskedLogin : track.getLogin());
        // The flag defaults to false, so the login stays inert text unless newInstance allowed
        // changing the account.
        if (getNonNullArguments().getBoolean("account_changing_allowed")) {
            loginView.setOnClickListener(v -> commonViewModel.showFragmentEvent.postValue(BaseDomikViewModel.createLoginScreen(track, null)));
        }
        passwordInput = view.findViewById(R.id.edit_password);
        passwordInput.setText(track.password);
        view.findViewById(R.id.text_input_password_toggle).setOnClickListener(PasswordToggleClickListener.create(this, passwordInput));
        view.findViewById(R.id.button_forgot_password).setOnClickListener(ForgotPasswordClickListener.create(this));
        nextButton.setOnClickListener(v -> {
            eventReporter.reportSubmit();
            // The password is sent exactly as typed, without trimming.
            viewModel.loginInteractor.login(track.withPassword(passwordInput.getText().toString()));
        });
        focusAndShowKeyboard(passwordInput);
    }

    static void togglePasswordVisibility(PasswordFragment fragment, EditText field) {
        // A null transformation shows the text, so each tap swaps between plain text and the
        // shared password mask.
        field.setTransformationMethod(field.getTransformationMethod() == null ? PasswordTransformationMethod.getInstance() : null);
        // Puts the cursor after the last character, e.g. at 8 for an eight-character password.
        field.setSelection(field.length());
    }

    static void openPasswordRestore(PasswordFragment fragment) {
        Bundle data = new Bundle();
        data.putString("login", fragment.track.getLogin());
        // Request code 101 ties this launch to the check in onActivityResult.
        fragment.startActivityForResult(WebViewActivity.createIntent(fragment.track.getEnvironment(), fragment.requireContext(),
                fragment.track.properties.getTheme(), WebViewActivity.WebCaseType.WEB_RESTORE_PASSWORD, data), 101);
    }

    static void deliverResult(PasswordFragment fragment, DomikResult2 result) {
        fragment.eventReporter.onScreenSuccess(fragment.getMode());
        fragment.commonViewModel.resultEvent.postValue(result);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled restore, or any other request code, falls through to the base handling
        // without signing in.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            viewModel.loginByCookie(track, CookieAuthRequest.fromIntent(data));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Ends the observation started in onCreate.
        viewModel.loginResult.removeObservers(this);
        super.onDestroy();
    }

    @Override
    public Analytics.AnalyticsScreen getMode() {
        return Analytics.AnalyticsScreen.PASSWORD;
    }

    @Override
    protected boolean isActionSupported(String code) {
        // Only error codes beginning with "password" count as actionable on this screen.
        return code.startsWith("password");
    }

    @Override
    protected PasswordViewModel createViewModel(AppComponent component) {
        return new PasswordViewModel(component.getAuthRepository(), component.getAccountCache());
    }
}
