/*
 * Immutable holder of a phone registration answer: every field is set once by the constructor, and
 * the errors list is kept as the reference that was passed in.
 */
package com.yandex.passport.internal.network.tracking;

import java.util.List;

/**
 * The answer to a phone registration: a track id and the formatted number when it can go on
 * (isRetry), else the server's errors.
 */
public final class RegistrationResult {
    public final boolean isRetry;
    public final List<String> errors;
    public final String trackId;
    public final String formattedPhoneNumber;

    public RegistrationResult(boolean isRetry, List<String> errors, String trackId, String formattedPhoneNumber) {
        this.isRetry = isRetry;
        this.errors = errors;
        this.trackId = trackId;
        this.formattedPhoneNumber = formattedPhoneNumber;
    }
}
