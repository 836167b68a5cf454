@file:JvmName("PromoCodeKt")

package ru.yandex.yandexbus.inhouse.promocode.repo

import ru.yandex.yandexbus.inhouse.promocode.backend.PromoCodeInternal

import timber.log.Timber

fun PromoCodeInternal.toPromoCode(): PromoCode {
    val banner = PromoCode.Banner(k, l)
    // An action is built only when every field it needs is present; otherwise it is null and is
    // written as absent when parcelled.
    val linkAction = if (m != null && n != null) PromoCode.LinkAction(m, n) else null
    val callAction = if (o != null && p != null) PromoCode.CallAction(o, p) else null
    // An app action needs a title plus at least one of package or store link.
    val appAction = if (q != null && (r != null || s != null)) PromoCode.AppAction(q, r, s) else null
    val shareAction = if (t != null && u != null) PromoCode.ShareAction(t, u) else null
    return PromoCode(a, b, c, d,
            e, f, g, h,
            parsePriority(), j,
            banner, linkAction, callAction, appAction, shareAction)
}

// Priority comes as a string; it is negated so that higher values sort first
private fun PromoCodeInternal.parsePriority(): Int? {
    return try {
        i?.let { -Integer.parseInt(it) }
    } catch (e: NumberFormatException) {
        Timber.e("priority not parsed: %s", i)
        null
    }
}
