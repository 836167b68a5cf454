/*
 * Shows a short notice that the app signed in to an account automatically. createIntent puts a
 * Uid2 bundle and an AutoLoginRequest bundle into the same extras, and onCreate reads both back
 * from them. onCreate then finds the account in the snapshot, fills in the title, subtitle and
 * optional message, and starts an avatar load that onDestroy cancels. finish is overridden, so
 * each finish call here, including the early exit for a missing account, sets RESULT_OK first.
 */
package com.yandex.passport.internal.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.core.content.res.ResourcesCompat
import com.yandex.passport.R
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.internal.AutoLoginRequest
import com.yandex.passport.internal.Uid2
import com.yandex.passport.internal.analytics.Events
import com.yandex.passport.internal.async.Canceller
import com.yandex.passport.internal.async.Consumer
import com.yandex.passport.internal.di.DomikComponentProvider
import com.yandex.passport.internal.ui.base.BaseActivity
import com.yandex.passport.internal.util.DimensionUtils
import com.yandex.passport.internal.util.BundleHelper

class AutoLoginActivity : BaseActivity() {
    private lateinit var properties: AutoLoginRequest
    private var avatarRequest: Canceller? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate because getPassportTheme reads it, and reading a lateinit
        // property before it is set throws.
        properties = AutoLoginRequest.fromBundle(intent.extras!!)

        super.onCreate(savedInstanceState)

        // SHOW_TOAST is reported only on the first creation, not when the activity is recreated
        // from saved state.
        if (savedInstanceState == null) {
            accountCache.tracker.reportEvent(Events.Auth2.Autologin.SHOW_TOAST, ArrayMap())
        }

        val globalComponent = DomikComponentProvider.getComponent()
        val imageLoadingClient = globalComponent.imageLoader
        val accounts = globalComponent.accountRetriever.accountsSnapshot
        // The uid is read from the same extras bundle as the request, which is how createIntent
        // packs them.
        val account = accounts.findByUid(BundleHelper.requireNonNull(Uid2.UidFactory.fromBundle(intent.extras!!)))
        // When the account is missing, the activity closes at once, and the finish override still
        // reports RESULT_OK.
        if (account == null) {
            finish()
            return
        }

        var login = account.countryCode
        if (TextUtils.isEmpty(login)) {
            login = account.login
        }
        titleText().text = getString(R.string.passport_autologin_text, login)
        subtitleText().text = account.nickname
        DimensionUtils.setTextOrHide(messageText(), properties.message)
        // The avatar is loaded only when displayLogin is non-empty and the account is not
        // verified; the bitmap arrives on the main thread, and errors go to
        // AutoLoginAvatarErrorHandler.
        if (!TextUtils.isEmpty(account.displayLogin) && !account.isVerified) {
            avatarRequest = imageLoadingClient
                .loadBitmap(account.displayLogin!!)
                .mainThread()
                .subscribe(object : Consumer<Bitmap> {
                    override fun accept(bitmap: Bitmap) {
                        avatarImage().setImageBitmap(bitmap)
                    }
                }, AutoLoginAvatarErrorHandler)
        }
        // The user icon is the placeholder until a loaded bitmap, if any, replaces it.
        val icon = ResourcesCompat.getDrawable(resources, R.drawable.passport_ico_user, theme)
        avatarImage().setImageDrawable(icon)
    }

    override fun getPassportTheme(): PassportTheme {
        return properties.theme
    }

    override fun onDismiss() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Setting RESULT_OK here covers every finish path, including ones that did not set a result
     * themselves.
     */
    override fun finish() {
        setResult(RESULT_OK)
        super.finish()
    }

    override fun onDestroy() {
        // Cancelling stops a late bitmap from reaching the views of a destroyed activity.
        if (avatarRequest != null) {
            avatarRequest!!.cancel()
        }
        super.onDestroy()
    }

    companion object {
        internal val TAG = AutoLoginActivity::class.java.simpleName

        @JvmStatic
        fun createIntent(context: Context, uid: Uid2, autoLoginProperties: AutoLoginRequest): Intent {
            // Both bundles are merged into one set of extras, and a key that appears in both keeps
            // the AutoLoginRequest value because it is put last; NO_ANIMATION skips the launch
            // transition.
            return Intent(context, AutoLoginActivity::class.java).apply {
                putExtras(uid.toBundle())
                putExtras(autoLoginProperties.toBundle())
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
        }
    }
}
