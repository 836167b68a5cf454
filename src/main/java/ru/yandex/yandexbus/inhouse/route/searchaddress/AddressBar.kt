/*
 * A FrameLayout widget that shows one route endpoint as an icon, a hinted address text and a clear
 * button. Setup inflates the layout, reads the required type attribute to pick the icon and hint,
 * then finds the child views. setRouteAddress turns a RouteAddress into display text and hands it
 * to setAddress or clearAddress, which keep the clear button visible only while text is shown.
 * Clear-button clicks are exposed as one shared observable.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.jakewharton.rxbinding.view.RxView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.route.RouteAddress

import rx.Observable

class AddressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                           defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val typeImage: ImageView
    private val addressView: TextView
    private val clearButton: View

    val inputClearClicks: Observable<Void>

    init {
        inflate(context, R.layout.widget_address_bar, this)
        setBackgroundResource(R.drawable.background_common_edit)

        val typedArray = context.obtainStyledAttributes(attrs, ru.yandex.yandexbus.inhouse.R.styleable.AddressBar, defStyleAttr, 0)
        // the address bar type attribute
        val type = typedArray.getInt(0, -1)
        // Fails with IllegalStateException when the attribute is absent (default -1) or out of
        // range; with two types, only 0 and 1 pass.
        check(type >= 0 && Type.values().size > type)
        val type2 = Type.values()[type]
        typedArray.recycle()

        typeImage = findViewById<ImageView>(R.id.type)!!
        addressView = findViewById<TextView>(R.id.address)!!
        clearButton = findViewById<View>(R.id.clear)!!

        addressView.setHint(type2.hintRes)
        typeImage.setImageResource(type2.iconRes)

        // share() lets several subscribers reuse a single click listener on the clear button.
        inputClearClicks = RxView.clicks(clearButton).share()
    }

    fun clearAddress() {
        addressView.text = ""
        clearButton.visibility = View.GONE
    }

    fun setAddress(address: String) {
        addressView.text = address
        clearButton.visibility = View.VISIBLE
    }

    fun setRouteAddress(routeAddress: RouteAddress) {
        // Checks run in order, so user location wins over a saved place type; for example, a HOME
        // address that is also the user location shows the my_location text.
        val placeTitle: String? = when {
            routeAddress.isUserLocation -> {
                context.getString(R.string.my_location)
            }
            routeAddress.placeType === Place.Type.HOME -> {
                context.getString(R.string.routes_saved_place_home)
            }
            routeAddress.placeType === Place.Type.WORK -> {
                context.getString(R.string.routes_saved_place_work)
            }
            else -> {
                // simple address
                routeAddress.routePoint.address
            }
        }
        // Both null and empty titles clear the bar, which also hides the clear button.
        if (!placeTitle.isNullOrEmpty()) {
            setAddress(placeTitle!!)
        } else {
            clearAddress()
        }
    }

    enum class Type(val iconRes: Int, val hintRes: Int) {
        DEPARTURE(R.drawable.search_from, R.string.from),
        DESTINATION(R.drawable.search_to, R.string.where)
    }
}
