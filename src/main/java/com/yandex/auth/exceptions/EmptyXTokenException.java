/*
 * AmException subtype carrying only a message; callers tell it apart by its type.
 */
package com.yandex.auth.exceptions;

public class EmptyXTokenException extends AmException {
    public EmptyXTokenException(String message) {
        super(message);
    }
}
