/*
 * Maps each passport account to its uid and keeps the order of the list.
 */
package ru.yandex.yandexbus.inhouse.service.auth

import com.yandex.passport.api.PassportAccount
import rx.functions.Func1

object UserManagerUidsClosure : Func1<List<PassportAccount>, List<Uid>> {

    override fun call(t: List<PassportAccount>): List<Uid> {
        return t.map { account ->
            account.uid.toUid()
        }
    }

}
