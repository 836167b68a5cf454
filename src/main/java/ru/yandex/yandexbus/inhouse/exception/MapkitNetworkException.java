/*
 * Checked IOException subtype that declares no fields or constructors of its own.
 */
package ru.yandex.yandexbus.inhouse.exception;

import java.io.IOException;

public final class MapkitNetworkException extends IOException {
}
