/*
 * Click listener that forwards each click on its view as a null signal into the account view's
 * authorized subject.
 */
package ru.yandex.yandexbus.inhouse.account.settings

import android.view.View

internal class AccountInfoViewSetInfoForAuthorizedClosure(val accountInfoView: AccountInfoView): View.OnClickListener {

    override fun onClick(v: View) {
        accountInfoView.authorizedSubject.onNext(null)
    }
}
