/*
 * Displays one promo code's details screen and turns its buttons into Rx click streams for a
 * presenter working through PromoCodeDetailsContract.View. The init block binds the views, hands
 * the header views to a PromoCodeBannerView, and registers two app bar offset listeners: one
 * passes the title view to ViewAlphaOffsetProgressListener, the other recolors the toolbar icons
 * and title. The recoloring uses currentColor, which onAvailabilityChanged sets from the banner's
 * availability callback, so the scroll listener's target color changes with it. showNavigations
 * stores the navigation objects that the click streams later emit, so it must run before those
 * buttons are clicked.
 */
package ru.yandex.yandexbus.inhouse.promocode.open

import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar
import com.jakewharton.rxbinding.view.RxView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.setTextOrHide
import ru.yandex.yandexbus.inhouse.promocode.banner.PromoCodeBannerView
import ru.yandex.yandexbus.inhouse.promocode.open.PromoCodeDetailsContract.Navigator.NamedAppNavigation
import ru.yandex.yandexbus.inhouse.promocode.open.PromoCodeDetailsContract.Navigator.NamedNavigation
import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode
import ru.yandex.yandexbus.inhouse.road.events.ToastInfo
import ru.yandex.yandexbus.inhouse.utils.ui.UiUtils
import ru.yandex.yandexbus.inhouse.utils.ui.hideViews
import ru.yandex.yandexbus.inhouse.utils.ui.showViews
import ru.yandex.yandexbus.inhouse.view.appbar.OffsetProgressAdapter
import ru.yandex.yandexbus.inhouse.view.appbar.ViewAlphaOffsetProgressListener

class PromoCodeDetailsView(view: View) : PromoCodeBannerView.BannerAvailabilityListener, PromoCodeDetailsContract.View {

