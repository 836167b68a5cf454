/*
 * Names three stash cells and gathers them into STASH_CELLS; @JvmField exposes that list to Java
 * as a plain static field rather than a getter.
 */
package com.yandex.passport.internal

/**
 * Stash cells that the passport itself keeps for an account; applications may read none of them.
 */
internal object StashCells {
    const val PASSPORT_LINKAGE = "passport_linkage"
    const val MAILISH_SOCIAL_CODE = "mailish_social_code"
    const val SMARTLOCK_DISABLED = "smartlock_disabled"

    @JvmField
    val STASH_CELLS = listOf(PASSPORT_LINKAGE, MAILISH_SOCIAL_CODE, SMARTLOCK_DISABLED)
}
