/*
 * Lets Kotlin Parcelize store a MasterAccount by converting it to and from a Bundle through
 * MasterAccountBundles.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import com.yandex.passport.internal.MasterAccount
import kotlinx.android.parcel.Parceler

internal object MasterAccountParceler : Parceler<MasterAccount> {

    override fun create(parcel: Parcel): MasterAccount {
        // A missing bundle makes the !! throw.
        val bundle = parcel.readBundle(MasterAccount::class.java.classLoader)!!
        return MasterAccount.MasterAccountBundles.fromBundle(bundle)
    }

    override fun MasterAccount.write(parcel: Parcel, flags: Int) {
        parcel.writeBundle(MasterAccount.MasterAccountBundles.toBundle(this))
    }
}
