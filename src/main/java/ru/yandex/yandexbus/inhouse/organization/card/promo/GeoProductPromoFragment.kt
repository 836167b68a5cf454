/*
 * Shows the geo-product promo of an organization: description text, disclaimers, an optional
 * banner image and an optional link to the site. onAttach injects dependencies and fragment
 * arguments, and onViewCreated binds the views and fills them from the promo. Tapping the site
 * button logs an analytics event and then opens the URL. newInstance builds the fragment and adds
 * the screen to its argument bundle.
 */
package ru.yandex.yandexbus.inhouse.organization.card.promo

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import javax.inject.Inject
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.fragment.BaseFragment
import ru.yandex.yandexbus.inhouse.navigation.Args
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.CardOpenSource
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.PlaceOpenAdvPromoUrlAdType
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.utils.util.IntentUtils

@FragmentWithArgs
class GeoProductPromoFragment : BaseFragment() {

    /**
     * Filled by the generated builder in onAttach; reading it before that throws because it is
     * lateinit.
     */
    @Arg lateinit var args: GeoProductPromoArgs

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.goToSite) lateinit var goToSite: View
    @BindView(R.id.text) lateinit var text: TextView
    @BindView(R.id.bannerFrame) lateinit var bannerFrame: ViewGroup
    @BindView(R.id.banner) lateinit var banner: ImageView
    @BindView(R.id.disclaimers) lateinit var disclaimers: TextView

    @Inject lateinit var rootNavigator: RootNavigator

    // Nothing to do for this screen.
    override fun onScreenSetup() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection and argument injection run here, before any view exists, so rootNavigator and
        // args are ready by onViewCreated.
        getInjector(GeoProductPromoInjector::class.java).component.inject(this)
        GeoProductPromoFragmentBuilder.injectArguments(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_geo_product_promo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        // requireNotNull throws IllegalArgumentException when the organization has no geo product
        // or no promo, so this screen must only be opened for organizations that have one.
        val promo = requireNotNull(args.organizationInfo.geoProduct?.promo)
        val cardOpenSource = args.cardOpenSource
        val analytics = GeoProductPromoAnalyticsSender(cardOpenSource)
        toolbar.setNavigationOnClickListener { rootNavigator.goBack() }
        // Falls back from details to title to an empty string, so the text view never gets null.
        text.text = promo.details ?: promo.title ?: ""
        // joinToString uses its default ", " separator, so two disclaimers "A" and "B" show as "A,
        // B".
        disclaimers.text = promo.disclaimers.joinToString()
        // The banner frame is hidden when there is no banner URL, so no empty placeholder shows.
        bannerFrame.setVisible(promo.bannerUrl != null)
        promo.bannerUrl?.let {
            Glide.with(view.context)
                .load(it)
                .placeholder(R.drawable.rectangle_4_3_white_smoke)
                .into(banner)
        }
        val siteUrl = promo.url
        // Without a URL the button is hidden and its click listener set to null.
        goToSite.setVisible(siteUrl != null)
        goToSite.setOnClickListener(
            if (siteUrl != null)
                View.OnClickListener {
                    args.organizationInfo.run {
                        // The ad type checks promo first and then text advertisement; if the
                        // organization has neither, null is passed to analytics.
                        val podspaAdType = when {
                            geoProduct?.promo != null -> PlaceOpenAdvPromoUrlAdType.DISCOUNT
                            geoProduct?.textAdvertisement != null -> PlaceOpenAdvPromoUrlAdType.ADVERTISEMENT
                            else -> null
                        }
                        GenaAppAnalytics.logPlaceOpenAdvPromoUrl(
                            podspaAdType,
                            businessSummary.uri,
                            businessSummary.title,
                            businessSummary.categories.firstOrNull()?.name,
                            searchMetadata.reqId,
                            searchMetadata.logId,
                            (analytics.cardOpenSource as? CardOpenSource.SearchList)?.searchPosition ?: 0,
                            geoProduct != null
                        )
                    }

                    // The URL is opened after the event is logged, so the event is sent even if
                    // nothing can handle the URI.
                    IntentUtils.openUri(requireContext(), Uri.parse(siteUrl))
                }
            else
                null
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface GeoProductPromoInjector {
        val component: Component

        interface Component {
            fun inject(fragment: GeoProductPromoFragment)
        }
    }

    companion object {
        fun newInstance(
            args: Args,
            screen: Screen
        ): Fragment {
            // The cast throws ClassCastException for any Args that is not GeoProductPromoArgs.
            return GeoProductPromoFragmentBuilder(args as GeoProductPromoArgs).build().apply {
                // The screen is put into the bundle only when the builder set one; if arguments
                // were null they stay null and no screen is stored.
                arguments = arguments?.apply {
                    putSerializable("screen", screen)
                }
            }
        }
    }

}
