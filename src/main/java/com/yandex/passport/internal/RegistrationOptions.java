/*
 * Holds one fixed registration choice, set once in the constructor and read back through its only
 * getter.
 */
package com.yandex.passport.internal;

/**
 * How a registration goes on once the phone is confirmed: whether the full registration (name,
 * login and password) is offered instead of signing in with a phonish account.
 */
public final class RegistrationOptions {
    /**
     * Final, so the choice cannot change after construction.
     */
    private final boolean suggestFullRegistration;

    public RegistrationOptions(boolean suggestFullRegistration) {
        this.suggestFullRegistration = suggestFullRegistration;
    }

    public boolean isSuggestFullRegistration() {
        return suggestFullRegistration;
    }
}
