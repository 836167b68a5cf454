package com.yandex.passport.internal.util

/**
 * Helper to mask sensetive data.
 */
internal object StringMasker {

    /**
     * Keeps the first half of the input string and replaces the rest with `*`.
     * E.g. input string = abcdef; output string = abc***.
     *
     * @param string input string.
     * @return output string.
     */
    @JvmStatic
    fun maskSecondHalf(string: String?): String? {
        // Null passes through unchanged so callers can mask optional values.
        if (string == null) return null
        val maskedString = StringBuilder()
        // Integer division keeps the shorter half for odd lengths: "abcde" becomes "ab***". An
        // empty string returns empty.
        val firstHalf = string.substring(0, string.length / 2)
        maskedString.append(firstHalf)
        // Equals the length of the second half, so the output is always as long as the input.
        val maskLength = string.length - maskedString.length
        for (i in 0..maskLength - 1) {
            maskedString.append('*')
        }
        return maskedString.toString()
    }
}
