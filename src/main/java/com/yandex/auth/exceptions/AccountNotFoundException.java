/*
 * AmException subtype carrying only a message; callers tell it apart by its type.
 */
package com.yandex.auth.exceptions;

public class AccountNotFoundException extends AmException {
    public AccountNotFoundException(String message) {
        super(message);
    }
}
