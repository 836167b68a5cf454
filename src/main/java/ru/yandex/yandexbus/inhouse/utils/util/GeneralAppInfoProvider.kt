/*
 * Builds a plain-text block of "key: value" lines describing the app, device, region and optional
 * location; FeedbackUtils places it at the foot of a feedback mail.
 */
package ru.yandex.yandexbus.inhouse.utils.util

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.yandex.metrica.YandexMetricaInternal
import com.yandex.metrica.push.YandexMetricaPush
import ru.yandex.yandexbus.inhouse.extensions.mapkit.realToString
import ru.yandex.yandexbus.inhouse.service.location.UserLocation

object GeneralAppInfoProvider {
    @JvmStatic
    fun buildAppInfo(context: Context, cityName: String, location: UserLocation?): String {
        val st = StringBuilder()
        val uuid = YandexMetricaInternal.getUuid(context)

        // The UUID and push token lines appear only when those values are non-null and non-empty,
        // so the block may start with appVersion.
        if (!TextUtils.isEmpty(uuid)) {
            st.append("UUID: ").append(uuid).append('\n')
        }

        val pushToken = YandexMetricaPush.getToken()

        if (!TextUtils.isEmpty(pushToken)) {
            st.append("AppMetrica push token: ").append(pushToken).append('\n')
        }

        val deviceName = Build.BRAND + " " + android.os.Build.MODEL
        val systemVersion = "Android " + Build.VERSION.RELEASE

        // The version and build number are written as fixed strings rather than read from the
        // package.
        st.append("appVersion: ").append("6.5").append("\n")
        st.append("buildNumber: ").append("18889").append("\n")
        st.append("deviceName: ").append(deviceName).append("\n")
        st.append("systemVersion: ").append(systemVersion).append("\n")
        // With no location this line is left out, and region follows systemVersion directly.
        location?.let { st.append("location: ").append(it.position.realToString()).append("\n") }
        st.append("region: ").append(cityName).append("\n")

        return st.toString()
    }
}
