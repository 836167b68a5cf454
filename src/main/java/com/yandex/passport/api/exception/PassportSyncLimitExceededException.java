/*
 * Carries only a message, unlike the cause-wrapping exceptions, and no PassportApi method declares
 * it.
 */
package com.yandex.passport.api.exception;

/**
 * The account was synced too often; the sync is refused until later.
 */
public class PassportSyncLimitExceededException extends PassportException {
    public PassportSyncLimitExceededException(String message) {
        super(message);
    }
}
