/*
 * Turns the login registration screen into a phone one by overriding the account type, the
 * registration path and the parameters. The send-code button posts the number to the confirmation
 * endpoint off the main thread and, on success, reveals the code field. SmsConfirmation listens
 * for the SMS from the send-code click until the view is destroyed. Received codes are written to
 * preferences and shown in the code field, so a recreated view gets them back. Submitting goes
 * through the parent's onClick, which calls getRegisterParams for the number, code and password.
 */
package com.yandex.auth.reg;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.yandex.auth.AmConfig;
import com.yandex.auth.AmHelper;
import com.yandex.auth.R;
import com.yandex.auth.async.AsyncTaskRunner;
import com.yandex.auth.base.AmActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers a phone account: the server sends a code to the number, the SMS fills it in (or the
 * user types it), and the number, code and password register the account.
 */
public class ChildRegistrationFragment extends StartRegistrationFragment implements YandexSmsReceiver.SmsCodeListener {
    /**
     * Brings background results back to the main thread, where the views can be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The receiver is registered on the first send-code click and unregistered in onDestroyView.
     * Codes reach onCodeReceived through this object.
     */
    private final SmsConfirmation smsConfirmation = new SmsConfirmation(this);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginView.setHint(R.string.am_phone_hint);
        loginView.setInputType(InputType.TYPE_CLASS_PHONE);
        sendCodeButton.setVisibility(View.VISIBLE);
        // A code kept from an earlier SMS is restored, so a recreated view still shows the field
        // and the code.
        String code = CellProviderUtil.getConfirmation(AmHelper.getPreferences());
        if (code != null) {
            codeView.setVisibility(View.VISIBLE);
            codeView.setText(code);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down. This does nothing when no code was ever
        // requested.
        smsConfirmation.stop(getActivity());
        super.onDestroyView();
    }

    @Override
    protected String getAccountType() {
        return "phone";
    }

    @Override
    protected String getRegisterPath() {
        return "1/bundle/mobile/register/phonish/";
    }

    @Override
    protected Map<String, String> getRegisterParams(String login, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("number", login);
        // The code is read from the field at submit time and trimmed. It is an empty string if
        // nothing was typed or received.
        params.put("code", codeView.getText().toString().trim());
        params.put("password", password);
        return params;
    }

    @Override
    public void onClick(View view) {
        // Only the send-code button is handled here. Every other click, such as submit, goes to
        // the parent's registration.
        if (view.getId() != R.id.am_reg_send_code) {
            super.onClick(view);
            return;
        }
        final String number = loginView.getText().toString().trim();
        // An empty number marks the field and sends no request.
        if (TextUtils.isEmpty(number)) {
            loginView.setErrorState();
            return;
        }
        // The config and the error text are read on the main thread, because the background task
        // cannot rely on the fragment still being attached.
        final AmConfig config = ((AmActivity) getActivity()).config;
        final String networkError = getString(R.string.error_network);
        // Listening starts before the request is sent, so an SMS that arrives quickly is not
        // missed. Repeated clicks do not register a second receiver.
        smsConfirmation.start(getActivity());
        setLoading(true);
        AsyncTaskRunner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>();
                params.put("number", number);
                String error = null;
                try {
                    // A ServerErrors message carries the server's joined error codes. Any other
                    // failure shows the network error text.
                    post(config, "1/bundle/phone/confirm/submit/", params);
                } catch (ServerErrors e) {
                    error = e.getMessage();
                } catch (Exception e) {
                    error = networkError;
                }
                final String message = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may have been detached by the time the answer arrives. In
                        // that case no view is touched.
                        if (!isAdded()) {
                            return;
                        }
                        setLoading(false);
                        if (message == null) {
                            // Success only reveals the code field. The code itself comes from the
                            // SMS or from typing.
                            codeView.setVisibility(View.VISIBLE);
                        } else {
                            showError(message);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onCodeReceived(String code) {
        codeView.setVisibility(View.VISIBLE);
        codeView.setText(code);
    }
}
