/*
 * exceptionToErrorCode maps a failure to an ErrorCode. The is-checks and getMessageRes then
 * classify that code against fixed sets and field-name prefixes. The class keeps no state, so any
 * screen can share one instance.
 */
package com.yandex.passport.internal.ui;

import com.yandex.passport.R;
import com.yandex.passport.internal.network.auth.InvalidTrackErrors;
import com.yandex.passport.internal.network.error.MissingValueException;
import com.yandex.passport.internal.network.error.ServerResponseException;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Turns the failures of the sign-in screens into error codes, and tells how a screen shows each
 * code: next to a field, for the whole screen, or as a fatal error that ends the sign-in.
 */
public class DomikErrors {

    public static final String NETWORK_ERROR = "network error";
    public static final String UNKNOWN_ERROR = "unknown error";
    public static final String ACCOUNT_INVALID = "account.invalid";

    /**
     * Codes that concern the whole screen rather than one field.
     */
    private static final Set<String> GLOBAL_ERRORS = new HashSet<>(Arrays.asList(
            NETWORK_ERROR, UNKNOWN_ERROR, "backend.failed", "rate.limit_exceeded", "confirmation_code.limit_exceeded"));

    /**
     * Codes after which the sign-in cannot go on. isFatalError also counts the codes that
     * InvalidTrackErrors recognises.
     */
    private static final Set<String> FATAL_ERRORS = new HashSet<>(Arrays.asList(
            ACCOUNT_INVALID, "account.disabled", "account.disabled_on_deletion", "account.not_found"));

    /**
     * Codes about one input field: they start with the field's name ("password.", "login.", ...).
     */
    private static final String[] FIELD_PREFIXES = {
            "login.", "password.", "phone_number.", "phone.", "captcha.", "confirmation_code.", "firstname.", "lastname.", "otp."};

    public ErrorCode exceptionToErrorCode(Throwable throwable) {
        // The checks run in this order: any IOException is a network error, and a
        // MissingValueException marks the account invalid. A server error keeps its own message as
        // the code, and anything else, including null, is unknown.
        if (throwable instanceof IOException) {
            return new ErrorCode(NETWORK_ERROR, throwable);
        }
        if (throwable instanceof MissingValueException) {
            return new ErrorCode(ACCOUNT_INVALID, throwable);
        }
        // A server error without a message becomes UNKNOWN_ERROR. A message such as
        // "password.not_matched" becomes the code itself.
        if (throwable instanceof ServerResponseException && throwable.getMessage() != null) {
            return new ErrorCode(throwable.getMessage(), throwable);
        }
        return new ErrorCode(UNKNOWN_ERROR, throwable);
    }

    public boolean isNetworkError(String code) {
        return NETWORK_ERROR.equals(code);
    }

    public boolean isGlobalError(String code) {
        return GLOBAL_ERRORS.contains(code);
    }

    public boolean isFatalError(String code) {
        return FATAL_ERRORS.contains(code) || InvalidTrackErrors.isInvalidTrack(code);
    }

    public boolean isFieldError(String code) {
        // A null code is never a field error, while "password.not_matched" is one through its
        // prefix. "confirmation_code.limit_exceeded" is both a global error and, by prefix, a
        // field error, so the order in which a caller checks decides how it is shown.
        if (code == null) {
            return false;
        }
        for (String prefix : FIELD_PREFIXES) {
            if (code.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The text that a screen shows for the code.
     */
    public int getMessageRes(String code) {
        // Only network and fatal codes get their own text. Global and field codes, e.g.
        // "rate.limit_exceeded", fall through to the generic unknown-error text.
        if (isNetworkError(code)) {
            return R.string.passport_error_network;
        }
        if (isFatalError(code)) {
            return R.string.passport_fatal_error_dialog_text;
        }
        return R.string.passport_reg_error_unknown;
    }
}
