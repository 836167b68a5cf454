package ru.yandex.yandexbus.inhouse

import com.yandex.runtime.auth.Account
import rx.Completable
import rx.functions.Action0
import rx.functions.Action1

internal class BusApplicationSubscribeForAuthStateChangesClosure2(private val app: BusApplication) : Action1<Account?> {

    override fun call(account: Account?) {
        app.mapKit.setAccount(account)
        val manager = app.getDataSyncManager()
        // Any pending migration chain from an earlier account change is cancelled before starting
        // a new one.
        manager.subscription.unsubscribe()
        if (manager.bound) {
            // Migrate collections from the previous account before switching, then revoke the old ones
            val previousAccount = manager.account
            val size = manager.migrationRegistry.migrations.size
            val revokeCommand = Completable.a(Action0 { manager.switchAccount(account) })
            val migrations = ArrayList<Completable>(size)
            val revocations = ArrayList<Completable>(size)
            manager.migrationRegistry.forEachMigration { collection, migration ->
                manager.doApplyMigration(collection, migration, previousAccount, account, migrations, revocations)
            }
            val applyMigrationsCommand = Completable.b(migrations)
            val revokeMigrationsCommands = Completable.b(revocations)
            // Order matters: migrations are applied first, then the account switches, then old
            // collections are revoked.
            manager.subscription = applyMigrationsCommand.a(revokeCommand).a(revokeMigrationsCommands).b()
            return
        }
        // With no bound manager the account switches at once with no migration.
        manager.switchAccount(account)
    }
}