    private val context: Context
    private val bannerView: PromoCodeBannerView
    /**
     * Filled only by showNavigations; each click stream maps its click to the matching field here.
     */
    private var appNavigation: NamedAppNavigation? = null
    private var siteNavigation: NamedNavigation? = null
    private var callNavigation: NamedNavigation? = null
    private var shareNavigation: NamedNavigation? = null


    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.partner_name)
    lateinit var partnerName: TextView

    @BindView(R.id.toolbar_title)
    lateinit var toolbarTitle: TextView

    @BindView(R.id.banner)
    lateinit var banner: ImageView

    @BindView(R.id.logo)
    lateinit var logo: ImageView

    @BindView(R.id.gradient)
    lateinit var gradient: View

    @BindView(R.id.appbar)
    lateinit var appBarLayout: AppBarLayout

    @BindView(R.id.promo_title)
    lateinit var title: TextView

    @BindView(R.id.promo_details)
    lateinit var details: TextView

    @BindView(R.id.button_open_app)
    lateinit var openAppButton: TextView

    @BindView(R.id.button_open_site)
    lateinit var openSiteButton: TextView

    @BindView(R.id.button_call)
    lateinit var callButton: TextView

    @BindView(R.id.button_share)
    lateinit var shareButton: TextView

    @BindView(R.id.promo_terms)
    lateinit var terms: TextView

    @BindView(R.id.promo_code)
    lateinit var code: TextView

    @BindView(R.id.button_promo_copy)
    lateinit var promoCopyButton: Button

    @BindView(R.id.promo_code_view)
    lateinit var promocodeView: View

    private val darkColor = Color.BLACK
    /**
     * Target color for toolbar icons and title as the app bar scrolls: white while the banner
     * reports itself available, defaultColor otherwise.
     */
    private var currentColor: Int
    private val defaultColor: Int

    init {
        // Must come first, since every @BindView lateinit property used below throws
        // UninitializedPropertyAccessException until ButterKnife assigns it.
        ButterKnife.bind(this, view)
        context = view.context

        bannerView = PromoCodeBannerView(logo, banner, partnerName, gradient)
        // Registering this makes onAvailabilityChanged, and through it currentColor, follow the
        // banner's state.
        bannerView.availabilityListener = this

        defaultColor = ContextCompat.getColor(context, R.color.grey30)
        // The icons start at the same color as defaultColor, so the toolbar listener produces no
        // visible shift before the banner reports availability.
        currentColor = defaultColor

        val alphaProgressListener = ViewAlphaOffsetProgressListener(toolbarTitle)
        appBarLayout.addOnOffsetChangedListener(OffsetProgressAdapter(alphaProgressListener))

        val toolbarProgressListener = object : OffsetProgressAdapter.ProgressListener {
            override fun onProgressChanged(progress: Float) {
                // The scroll progress is eased before it is used as a fraction; for example, a
                // progress of 0.5 becomes 0.875.
                val color = curvedColorInterpolator.getInterpolation(progress)
                // currentColor is read on every callback, so a later onAvailabilityChanged changes
                // the color range of the next scroll update.
                tintIcons(UiUtils.interpolateColor(defaultColor, currentColor, color))
                // The title runs from black toward currentColor, while the icons above start from
                // defaultColor.
                toolbarTitle.setTextColor(UiUtils.interpolateColor(darkColor, currentColor, color))
            }
        }
        appBarLayout.addOnOffsetChangedListener(OffsetProgressAdapter(toolbarProgressListener))

        TextViewCompat.setAutoSizeTextTypeWithDefaults(code, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        promoCopyButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_copy, 0, 0, 0)
    }

    override fun showPromoCode(promoCode: PromoCode) {
        toolbarTitle.text = promoCode.partner.name
        bannerView.bind(promoCode)
        title.text = promoCode.title
        details.setTextOrHide(promoCode.description)
        terms.text = promoCode.terms
        promoCode.subtitle.apply {
            // A null or empty subtitle hides both the code block and its copy button, so the copy
            // button is never shown without a code.
            if (isNullOrEmpty()) hideViews(promocodeView, promoCopyButton) else {
                code.text = this
                showViews(promocodeView, promoCopyButton)
            }
        }
    }

    override fun showNavigations(openApp: NamedAppNavigation?, openSite: NamedNavigation?,
                                 call: NamedNavigation?, share: NamedNavigation?) {
        openAppButton.setTextOrHide(openApp?.title)
        openSiteButton.setTextOrHide(openSite?.title)
        callButton.setTextOrHide(call?.title)
        shareButton.setTextOrHide(share?.title)
        // Stored after the buttons are updated; a click stream whose field is still null throws
        // from requireNotNull when a click arrives.
        appNavigation = openApp
        siteNavigation = openSite
        callNavigation = call
        shareNavigation = share
    }

    override fun promoCopyClicks() = RxView.clicks(promoCopyButton)

    /**
     * Each click is mapped to the navigation object current at click time, not at subscription, so
     * a later showNavigations call takes effect without resubscribing.
     */
    override fun openAppClicks() = RxView.clicks(openAppButton).map { requireNotNull(appNavigation) }

    override fun openSiteClicks() = RxView.clicks(openSiteButton).map { requireNotNull(siteNavigation) }

    override fun callClicks() = RxView.clicks(callButton).map { requireNotNull(callNavigation) }

    override fun shareClicks() = RxView.clicks(shareButton).map { requireNotNull(shareNavigation) }

    override fun backClicks() = RxToolbar.navigationClicks(toolbar)

    override fun showEmptyState() {
        ToastInfo.Builder(context).setTextRes(R.string.view_promo_details_toast).show()
    }

    override fun onAvailabilityChanged(available: Boolean) {
        // On unavailability this falls back to defaultColor, which makes the scroll interpolation
        // run from defaultColor to defaultColor.
        currentColor = if (available) Color.WHITE else defaultColor
        tintIcons(currentColor)
        toolbarTitle.setTextColor(if (available) Color.WHITE else darkColor)
    }

    private fun tintIcons(@ColorInt color: Int) {
        // Each icon is replaced with a tinted drawable, and a missing icon is skipped instead of
        // set.
        toolbar.navigationIcon?.let { toolbar.navigationIcon = UiUtils.tintDrawable(it, color) }
        toolbar.overflowIcon?.let { toolbar.overflowIcon = UiUtils.tintDrawable(it, color) }
    }

    companion object {

        // Ease-out cubic curve for the toolbar color transition
        private val curvedColorInterpolator: TimeInterpolator = object : TimeInterpolator {
            override fun getInterpolation(input: Float): Float {
                // For example, an input of 0.5 gives 1 - 0.5^3 = 0.875, so most of the color
                // change happens early in the scroll.
                return 1 - Math.pow((1 - input).toDouble(), 3.0).toFloat()
            }
        }
    }
}
