/*
 * Dagger factory that builds CoreFlags from a Context provider and an AccountStorage provider;
 * create stores the two providers, and get() resolves both to construct the object.
 */
package com.yandex.passport.internal.core.accounts;

import android.content.Context;

import com.yandex.passport.internal.db.AccountStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyDatabaseFactory implements Factory {

    public static LegacyDatabaseFactory create(Provider<Context> contextProvider, Provider<AccountStorage> databaseProvider) {

        return new LegacyDatabaseFactory(contextProvider, databaseProvider);
    }

    /**
     * Each call resolves both providers and returns a new CoreFlags, with the Context passed
     * first.
     */
    @Override
    public final Object get() {

        return new CoreFlags(contextProvider.get(), databaseProvider.get());
    }

    private LegacyDatabaseFactory(Provider<Context> contextProvider, Provider<AccountStorage> databaseProvider) {

        this.contextProvider = contextProvider;
        this.databaseProvider = databaseProvider;
    }

    private final Provider<Context> contextProvider;
    private final Provider<AccountStorage> databaseProvider;
}
