/*
 * Sorts accounts whose type id is 10 after all others; any two on the same side compare equal.
 */
package com.yandex.passport.internal.ui.domik.selector

import com.yandex.passport.internal.MasterAccount

class AccountComparator : Comparator<MasterAccount> {
    override fun compare(first: MasterAccount, second: MasterAccount): Int {
        val m1: Boolean = first.accountTypeId == 10
        val m2: Boolean = second.accountTypeId == 10
        return if (m1 == m2) {
            0
        } else if (m1) {
            1
        } else {
            -1
        }
    }
}
