/*
 * Builds the SMS code layout and drives the resend button's countdown from denyResendUntil, a
 * millisecond timestamp first read from the arguments and later replaced by values the view model
 * publishes through getResendLiveData. Each new value is written back into the arguments, so a
 * recreated fragment resumes the same countdown. The countdown runs only between onStart and
 * onStop: onStart observes and redraws, and onStop removes both the observer and the pending tick.
 * A complete code is submitted as soon as it is typed, without the next button.
 */
package com.yandex.passport.internal.ui.domik.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.R;
import com.yandex.passport.internal.ui.domik.DomikResult2;
import com.yandex.passport.internal.ui.domik.DomikTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment;
import com.yandex.passport.internal.widget.ConfirmationCodeInput;

/**
 * Base of the SMS code screens: the code input, a next button that submits it, and a resend button
 * that stays off until the deadline the view model publishes ("deny_resend_until" at first).
 */
public abstract class DomikFragment<V extends BaseDomikViewModel & DomikFragment.SmsCodeListener, T extends DomikTrack>
        extends DomikBaseFragment<V, T> {

    protected ConfirmationCodeInput codeInput;
    private Button resendButton;
    /**
     * Epoch milliseconds before which resending stays off; the default 0 lies in the past, so the
     * button starts enabled.
     */
    private long denyResendUntil;
    /**
     * A single stored Runnable, so removeCallbacks can cancel exactly the tick that was posted
     * earlier; a fresh method reference each time would not match.
     */
    private final Runnable countdown = this::updateResendButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.passport_fragment_domik_sms, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        codeInput = view.findViewById(R.id.input_code);
        resendButton = view.findViewById(R.id.button_resend);
        // Reading the deadline from the arguments lets a recreated fragment pick up the deadline
        // written by setDenyResendUntil.
        denyResendUntil = getNonNullArguments().getLong("deny_resend_until", 0);
        nextButton.setOnClickListener(ProceedClickListener.create(this));
        resendButton.setOnClickListener(ActionClickListener2.create(this));
        // Any edit clears the error first; the listener calls submitCode directly and skips the
        // submit report that the next button makes.
        codeInput.codeListeners.add(complete -> {
            hideError();
            if (complete) {
                submitCode();
            }
        });
        focusAndShowKeyboard(codeInput);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Observed with the fragment as owner, matching the removeObservers(this) in onStop.
        viewModel.getResendLiveData().observe(this, LongValueObserver.create(this));
        // Redraws at once, so the countdown resumes from the stored deadline when the screen comes
        // back.
        updateResendButton();
    }

    @Override
    public void onStop() {
        viewModel.getResendLiveData().removeObservers(this);
        // Cancels the pending tick, so no countdown keeps running while the fragment is stopped.
        resendButton.removeCallbacks(countdown);
        super.onStop();
    }

    void onActionClick() {
        resendCode();
    }

    static void deliverResult(DomikFragment fragment, DomikResult2 result) {
        fragment.eventReporter.onScreenSuccess(fragment.getMode());
        fragment.commonViewModel.resultEvent.postValue(result);
    }

    /**
     * Reports the submission and then submits; only the next-button path goes through here.
     */
    static void reportAndSubmitCode(DomikFragment fragment) {
        fragment.eventReporter.reportSubmit();
        fragment.submitCode();
    }

    static void setDenyResendUntil(DomikFragment fragment, Long denyResendUntil) {
        fragment.denyResendUntil = denyResendUntil;
        // Written back to the arguments because onViewCreated reads the deadline from there when
        // the view is built again.
        fragment.getNonNullArguments().putLong("deny_resend_until", denyResendUntil);
        fragment.updateResendButton();
    }

    /**
     * Counts the seconds left down on the resend button once a second; at zero the button comes on.
     */
    private void updateResendButton() {
        // Clears any earlier tick first, so calls from onStart and setDenyResendUntil never leave
        // two timers running.
        resendButton.removeCallbacks(countdown);
        // Rounds up to whole seconds: with 1500 ms left, (1500 + 999) / 1000 = 2; at 0 ms left it
        // gives 0 and enables the button; a deadline 2000 ms past gives -1, which also enables it.
        long seconds = (denyResendUntil - System.currentTimeMillis() + 999) / 1000;
        resendButton.setEnabled(seconds <= 0);
        if (seconds > 0) {
            resendButton.setText(getString(R.string.passport_sms_resend_button_placeholder, seconds));
            // Re-runs this method a second later, so the label counts down one step per tick until
            // the deadline passes.
            resendButton.postDelayed(countdown, 1000);
        } else {
            resendButton.setText(R.string.passport_sms_resend_button);
        }
    }

    @Override
    protected boolean isActionSupported(String error) {
        // Only error codes beginning with one of these two prefixes count as actionable on this
        // screen.
        return error.startsWith("confirmation_code") || error.startsWith("code");
    }

    protected abstract void submitCode();

    protected abstract void resendCode();

    /**
     * A view model of an SMS code screen publishes the time until which a new SMS is refused.
     */
    public interface SmsCodeListener {
        MutableLiveData<Long> getResendLiveData();
    }
}
