/*
 * The server's error text is matched against these constants by prefix. fromErrorMessage walks the
 * constants in declaration order and returns the first whose errorMessage starts the given
 * message. A null or unmatched message gives null. Each constant also carries the string resource
 * that the screens display.
 */
package com.yandex.passport.internal.ui.social.gimap;

import androidx.annotation.Nullable;

import com.yandex.passport.R;

/**
 * The mail sign-in failures that the gimap screens tell apart, by the start of the server's error
 * phrase (or the code that the screens post for an unknown failure).
 */
public enum GimapError {
    BAD_CREDENTIALS("imap.login_failed", R.string.passport_gimap_bad_credentials),
    IMAP_INCOMPLETE_PARAMS("imap.incomplete_params", R.string.passport_gimap_server_prefs),
    SMTP_INCOMPLETE_PARAMS("smtp.incomplete_params", R.string.passport_gimap_server_prefs),
    /**
     * BaseGimapViewModel posts this code for an unmatched failure that is not an IOException.
     */
    UNKNOWN_ERROR("gimap.unknown_error", R.string.passport_error_unknown);

    public final String errorMessage;
    public final int messageRes;

    GimapError(String errorMessage, int messageRes) {
        this.errorMessage = errorMessage;
        this.messageRes = messageRes;
    }

    @Nullable
    public static GimapError fromErrorMessage(@Nullable String message) {
        for (GimapError error : values()) {
            // For example, "imap.login_failed: bad password" gives BAD_CREDENTIALS. A null message
            // never matches, so the method ends with null.
            if (message != null && message.startsWith(error.errorMessage)) {
                return error;
            }
        }
        return null;
    }
}
