/*
 * Screen that collects a one-time code and hands it, with the current track, to the view model's
 * helper. Once the view exists, the next button and the keyboard's Done action both call
 * submitCode. Each text change clears the shown error through a validating watcher. On resume the
 * code field takes focus and the soft keyboard is asked to appear. Only two error codes are
 * treated as handled by this screen.
 */
package com.yandex.passport.internal.ui.domik.totp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.Analytics;
import com.yandex.passport.internal.di.component.AppComponent;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment;
import com.yandex.passport.internal.ui.livedata.ValidatingTextWatcher;

public class TotpFragment extends DomikBaseFragment {

    public static final String TAG =
            "com.yandex.passport.internal.ui.domik.totp.a";

    private EditText totpInput;

    public static TotpFragment newInstance(DomikResult domikResult) {
        return (TotpFragment) newInstance(domikResult, ViewModelCallable.create());
    }

    @Override
    public final Analytics.AnalyticsScreen getMode() {
        return Analytics.AnalyticsScreen.TOTP;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.passport_fragment_domik_authentication_totp, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The listeners set below call submitCode, which reads this field, so it must be assigned
        // before any of them can fire.
        totpInput = (EditText) view.findViewById(R.id.edit_totp);

        nextButton.setOnClickListener(TotpSubmitClickListener.create(this));
        totpInput.addTextChangedListener(new ValidatingTextWatcher(new TotpCodeListener(this)));
        totpInput.setOnEditorActionListener(TotpEditorActionListener.create(this));
    }

    /**
     * Reads the field text at call time, so an empty field is sent as an empty string; track and
     * viewModel come from the base fragment.
     */
    final void submitCode() {
        ((TotpViewModel) viewModel).totpHelper.submitTotp(
                (DomikResult) track,
                totpInput.getText().toString()
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        totpInput.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the keyboard request is skipped instead of
        // throwing.
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(totpInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public final boolean isActionSupported(String error) {
        // The constant comes first in each equals, so a null error yields false instead of
        // throwing.
        return "rfc_otp.invalid".equals(error)
                || "fake.rfc_otp.captcha.required".equals(error);
    }

    @Override
    public final BaseViewModel createViewModel(AppComponent component) {
        return new TotpViewModel(component.getAuthRepository(), component.getAccountCache());
    }
}
