/*
 * Confirms a track id read from a "uri" extra for one account, showing only a progress bar.
 * Without a uid extra it first starts the router with request 1 to pick an account. The picked uid
 * is then written back into the intent before the view model is called. On success it reports an
 * event and finishes with RESULT_OK. A MissingValueException triggers a relogin with request 2,
 * which always ends in an error asking for a rescan; every other failure goes through showError,
 * which finishes with RESULT_CANCELED.
 */
package com.yandex.passport.internal.ui.authwithtrack

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.Toast
import androidx.collection.ArrayMap
import com.yandex.passport.R
import com.yandex.passport.api.PassportUid
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.LoginResultImpl
import com.yandex.passport.internal.ViewModelFactory as PassportViewModelFactory
import com.yandex.passport.internal.Uid2
import com.yandex.passport.internal.analytics.Events
import com.yandex.passport.internal.di.DomikComponentProvider
import com.yandex.passport.internal.network.error.MissingValueException
import com.yandex.passport.internal.ui.BaseAccountSelectorActivity
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.router.RouterActivity
import com.yandex.passport.internal.util.DimensionUtils
import java.util.concurrent.Callable

internal class SendAuthToTrackActivity : BaseAccountSelectorActivity() {

    /**
     * Assigned in onCreate before any showError call, since showError reads its errors.
     */
    private lateinit var viewModel: SendAuthToTrackViewModel
    private var uid: Uid2? = null
    /**
     * Parsed from the uri once per onCreate and reused when the account comes back from the
     * router.
     */
    private var trackId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.passport_activity_progress)
        val progressBar = findViewById<ProgressBar>(R.id.progress)
        DimensionUtils.tintProgressBar(this, progressBar, R.color.passport_progress_bar)

        viewModel = PassportViewModelFactory.getForActivity(
            this,
            SendAuthToTrackViewModel::class.java,
            ViewModelFactory
        )

        val uriString = intent.getStringExtra("uri")

        // showError only calls finish, which does not stop onCreate, so each failed check returns
        // right after it.
        if (uriString == null) {
            showError(viewModel.errors.exceptionToErrorCode(Exception("uri null")))
            return
        }

        val uri = Uri.parse(uriString)
        // For example "...?track_id=abc" yields "abc"; a uri without that parameter yields null.
        trackId = uri.getQueryParameter("track_id")

        if (trackId == null) {
            showError(viewModel.errors.exceptionToErrorCode(Exception("track_id null")))
            return
        }

        // A uid of 0, which is also the default for a missing extra, is treated as no account
        // given.
        val paramUid = intent.getLongExtra("uid", 0).takeIf { it != 0L }

        uid = if (paramUid != null) {
            val environment = Environment.from(intent.getIntExtra("environment", 0))
            Uid2.of(environment, paramUid)
        } else {
            null
        }

        // After recreation the request is not sent again; only the observers below are registered
        // anew.
        if (savedInstanceState == null) {
            if (uid == null) {
                // No account given: let the user pick one first
                startActivityForResult(RouterActivity.createIntent(this), 1)
            } else {
                viewModel.sendAuthToTrack(uid!!, trackId!!)
            }
        }

        viewModel.successData.observe(this) {
            val payload = ArrayMap<String, String>()
            accountCache.tracker.reportEvent(Events.SendAuthToTrack.SUCCESS, payload)
            setResult(Activity.RESULT_OK)
            finish()
        }

        viewModel.messageEvents.observe(this) {
            // Null events are ignored.
            it ?: return@observe

            // uid is set by this point: the request is only sent after it was taken from the
            // extras or from the router result.
            if (it.exception is MissingValueException) {
                // The account has to log in again before the track can be authorized
                startAuthorization(this, uid!!)
            } else {
                showError(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The request codes match the startActivityForResult calls: 1 picks an account, 2 relogs
        // an existing one.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                val loginResult = LoginResultImpl.fromBundle(data?.extras)
                this.uid = loginResult.uid

                // Writing the picked uid into the intent lets a recreated activity rebuild uid
                // from extras in onCreate instead of finding it null.
                intent.run {
                    putExtra("uid", loginResult.uid.value)
                    putExtra("environment", loginResult.uid.environment.integer)
                }
                viewModel.sendAuthToTrack(loginResult.uid, trackId!!)
            } else {
                showError(viewModel.errors.exceptionToErrorCode(Exception("user cancelled authorization")))
            }
        } else if (requestCode == 2) {
            // After a relogin the track is not sent again; the code has to be scanned anew
            if (resultCode == Activity.RESULT_OK) {
                // A successful relogin still ends the flow, because the track is not confirmed
                // again here.
                showError(viewModel.errors.exceptionToErrorCode(Exception("required rescan qr code after relogin")))
            } else {
                showError(viewModel.errors.exceptionToErrorCode(Exception("user cancelled authorization")))
            }
        }
    }

    /**
     * Shared exit for every failure: it reports the exception, shows the message mapped from the
     * error code, cancels the result and finishes.
     */
    private fun showError(errorCode: ErrorCode) {
        accountCache.reportError(errorCode.exception)
        val messageResId = viewModel.errors.getMessageRes(errorCode.code)
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {

        @JvmStatic
        fun startAuthorization(activity: SendAuthToTrackActivity, uid: PassportUid) {
            // The router opens with this uid preselected, and its result comes back under request
            // code 2.
            val loginProperties = RouterActivity.getLoginPropertiesBuilder()
                .selectAccount(uid)
                .build()
            val intent: Intent = RouterActivity.createIntent(activity, loginProperties)
            activity.startActivityForResult(intent, 2);
        }

        /**
         * Supplies the view model to the factory, built with the device authorizer from the Domik
         * component.
         */
        object ViewModelFactory : Callable<SendAuthToTrackViewModel> {
            override fun call(): SendAuthToTrackViewModel {
                val component = DomikComponentProvider.getComponent()
                val deviceAuthorizationHelper = component.deviceAuthorizer
                return SendAuthToTrackViewModel(deviceAuthorizationHelper)
            }
        }
    }
}
