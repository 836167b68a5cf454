/*
 * Error subtype with no members of its own; it only gives this error kind a distinct type.
 */
package com.yandex.datasync;

public interface OutdatedError extends com.yandex.runtime.Error {
}
