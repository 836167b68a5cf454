/*
 * Unchecked error with no message or fields, told apart only by its type.
 */
package com.yandex.passport.internal.network.error;

public final class UnknownApiException extends BaseRuntimeException {
}
