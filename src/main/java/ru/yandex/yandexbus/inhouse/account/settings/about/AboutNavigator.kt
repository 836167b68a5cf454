/*
 * Implements the about screen's navigation on top of RootNavigator. Going back is delegated
 * directly, while every other action runs inside runWithActivity and uses the current activity to
 * start either a view intent for a URL from string resources or an explicit intent for a local
 * activity.
 */
package ru.yandex.yandexbus.inhouse.account.settings.about

import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.activity.LicenseActivity
import ru.yandex.yandexbus.inhouse.activity.PartnersActivity
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.utils.analytics.M

class AboutNavigator @Inject constructor(private val rootNavigator: RootNavigator) : AboutContract.Navigator {
    override fun goBack() {
        rootNavigator.goBack()
    }

    override fun openYandexApps() {
        rootNavigator.runWithActivity { val activity = this
            // The analytics event is logged before startActivity, so it is recorded even if the
            // launch then throws.
            M.logOtherAppsOpened()
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.about_other_apps_link))))
        }
    }

    override fun openLicense() {
        rootNavigator.runWithActivity { val activity = this
            M.logLicenseOpened()
            activity.startActivity(Intent(activity, LicenseActivity::class.java))
        }
    }

    override fun openPartners() {
        rootNavigator.runWithActivity { val activity = this
            M.logPartnersOpened()
            activity.startActivity(Intent(activity, PartnersActivity::class.java))
        }
    }

    /**
     * Unlike the other opening actions, this one logs no analytics event.
     */
    override fun openPrivacyPolicy() {
        rootNavigator.runWithActivity { val activity = this
            val url = activity.getString(R.string.privacy_policy_url)
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
