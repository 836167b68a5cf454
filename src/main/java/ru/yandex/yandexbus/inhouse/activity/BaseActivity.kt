/*
 * Base for the app's activities. It attaches the injected RequestDispatcher while the activity is
 * created or resumed and clears it on pause. Back presses go through BackNotificationService
 * listeners, permission results go to one-shot listeners keyed by request code, and every content
 * view is wrapped by the debug panel. onCreate registers the activity's own handleBackEvent as a
 * back listener and injects dependencies before touching the dispatcher; onDestroy unsubscribes
 * that listener.
 */
package ru.yandex.yandexbus.inhouse.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import javax.inject.Inject
import ru.yandex.yandexbus.inhouse.BusApplication
import ru.yandex.yandexbus.inhouse.debug.DebugPanelViewModifier
import ru.yandex.yandexbus.inhouse.debug.YandexFontCheckApplier
import ru.yandex.yandexbus.inhouse.permission.PermissionManager
import ru.yandex.yandexbus.inhouse.di.ApplicationComponent
import ru.yandex.yandexbus.inhouse.service.BackNotificationService
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher
import rx.Subscription

abstract class BaseActivity : AppCompatActivity() {
    companion object {
        /**
         * Runs once when the class is loaded, before any subclass instance is created.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    @Inject lateinit var requestDispatcher: RequestDispatcher

    @JvmField val backNotificationService = BackNotificationService()
    private lateinit var fontCheckApplier: YandexFontCheckApplier

    private var backSubscription: Subscription? = null

    protected fun getApplicationComponent(): ApplicationComponent = BusApplication.getInstance(this).appComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onResume and onPause use this lateinit field, so they rely on onCreate having run first.
        fontCheckApplier = YandexFontCheckApplier(this)

        // The default back behaviour takes part in the listener chain like any other listener; the
        // subscription is kept so onDestroy can remove it.
        backSubscription = backNotificationService.addListener(object : BackNotificationService.BackEventListener {
            override fun onBackEvent() = handleBackEvent()
        })

        // Injection must precede the next line, which reads the lateinit requestDispatcher.
        getApplicationComponent().inject(this)

        requestDispatcher.setActivity(this)
    }

    override fun onResume() {
        super.onResume()
        fontCheckApplier.onResume()

        requestDispatcher.setActivity(this)
    }

    override fun onPause() {
        super.onPause()
        fontCheckApplier.onPause()

        requestDispatcher.activity = null
    }

    /**
     * Keyed by request code; registering the same code again replaces the earlier listener.
     */
    private val permissionResultListeners = SparseArray<PermissionManager.ResultListener?>()

    /** The listener gets the result of the permission request sent under the request code. */
    fun registerPermissionResultListener(requestCode: Int, listener: PermissionManager.ResultListener?) {
        permissionResultListeners.put(requestCode, listener)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Codes with no listener are ignored; a found listener is removed before it is called, so
        // it fires once.
        val listener = permissionResultListeners.get(requestCode) ?: return
        permissionResultListeners.remove(requestCode)
        listener.onRequestPermissionsResult(permissions, grantResults)
        // onPermissionsGranted fires only if results are non-empty and all granted. [GRANTED,
        // DENIED] or an empty array reaches only onRequestPermissionsResult.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            listener.onPermissionsGranted(permissions)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        backSubscription?.unsubscribe()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onBackPressed() {
        // Iterates over a copy so listeners may add or remove listeners meanwhile; any stops at
        // the first listener that returns true.
        backNotificationService
                .listeners
                .toMutableList()
                .any { it.onBackEvent() }
    }

    /**
     * Performs the platform back action and reports the event handled; subclasses may override it.
     */
    open fun handleBackEvent(): Boolean {
        super.onBackPressed()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The dispatcher gets the first chance, and a consumed result never reaches super.
        if (requestDispatcher.deliverResult(requestCode, resultCode, data)) return

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Inflates without a parent and routes the result through setContentView(View), so layout IDs
     * also get the debug panel.
     */
    override fun setContentView(layoutResID: Int) = setContentView(layoutInflater.inflate(layoutResID, null))

    override fun setContentView(view: View) = super.setContentView(applyDebugPanel(view))

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) = super.setContentView(applyDebugPanel(view), params)

    /**
     * Every setContentView overload passes its view through here.
     */
    private fun applyDebugPanel(view: View): View {
        return DebugPanelViewModifier.modify(view)
    }
}
