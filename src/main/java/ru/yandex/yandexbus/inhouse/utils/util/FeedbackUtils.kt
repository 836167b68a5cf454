/*
 * Gathers app, device, region and location details and hands them either to IntentUtils.sendEmail
 * as a prefilled message to the feedback address from resources, or to a VIEW intent as a filled
 * survey URL. The plain feedback mail takes its details block from GeneralAppInfoProvider. The
 * rating mail and the survey read the package version themselves and fall back to resource strings
 * when that fails. No state is kept between calls; each method works only from the context and
 * settings it is given.
 */
package ru.yandex.yandexbus.inhouse.utils.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.yandex.metrica.YandexMetricaInternal
import java.util.TimeZone
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.mapkit.realToString
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings
import timber.log.Timber

object FeedbackUtils {
    @JvmStatic
    fun sendFeedbackEmail(context: Context, locationService: LocationService, regionSettings: RegionSettings) {
        val email = context.getString(R.string.feedback_email)
        val appInfo = GeneralAppInfoProvider.buildAppInfo(context, regionSettings.regionProperty.getCurrentCityName(), locationService.location)
        val builder = StringBuilder()
        // Three blank lines come before the details block so the user has room to write above it;
        // no subject is passed.
        builder.append("\n\n\n")
        builder.append(appInfo)
        IntentUtils.sendEmail(context, email, null, builder.toString())
    }

    @JvmStatic
    fun sendRateMail(context: Context, locationService: LocationService, regionSettings: RegionSettings) {
        var appName: String
        var appVersion: String
        var appVersionCode: Long

        // Any exception here sends all three values to their resource defaults and version code 1.
        // That includes the one thrown by versionName!! when the package has no version name.
        try {
            val packageName = context.packageName
            val info = context.packageManager.getPackageInfo(packageName, 0)
            appName = context.packageManager.getApplicationLabel(context.packageManager.getApplicationInfo(packageName, 0)).toString()
            appVersion = info.versionName!!
            // longVersionCode exists from API 28 (P); older systems only offer the int
            // versionCode, which is widened to Long.
            appVersionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                info.longVersionCode else info.versionCode.toLong()
        } catch (e: Exception) {
            Timber.d(e)
            appVersion = context.getString(R.string.about_default_version)
            appVersionCode = 1
            appName = context.getString(R.string.app_name)
        }

        val bodyParams = StringBuilder()
        bodyParams.apply {
            append(context.getString(R.string.rate_mail_text)).append("\n\n")
            append(regionSettings.regionProperty.getCurrentCityName()).append(' ')
            // The position is appended only when a location is known, so the line may end with
            // just the city and a space.
            locationService.location?.let { append(it.position.realToString()) }
            YandexMetricaInternal.getUuid(context)?.let { append('\n').append(it) }
        }

        val subject = context.getString(R.string.rate_mail_subject,
                appName,
                appVersion,
                appVersionCode.toString(),
                Build.MODEL,
                Build.VERSION.RELEASE)
        IntentUtils.sendEmail(context,
                context.getString(R.string.feedback_email),
                subject,
                bodyParams.toString())
    }

    @JvmStatic
    fun openSurvey(context: Context, settings: RegionSettings) {
        // Same as openSurveyWithId, with the survey id fixed here.
        openSurveyWithId(context, settings, "5529")
    }

    @JvmStatic
    fun openSurveyWithId(context: Context, regionSettings: RegionSettings, surveyId: String) {
        var appVersion: String
        var appVersionCode: Long

        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            appVersion = info.versionName!!
            appVersionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                info.longVersionCode else info.versionCode.toLong()
        } catch (e: Exception) {
            Timber.d(e)
            appVersion = context.getString(R.string.about_default_version)
            appVersionCode = 1
        }

        val uuid = YandexMetricaInternal.getUuid(context)

        // The template gets eight arguments in this order. The version reads like "2.1 (42)", the
        // time zone is its short standard-time name, and a null uuid is formatted as the text
        // null.
        val surveyUrl = String.format(
                context.getString(R.string.feedback_survey_url_template),
                surveyId,
                uuid,
                appVersion + " (" + appVersionCode + ")",
                Build.MODEL,
                Build.MANUFACTURER,
                Build.VERSION.RELEASE,
                TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT),
                regionSettings.regionProperty.getCurrentCityName())

        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(surveyUrl)))
    }
}
