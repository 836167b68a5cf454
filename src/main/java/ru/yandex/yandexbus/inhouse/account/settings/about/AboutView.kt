package ru.yandex.yandexbus.inhouse.account.settings.about

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar
import com.jakewharton.rxbinding.view.RxView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import rx.Observable

class AboutView(view: View) : AboutContract.View {
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.logo)
    lateinit var logo: View
    @BindView(R.id.about_version_date_build)
    lateinit var aboutVersionDateBuild: TextView
    @BindView(R.id.yandex_apps_button)
    lateinit var yandexAppsButton: TextView
    @BindView(R.id.yandex_apps_divider)
    lateinit var yandexAppsDivider: View
    @BindView(R.id.license_button)
    lateinit var licenseButton: View
    @BindView(R.id.partners_button)
    lateinit var partnersButton: View
    @BindView(R.id.privacy_policy_button)
    lateinit var privacyPolicyButton: View
    @BindView(R.id.footer)
    lateinit var footer: TextView

    private val resources: Resources = view.resources
    /**
     * Formats with a two-digit day, a two-digit month and a four-digit year, separated by dots,
     * using the device's default locale.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    init {
        // Binding has to happen before the toolbar title is set, because touching a lateinit field
        // that has not been bound throws UninitializedPropertyAccessException.
        ButterKnife.bind(this, view)
        toolbar.title = resources.getString(R.string.about_application)
    }

    /**
     * The footer stream emits on taps of the logo view, not the footer text; the presenter feeds
     * it to the app-info clipboard.
     */
    override fun onFooterClicks(): Observable<Void> = RxView.clicks(logo)
    override fun onYandexAppsClicks(): Observable<Void> = RxView.clicks(yandexAppsButton)
    /**
     * Emits when the toolbar's navigation icon is pressed.
     */
    override fun onBackClicks(): Observable<Void> = RxToolbar.navigationClicks(toolbar)
    override fun onLicenseClicks(): Observable<Void> = RxView.clicks(licenseButton)
    override fun onPartnersClicks(): Observable<Void> = RxView.clicks(partnersButton)
    override fun onPrivacyPolicyClicks(): Observable<Void> = RxView.clicks(privacyPolicyButton)

    override fun showVersionInfo(versionName: String, buildDate: Date) {
        aboutVersionDateBuild.text = resources.getString(
            R.string.about_version_date_build,
            versionName,
            dateFormat.format(buildDate)
        )

        val calendar = GregorianCalendar()
        calendar.time = buildDate
        val year = calendar.get(Calendar.YEAR)
        footer.text = resources.getString(R.string.about_copyright, year)
    }

    /**
     * The apps button and its divider are always toggled together, so the divider never shows on
     * its own.
     */
    override fun setDebugVisible(visible: Boolean) {
        yandexAppsButton.setVisible(visible)
        yandexAppsDivider.setVisible(visible)
    }
}
