/*
 * Turns a Passport auto-login result into the app's AutoLoginResponse. The result's account is
 * always suggested, and a confirmation intent is added only when Passport requires a dialog.
 */
package ru.yandex.yandexbus.inhouse.service.auth

import android.content.Context
import com.yandex.passport.api.PassportAutoLoginProperties
import com.yandex.passport.api.PassportAutoLoginResult
import rx.functions.Func1

internal class PassportFacadeTryAutoLoginClosure2(
        private val facade: PassportFacade,
        private val context: Context,
        private val properties: PassportAutoLoginProperties
) : Func1<PassportAutoLoginResult, AutoLoginResponse> {

    override fun call(result: PassportAutoLoginResult): AutoLoginResponse {
        val account = result.account
        // The same properties are reused to build the dialog intent. A null intent tells the
        // caller that no confirmation dialog is needed for the suggested account.
        val intent =
                if (result.isShowDialogRequired)
                    facade.api.createAutoLoginIntent(context, account.uid, properties)
                else
                    null
        return AutoLoginResponse(suggestedUid = account.uid.toUid(), confirmationIntent = intent)
    }
}
