package ru.yandex.yandexbus.inhouse

import com.yandex.runtime.auth.Account
import rx.functions.Action1

internal class BusApplicationSubscribeForAuthStateChangesClosure2(private val app: BusApplication) : Action1<Account?> {

    override fun call(account: Account?) {
        app.mapKit.setAccount(account)
        // Migrations from the previous account run first, then the account switches, then the old
        // collections are revoked; an unbound manager switches at once.
        app.getDataSyncManager().openWithMigration(account)
    }
}
