/*
 * Opens the beta-test page by reading its URL from a string resource and handing it to an
 * ACTION_VIEW intent.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import ru.yandex.yandexbus.R

internal object DrawerNavigatorToBetaTestClosure : (FragmentActivity) -> Unit {
    override fun invoke(context: FragmentActivity) {
        val url = context.getString(R.string.beta_test_url)
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
