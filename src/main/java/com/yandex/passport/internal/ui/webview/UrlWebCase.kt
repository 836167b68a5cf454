/*
 * Configures a web view case from a Bundle holding a page URL and a return URL. The constructor
 * reads both values, getUrl serves the page, and handleUrl passes a navigated URI to
 * handleReturnUrl only when it matches the return URL. createBundle writes the same two keys that
 * the constructor reads.
 */
package com.yandex.passport.internal.ui.webview

import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.yandex.passport.internal.Environment

internal class UrlWebCase(
    private val environment: Environment,
    data: Bundle
) : WebCase() {

    private val url: String = data.getString(WEB_CASE_URL, null)
    private val returnUrl: Uri

    init {
        // An empty URL fails construction, so getUrl can return the field without checking it.
        if (TextUtils.isEmpty(url)) {
            throw IllegalStateException("URL should be specified in WebCaseData!")
        }
        returnUrl = Uri.parse(data.getString(KEY_RETURN_URL))
    }

    override fun getTitle(resources: Resources): String = ""

    override fun getUrl(): String = url

    override fun handleUrl(activity: WebViewActivity, currentUri: Uri) {
        if (urlMatches(currentUri, returnUrl)) {
            handleReturnUrl(activity, environment, currentUri)
        }
    }

    companion object {

        private const val WEB_CASE_URL = "url"
        private const val KEY_RETURN_URL = "return_url"

        @JvmStatic
        fun createBundle(url: String, returnUrl: String): Bundle {
            val bundle = Bundle()
            bundle.putString(WEB_CASE_URL, url)
            bundle.putString(KEY_RETURN_URL, returnUrl)

            return bundle
        }
    }
}
