/*
 * A search bar widget. It inflates its layout, exposes the child views and shared click streams
 * for the clear and menu buttons, and remembers whether the menu badge should show. The badge is
 * shown or hidden only while the menu icon is visible. reset restores the default text and
 * buttons, then applies the remembered badge state. topOffset is computed once during
 * construction.
 */
package ru.yandex.yandexbus.inhouse.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.jakewharton.rxbinding.view.RxView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.statusBarHeight
import ru.yandex.yandexbus.inhouse.extensions.view.topMargin
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MenuButtonView
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarControllerKt.isLollipopOrLater
import ru.yandex.yandexbus.inhouse.utils.ui.isVisible
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.utils.util.ResourcesUtils

import rx.Observable

class SearchBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), MenuButtonView {

    /**
     * The requested badge state, kept even while the menu icon is hidden so that reset can apply
     * it later.
     */
    private var badgeVisible: Boolean = false

    val message: TextView
    val clearButton: View
    val menuIcon: View
    val badge: View
    val menuButton: View

    val inputClearClicks: Observable<Void>
    private val menuButtonClickStream: Observable<Void>
    val topOffset: Float

    init {
        View.inflate(context, R.layout.widget_search_bar, this)
        setBackgroundResource(R.drawable.search_bar_background)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            outlineProvider = CustomTransparencyOutlineProvider.instance
        }
        // Each lookup uses !!, so construction throws if the inflated layout lacks any of these
        // ids.
        message = findViewById<TextView>(R.id.message)!!
        clearButton = findViewById<View>(R.id.clear)!!
        menuIcon = findViewById<View>(R.id.menu_icon)!!
        badge = findViewById<View>(R.id.badge)!!
        menuButton = findViewById<View>(R.id.menu_button)!!
        // share() lets many subscribers use one click listener on the button instead of each
        // adding its own.
        inputClearClicks = RxView.clicks(clearButton).share()
        menuButtonClickStream = RxView.clicks(menuButton).share()

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            message.typeface = ResourcesUtils.getRegularTypeface(context)
        }
        // Computed only here, so later changes to translationY do not affect it; status bar height
        // is added only on Lollipop or later.
        topOffset = context.topMargin() + ViewCompat.getTranslationY(this) + if (isLollipopOrLater()) context.statusBarHeight else 0
    }

    override fun getMenuButtonClicks() = menuButtonClickStream

    override fun setBadgeVisible(visible: Boolean) {
        badgeVisible = visible
        // While the icon is hidden, only the stored flag changes.
        if (menuIcon.isVisible()) {
            badge.setVisible(badgeVisible)
        }
    }

    /**
     * Brings back the placeholder text and gray color, hides the clear button, and shows the menu
     * button and icon.
     */
    fun reset() {
        message.text = resources.getString(R.string.search)
        message.setTextColor(ContextCompat.getColor(context, R.color.text_light_gray))
        clearButton.setVisible(false)
        menuButton.setVisible(true)
        menuIcon.setVisible(true)
        badge.setVisible(badgeVisible)
    }
}
