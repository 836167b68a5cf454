package com.yandex.passport.api.exception;

/**
 * This exception is thrown when trackId is invalid.
 */
public class PassportInvalidTrackIdException extends PassportException {
    /**
     * The track id is quoted inside the message as given, including null.
     */
    public PassportInvalidTrackIdException(String trackId) {
        super("The specified trackId '" + trackId + "' is invalid.");
    }
}
