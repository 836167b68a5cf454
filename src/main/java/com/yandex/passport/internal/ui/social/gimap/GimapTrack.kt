/*
 * Holds one address. The companion's extractDomain delegates to GimapState.extractDomain, so both
 * give the same result.
 */
package com.yandex.passport.internal.ui.social.gimap

/**
 * The mail address that a gimap sign-in is run for.
 */
class GimapTrack(@JvmField val email: String?) {
    companion object {
        fun extractDomain(email: String?): String? = GimapState.extractDomain(email)
    }
}
