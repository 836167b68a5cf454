/*
 * Hosts the auth SDK screen. createIntent packs the client id, response type, optional uid,
 * account filter and theme ordinal into extras. onCreate reads the theme back before anything is
 * inflated, sets up the toolbar, and on first creation hands all extras to an AuthSdkFragment
 * placed in the container.
 */
package com.yandex.passport.internal.ui.authsdk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.widget.Toolbar
import com.yandex.passport.R
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.internal.AccountFilter
import com.yandex.passport.internal.Uid2
import com.yandex.passport.internal.ui.BaseAccountSelectorActivity
import com.yandex.passport.internal.util.DimensionUtils

internal class AuthSdkActivity : BaseAccountSelectorActivity() {

    private var passportTheme = PassportTheme.LIGHT

    override fun onCreate(savedInstanceState: Bundle?) {

        // createIntent stores the theme as its ordinal, so values() maps it back to the enum. A
        // missing extra gives 0, the first constant, and an ordinal outside the enum's range
        // throws.
        passportTheme = PassportTheme.values()[intent.getIntExtra("com.yandex.passport.THEME", 0)]

        // setTheme has to run before super.onCreate and setContentView so the inflated views use
        // this style. Any value other than DARK or LIGHT_CUSTOM falls back to the light style.
        if (passportTheme == PassportTheme.DARK) {
            setTheme(R.style.PassportNext_Theme_Dark_Immersive)
        } else if (passportTheme == PassportTheme.LIGHT_CUSTOM) {
            setTheme(R.style.PassportNext_Theme_Custom_Immersive)
        } else {
            setTheme(R.style.PassportNext_Theme_Light_Immersive)
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.passport_activity_auth_sdk)

        title = ""
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The back arrow is resolved from a theme attribute, so it follows whichever style was
        // just applied.
        supportActionBar!!.setHomeAsUpIndicator(
            DimensionUtils.getDrawableAttr(this, theme, R.attr.passportBackButtonDrawable)
        )
        super.displayHomeAsUp(true)

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.container,
                    AuthSdkFragment.newInstance(intent.extras!!)
                )
                .commit()
        }
    }

    companion object {

        @JvmStatic
        fun createIntent(
            context: Context,
            clientId: String,
            responseType: String,
            accountsFilter: AccountFilter,
            uid: Uid2?,
            passportTheme: PassportTheme
        ): Intent {
            val intent = Intent(context, AuthSdkActivity::class.java)
            intent.putExtra("com.yandex.auth.CLIENT_ID", clientId)
            intent.putExtra("com.yandex.passport.RESPONSE_TYPE", responseType)
            if (uid != null) {
                intent.putExtras(uid.toBundle())
            }
            // The cast picks the Parcelable overload of putExtra.
            intent.putExtra("com.yandex.passport.ACCOUNTS_FILTER", accountsFilter as Parcelable)
            // Decoded by index in onCreate, so the enum's order is what ties the two ends
            // together.
            intent.putExtra("com.yandex.passport.THEME", passportTheme.ordinal)
            intent.putExtra("com.yandex.auth.DISALLOW_ACCOUNT_CHANGE", true)
            return intent
        }
    }
}
