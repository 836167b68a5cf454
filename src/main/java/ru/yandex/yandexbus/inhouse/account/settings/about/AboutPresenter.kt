/*
 * Drives the about screen: on attach it shows the apps row only when the PROMOTE_YA_APPS feature
 * is enabled, passes the version name and build date to the view, and wires each click stream of
 * the view to a navigator call. Every resulting subscription is registered in one
 * addToViewSubscriptions call.
 */
package ru.yandex.yandexbus.inhouse.account.settings.about

import ru.yandex.yandexbus.inhouse.feature.Feature
import ru.yandex.yandexbus.inhouse.feature.FeatureManager
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.utils.util.AppInfoClipboardCreator

class AboutPresenter(
    private val navigator: AboutContract.Navigator,
    private val featureManager: FeatureManager,
    private val appInfoProvider: AppInfoProvider,
    private val appInfoClipboard: AppInfoClipboardCreator
) : BaseMvpPresenter<AboutContract.View>() {
    override fun onAttach(view: AboutContract.View) {
        super.onAttach(view)

        view.setDebugVisible(featureManager.isFeatureEnabled(Feature.PROMOTE_YA_APPS))
        view.showVersionInfo(appInfoProvider.versionName, AppInfoProvider.getBuildDate())

        // Footer clicks are handed to appInfoClipboard.run, and what it returns is registered
        // alongside the navigation subscriptions.
        addToViewSubscriptions(
            view.onYandexAppsClicks().subscribe { navigator.openYandexApps() },
            view.onLicenseClicks().subscribe { navigator.openLicense() },
            view.onPartnersClicks().subscribe { navigator.openPartners() },
            view.onPrivacyPolicyClicks().subscribe { navigator.openPrivacyPolicy() },
            view.onBackClicks().subscribe { navigator.goBack() },
            appInfoClipboard.run(view.onFooterClicks())
        )
    }
}
