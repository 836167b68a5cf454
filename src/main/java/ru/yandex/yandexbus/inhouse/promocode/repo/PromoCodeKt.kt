/*
 * Converts the backend model into a PromoCode, building each optional action only when its button
 * title and its target are both present, and turning the string priority into a negated Int.
 */
@file:JvmName("PromoCodeKt")

package ru.yandex.yandexbus.inhouse.promocode.repo

import ru.yandex.yandexbus.inhouse.promocode.backend.PromoCodeInternal

import timber.log.Timber

internal fun PromoCodeInternal.toPromoCode(): PromoCode {
    val banner = PromoCode.Banner(bannerLowRes, bannerHighRes)
    val linkAction = if (siteButtonTitle != null && site != null) PromoCode.LinkAction(siteButtonTitle, site) else null
    val callAction = if (phoneButtonTitle != null && phoneNumber != null) PromoCode.CallAction(phoneButtonTitle, phoneNumber) else null
    // For example, the title "Install" with only a store link gives AppAction("Install", null,
    // storeLink).
    val appAction = if (appButtonTitle != null && (appPackage != null || appStoreLink != null)) PromoCode.AppAction(appButtonTitle, appPackage, appStoreLink) else null
    val shareAction = if (shareButtonTitle != null && shareContent != null) PromoCode.ShareAction(shareButtonTitle, shareContent) else null
    // Arguments are positional: link fills imageUri, code fills subtitle and logo fills uri.
    return PromoCode(id, title, description, link,
            code, terms, expirationInfo, partner,
            parsePriority(), logo,
            banner, linkAction, callAction, appAction, shareAction)
}

// Priority comes as a string; it is negated so that higher values sort first
private fun PromoCodeInternal.parsePriority(): Int? {
    return try {
        // For example, "3" gives -3, a null priority skips parsing and gives null, and a
        // non-numeric "x" is logged and gives null.
        priority?.let { -Integer.parseInt(it) }
    } catch (e: NumberFormatException) {
        Timber.e("priority not parsed: %s", priority)
        null
    }
}
