/*
 * Holds a JSON object per instance and offers a static hook that returns the given OkHttp builder
 * unchanged.
 */
package com.yandex.perftests.client

import okhttp3.OkHttpClient
import org.json.JSONObject

class PerfTests(packageName: String) {
    private val json = JSONObject()

    companion object {

        @JvmStatic
        fun configureBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
            return builder
        }
    }
}
