/*
 * Reports the target URI of a fetched deferred app link to YandexMetrica as the referral URL, and
 * does nothing when the data is null.
 */
package ru.yandex.yandexbus.inhouse

import com.facebook.applinks.AppLinkData
import com.yandex.metrica.YandexMetrica

internal object BusApplicationOnAppGoesInitClosure : AppLinkData.CompletionHandler {
    override fun onDeferredAppLinkDataFetched(data: AppLinkData?) = data?.let {
        YandexMetrica.reportReferralUrl(it.targetUri.toString())
    } ?: Unit
}
