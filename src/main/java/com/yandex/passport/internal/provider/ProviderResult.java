/*
 * Built as a short chain: of() wraps the answer, then withException and withIoException name up to
 * two classes that may pass through. throwIfError reads KEY_EXCEPTION and either returns,
 * rethrows, or wraps. Each step returns a new object, so an earlier result is never changed.
 */
package com.yandex.passport.internal.provider;

import android.os.Bundle;

/**
 * The answer of a provider call: the exception that the call ended with, if any, is thrown again
 * on the calling side. Exceptions of the classes that the caller names pass as they are; any other
 * checked exception comes as an IllegalStateException.
 */
public final class ProviderResult<E extends Exception> {
    private final Bundle bundle;
    private final Class<? extends Exception> first;
    private final Class<? extends Exception> second;

    private ProviderResult(Bundle bundle, Class<? extends Exception> first, Class<? extends Exception> second) {
        this.bundle = bundle;
        this.first = first;
        this.second = second;
    }

    public static ProviderResult<RuntimeException> of(Bundle bundle) {
        return new ProviderResult<>(bundle, null, null);
    }

    /**
     * Replaces both named classes with this one, dropping any set by withIoException. Call it
     * before withIoException, not after.
     */
    public <X extends Exception> ProviderResult<X> withException(Class<X> type) {
        return new ProviderResult<>(bundle, type, null);
    }

    /**
     * Keeps the class from withException and adds a second.
     */
    public <X extends Exception> ProviderResult<X> withIoException(Class<X> type) {
        return new ProviderResult<>(bundle, first, type);
    }

    @SuppressWarnings("unchecked")
    public void throwIfError() throws E {
        Exception exception = (Exception) bundle.getSerializable(ProviderContract.KEY_EXCEPTION);
        if (exception == null) {
            return;
        }
        if (exception instanceof RuntimeException) {
            throw (RuntimeException) exception;
        }
        // Subclasses of a named class match too, since isInstance accepts them.
        if ((first != null && first.isInstance(exception)) || (second != null && second.isInstance(exception))) {
            throw (E) exception;
        }
        // For example, a PassportIOException with no class named ends here as the cause of an
        // IllegalStateException.
        throw new IllegalStateException(exception);
    }
}
