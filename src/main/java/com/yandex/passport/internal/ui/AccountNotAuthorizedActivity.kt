/*
 * Shows a dialog telling the user that a stored account is no longer authorized and offers a way
 * to sign in to it again. onCreate reads the properties from the intent extras and finds the
 * account by uid in the current accounts snapshot. It then fills in the title, subtitle and
 * message, and starts an avatar load whose handle onDestroy cancels. The action button starts the
 * login flow for the same uid with request code 1. onActivityResult passes that flow's result code
 * and data back to this activity's caller.
 */
package com.yandex.passport.internal.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.collection.ArrayMap
import androidx.core.content.res.ResourcesCompat
import com.yandex.passport.R
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.internal.DomikSession
import com.yandex.passport.internal.analytics.Events
import com.yandex.passport.internal.async.Canceller
import com.yandex.passport.internal.async.Consumer
import com.yandex.passport.internal.di.DomikComponentProvider
import com.yandex.passport.internal.properties.AccountNotAuthorizedProperties
import com.yandex.passport.internal.ui.base.BaseActivity
import com.yandex.passport.internal.ui.router.RouterActivity
import com.yandex.passport.internal.util.DimensionUtils

class AccountNotAuthorizedActivity : BaseActivity() {
    /**
     * Parsed from the intent extras at the start of onCreate; as a lateinit property, reading it
     * earlier throws.
     */
    private lateinit var properties: AccountNotAuthorizedProperties
    /**
     * Handle of the pending avatar load; stays null when no load was started.
     */
    private var avatarRequest: Canceller? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so that getPassportTheme, which reads it, works from that
        // point on; intent.extras!! throws if the activity was started without extras.
        properties = AccountNotAuthorizedProperties.create(intent.extras!!)

        super.onCreate(savedInstanceState)

        // A saved state means the activity is being recreated, so SHOW is reported only on the
        // first creation.
        if (savedInstanceState == null) {
            accountCache.tracker.reportEvent(Events.AccountNotAuthorized.SHOW, ArrayMap())
        }

        val globalComponent = DomikComponentProvider.getComponent()
        val imageLoadingClient = globalComponent.imageLoader
        val accounts = globalComponent.accountRetriever.accountsSnapshot
        val account = accounts.findByUid(properties.uid)
        // The account may have been removed since the dialog was requested; the dialog then closes
        // without showing anything or setting a result.
        if (account == null) {
            finish()
            return
        }

        // The title uses countryCode and falls back to login when countryCode is null or empty,
        // because TextUtils.isEmpty is true for both.
        var login = account.countryCode
        if (TextUtils.isEmpty(login)) {
            login = account.login
        }
        titleText().text = getString(R.string.passport_account_not_authorized_title, login)
        subtitleText().text = account.nickname
        DimensionUtils.setTextOrResource(messageText(), properties.message, R.string.passport_account_not_authorized_default_message)
        actionButton().setText(R.string.passport_account_not_authorized_action)
        // The avatar is fetched only for an account that has a non-empty displayLogin and is not
        // verified. The bitmap is delivered on the main thread, and failures go to
        // AccountNotAuthorizedAvatarErrorHandler.
        if (!TextUtils.isEmpty(account.displayLogin) && !account.isVerified) {
            avatarRequest = imageLoadingClient
                .loadBitmap(account.displayLogin!!)
                .mainThread()
                .subscribe(object : Consumer<Bitmap> {
                    override fun accept(bitmap: Bitmap) {
                        avatarImage().setImageBitmap(bitmap)
                    }
                }, AccountNotAuthorizedAvatarErrorHandler)
        }
        // The user icon is the placeholder until a loaded bitmap, if any, replaces it.
        val icon = ResourcesCompat.getDrawable(resources, R.drawable.passport_ico_user, theme)
        avatarImage().setImageDrawable(icon)
        actionButton().visibility = View.VISIBLE
        actionButton().setOnClickListener {
            onReloginPressed()
        }
    }

    override fun getPassportTheme(): PassportTheme {
        return properties.getTheme()
    }

    override fun onDismiss() {
        accountCache.tracker.reportEvent(Events.AccountNotAuthorized.DISMISS, ArrayMap())
        // Dismissing reports DISMISS and returns RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onReloginPressed() {
        accountCache.tracker.reportEvent(Events.AccountNotAuthorized.OPEN_RELOGIN, ArrayMap())
        // Hides the dialog content while the login flow is in front.
        dialogContent().visibility = View.GONE
        // Copies the caller's login properties and pins the uid, so the login flow targets this
        // account.
        val loginPropertiesBuilder = DomikSession.LoginPropertiesBuilder(properties.loginProperties)
        loginPropertiesBuilder.setUid(properties.uid)
        val loginIntent = RouterActivity.createIntent(this, loginPropertiesBuilder.build())
        // Request code 1 is the value that onActivityResult matches.
        startActivityForResult(loginIntent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1) {
            // Suppresses the transition animation and forwards the login flow's result code and
            // data unchanged as this activity's result.
            overridePendingTransition(0, 0)
            setResult(resultCode, data)
            dismiss()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        // Cancelling keeps the avatar callback from touching the views of a destroyed activity.
        if (avatarRequest != null) {
            avatarRequest!!.cancel()
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Used as the log tag by AccountNotAuthorizedAvatarErrorHandler.
         */
        internal val TAG = AccountNotAuthorizedActivity::class.java.simpleName
    }
}
