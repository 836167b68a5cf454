/*
 * Sets a ResultDialogFragment's requestDispatcher field from a provider, taking a new value from
 * it on each injectMembers call. The static create method is a shorthand for the constructor.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public final class ResultDialogFragment_MembersInjector implements MembersInjector<ResultDialogFragment> {
    private final Provider<RequestDispatcher> requestDispatcherProvider;

    public ResultDialogFragment_MembersInjector(Provider<RequestDispatcher> requestDispatcherProvider) {
        assert requestDispatcherProvider != null;
        this.requestDispatcherProvider = requestDispatcherProvider;
    }

    public static MembersInjector<ResultDialogFragment> create(Provider<RequestDispatcher> requestDispatcherProvider) {
        return new ResultDialogFragment_MembersInjector(requestDispatcherProvider);
    }

    @Override
    public void injectMembers(ResultDialogFragment instance) {
        // A null fragment fails fast with a NullPointerException that names the cause, before the
        // provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.requestDispatcher = this.requestDispatcherProvider.get();
    }
}
