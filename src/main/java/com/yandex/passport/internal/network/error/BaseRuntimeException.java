/*
 * Unchecked root exception with no message; its package-private constructor keeps direct
 * subclasses in this package.
 */
package com.yandex.passport.internal.network.error;

public class BaseRuntimeException extends RuntimeException {
    BaseRuntimeException() {
    }
}
