/*
 * Keeps the registered bindings tied to one account and routes each query to the binding
 * registered for the query's class. openWithMigration builds a Completable chain that runs the
 * migration first streams, then the bind step, then the second streams. The chain is stored in
 * subscription, so a later call or a reset can cancel it; bindingInChain is set only inside that
 * bind step.
 */
package ru.yandex.maps.toolkit.datasync.binding;

import com.yandex.runtime.auth.Account;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.migration.DataSyncMigration;
import ru.yandex.maps.toolkit.datasync.binding.registry.BindingRegistry;
import ru.yandex.maps.toolkit.datasync.binding.registry.MigrationRegistry;

import rx.Completable;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public final class DataSyncManager extends DataSource implements DataSyncQueryable {

    private final BindingRegistry bindingRegistry;
    public final MigrationRegistry migrationRegistry;

    /**
     * Starts empty, so the first unsubscribe is a no-op.
     */
    public Subscription subscription = Subscriptions.empty();

    /**
     * True only while the chain's bind step runs, because setAccount goes through reset and so
     * through onReset.
     */
    private boolean bindingInChain = false;

    public DataSyncManager(BindingRegistry bindingRegistry, MigrationRegistry migrationRegistry) {
        this.bindingRegistry = bindingRegistry;
        this.migrationRegistry = migrationRegistry;
    }

    @Override
    protected final void onAccountChanged(Account account) {
        bindingRegistry.forEach(binding -> binding.setAccount(account));
    }

    @Override
    protected final void onReset() {
        // Cancels pending work before the bindings reset, so nothing keeps running against the old
        // account; the migration chain's own bind step does not cancel the chain.
        if (!bindingInChain) {
            subscription.unsubscribe();
        }
        bindingRegistry.forEach(DataSourceBinding::reset);
    }

    /**
     * Binds the account after the registered migrations' first streams have run, then runs their
     * second streams; an unbound manager binds it at once. A newer call cancels the chain.
     */
    public final void openWithMigration(Account newAccount) {
        // Drops any chain still running from an earlier call before a new one is built or the
        // account is bound directly.
        subscription.unsubscribe();
        // With no account bound yet there is nothing to migrate from, so no migration streams are
        // created.
        if (!bound) {
            setAccount(newAccount);
            return;
        }
        List<Completable> firstStreams = new ArrayList<>();
        List<Completable> secondStreams = new ArrayList<>();
        // Passes the current account as the previous one; it is captured here because the bind
        // step replaces it later. Streams are added in registry order.
        migrationRegistry.forEach(DataSyncManagerLambda2.create(this, account, newAccount, firstStreams, secondStreams));
        Action0 bind = DataSyncManagerLambda1.create(this, newAccount);
        subscription = Completable.concat(firstStreams)
                .andThen(Completable.fromAction(() -> {
                    bindingInChain = true;
                    // The finally clears the flag even if setAccount throws, so later resets still
                    // cancel pending work.
                    try {
                        bind.call();
                    } finally {
                        bindingInChain = false;
                    }
                }))
                .andThen(Completable.concat(secondStreams))
                .subscribe();
    }

    @Override
    public final <T, Q extends Query<T>> SharedData<T> getSharedData(Q query) {
        // Looks the binding up by the query's exact runtime class, so a subclass finds only a
        // binding registered under that subclass.
        @SuppressWarnings("unchecked")
        DataSourceBinding<T, Q> binding = (DataSourceBinding<T, Q>) bindingRegistry.bindings.get(query.getClass());
        if (binding == null) {
            throw new RuntimeException(
                    String.format("No binding found for the query of the type [%s]", query.getClass().getCanonicalName())
            );
        }
        SharedData<T> sharedData = binding.getSharedData(query);
        return sharedData;
    }

    // Collects the streams of a migration for the given account.
    static void addMigrationStreams(DataSyncManager manager, Account previousAccount, Account account, List firstStreams,
            List secondStreams, DataSyncMigration migration) {
        // Passes the manager itself so a migration's streams can read data through getSharedData.
        DataSyncMigration.MigrationStreams streams = migration.createStreams(previousAccount, account, manager);
        firstStreams.add(streams.first);
        secondStreams.add(streams.second);
    }

}
