package com.yandex.passport.internal.util

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Date helpers.
 */
internal object DateUtils {

    private val TAG = DateUtils::class.java.simpleName

    @SuppressLint("SimpleDateFormat")
    private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd")

    /**
     * Parse input string to date.
     *
     * @param str date string in format "yyyy-MM-dd".
     * @return [Date] object or null if string can not be parsed.
     */
    @JvmStatic
    fun parseDate(str: String?): Date? {
        if (str == null) return null
        try {
            // Lenient parsing by default: "2020-13-01" rolls over into the next year instead of
            // failing, and trailing text after a valid date is ignored.
            return DATE_FORMAT.parse(str)
        } catch (e: ParseException) {
            return null
        }

    }
}
