/*
 * Inflates the registration name layout, looks up both fields after the base class has set up its
 * views, and attaches the next-button listener. proceed trims the two names and passes them to
 * submitName, which each subclass implements. deliverResult records screen success before posting
 * the result to the shared model's resultEvent. The static helpers give the listener classes a way
 * to call into the fragment's protected members.
 */
package com.yandex.passport.internal.ui.domik.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.yandex.passport.R;
import com.yandex.passport.internal.ui.domik.DomikResult2;
import com.yandex.passport.internal.ui.domik.DomikTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment;
import com.yandex.passport.internal.ui.livedata.ValidatingTextWatcher;

/**
 * Base of the name screens: first and last name fields whose edits hide the error, and a next
 * button that hands both names on.
 */
public abstract class DomikFormFragment<V extends BaseDomikViewModel, T extends DomikTrack> extends DomikBaseFragment<V, T> {

    protected EditText firstNameInput;
    protected EditText lastNameInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.passport_fragment_domik_registration_name, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        firstNameInput = view.findViewById(R.id.edit_first_name);
        lastNameInput = view.findViewById(R.id.edit_last_name);
        // The two fields get different listener types, RefreshListener and RetryListener, though
        // both are wrapped the same way.
        firstNameInput.addTextChangedListener(new ValidatingTextWatcher(new RefreshListener(this)));
        lastNameInput.addTextChangedListener(new ValidatingTextWatcher(new RetryListener(this)));
        nextButton.setOnClickListener(SecondaryClickListener.create(this));
        // Focus and keyboard only come up when the first name is empty, so a field that already
        // holds text doesn't raise the keyboard.
        if (firstNameInput.getText().length() == 0) {
            focusAndShowKeyboard(firstNameInput);
        }
    }

    /**
     * Analytics are reported before the result is posted, so the success event is always recorded
     * first.
     */
    static void deliverResult(DomikFormFragment fragment, DomikResult2 result) {
        fragment.eventReporter.onScreenSuccess(fragment.getMode());
        fragment.commonViewModel.resultEvent.postValue(result);
    }

    static void callProceed(DomikFormFragment fragment) {
        fragment.proceed();
    }

    protected void proceed() {
        eventReporter.reportNextClick();
        // Both names are trimmed, so "  Ann " reaches submitName as "Ann" and an all-space entry
        // arrives as an empty string.
        submitName(firstNameInput.getText().toString().trim(), lastNameInput.getText().toString().trim());
    }

    @Override
    protected boolean isActionSupported(String error) {
        // Every error code counts as one this screen can act on.
        return true;
    }

    protected abstract void submitName(String firstName, String lastName);
}
