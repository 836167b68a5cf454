/*
 * Signals that linkage is not possible. It has no fields, and its message comes from the
 * no-argument base constructor.
 */
package com.yandex.passport.api.exception;

public class PassportLinkageNotPossibleException extends PassportException {
}
