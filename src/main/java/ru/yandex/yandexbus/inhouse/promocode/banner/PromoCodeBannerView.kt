/*
 * Shows a promo code's banner image and its partner branding inside four views it is given. bind
 * picks one of three layouts depending on which banner resolutions exist. If a low-res banner
 * exists, the logo and gradient appear at once. If only high-res exists, the partner's name shows
 * first and is replaced by the logo through a request listener. If neither exists, a placeholder
 * is shown. Each branding change goes through applyPartner, which also tells availabilityListener
 * whether the logo is showing. LogoBoundsChanger resizes the logo view to fit the shape of each
 * logo that loads.
 */
package ru.yandex.yandexbus.inhouse.promocode.banner

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.promocode.backend.PromoPartner
import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode
import ru.yandex.yandexbus.inhouse.view.glide.BlurTransformation
import ru.yandex.yandexbus.inhouse.view.glide.GlideExtras

class PromoCodeBannerView(
        private val logo: ImageView,
        private val banner: ImageView,
        private val partnerName: TextView,
        private val gradient: View
) {
    /**
     * Receives true when the logo is shown and false when the partner name is shown. It must be
     * set before bind to catch the first change.
     */
    var availabilityListener: BannerAvailabilityListener? = null

    private val placeholderRes = R.drawable.rectangle_4_3_white_smoke
    private val context = logo.context
    private val requestManager = Glide.with(context)
    /**
     * Shared by every logo load, so each loaded logo resizes the same view.
     */
    private val logoBoundsChanger = LogoBoundsChanger(context, logo)

    fun bind(promoCode: PromoCode) {
        // promoCode.banner is destructured into its first component (low-res) and second component
        // (high-res).
        val (lowRes, highRes) = promoCode.banner

        when {
            lowRes != null -> {
                applyPartner(promoCode.partner, promoCode.uri, true)

                // The low-res image, blurred with radius 4 at its original size, acts as a
                // thumbnail until the high-res image arrives, and the final image then cross-fades
                // in.
                loadImage(highRes)
                    .thumbnail(requestManager.load(lowRes)
                        .apply(RequestOptions
                            .bitmapTransform(BlurTransformation
                                .builder()
                                .radius(4)
                                .build(context))
                            .override(Target.SIZE_ORIGINAL)))
                    .transition(withCrossFade())
                    .into(banner)
            }

            highRes != null -> {
                // The name is shown first, and the logo replaces it only when GlideExtras runs the
                // lambda passed to it. In that case the listener sees false and then true.
                applyPartner(promoCode.partner, promoCode.uri, false)

                banner.setImageResource(placeholderRes)
                loadImage(highRes)
                        .listener(GlideExtras.createRequestListener {
                            updateLogo(promoCode.partner, promoCode.uri)
                            false
                        })
                        .into(banner)
            }

            else -> {
                applyPartner(promoCode.partner, promoCode.uri, false)

                banner.setImageResource(placeholderRes)
                // Clearing the banner cancels any request an earlier bind started on this view, so
                // an old image cannot arrive late and overwrite this one.
                requestManager.clear(banner)
            }
        }
    }

    private fun updateLogo(partner: PromoPartner, uri: Uri?) {
        applyPartner(partner, uri, true)
    }

    private fun applyPartner(partner: PromoPartner, uri: Uri?, showLogo: Boolean) {
        if (showLogo) {
            gradient.visibility = View.VISIBLE
            partnerName.visibility = View.GONE
            if (uri != null) {
                logo.visibility = View.VISIBLE
                requestManager
                    .load(uri)
                    .listener(logoBoundsChanger)
                    .into(logo)
            } else {
                // INVISIBLE rather than GONE keeps the space the logo occupies in the layout.
                logo.visibility = View.INVISIBLE
                requestManager.clear(logo)
            }
        } else {
            gradient.visibility = View.GONE
            partnerName.visibility = View.VISIBLE
            partnerName.text = partner.name
            logo.visibility = View.INVISIBLE
            requestManager.clear(logo)
        }

        // Runs on every call, so the listener can be notified more than once for a single bind.
        val listener = availabilityListener
        if (listener != null) {
            listener.onAvailabilityChanged(showLogo)
        }
    }

    /**
     * DiskCacheStrategy.ALL keeps both the source data and the transformed result in the disk
     * cache.
     */
    private fun loadImage(uri: Uri?): RequestBuilder<Drawable> = requestManager
            .load(uri)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))

    interface BannerAvailabilityListener {

        fun onAvailabilityChanged(isAvailable: Boolean)

    }

    /**
     * Resizes the logo view on every successful load. A square drawable gets a 56×56 dp box, and
     * any other shape gets 184×40 dp.
     */
    private class LogoBoundsChanger(context: Context, private val logoView: View)
        : RequestListener<Drawable> {

        companion object {
            private const val squareSize = 56
            private const val wideWidth = 184
            private const val wideHeight = 40

            /**
             * The result is truncated toward zero. For example, a density of 2.0 turns 56 dp into
             * 112 px, and a density of 1.33 turns 40 dp (53.2) into 53 px.
             */
            private fun dpToPx(resources: Resources, dp: Int): Int = TypedValue
                .applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dp.toFloat(),
                    resources.displayMetrics
                ).toInt()

        }

        private val resources = context.resources

        override fun onLoadFailed(e: GlideException?,
                                  model: Any,
                                  target: Target<Drawable>,
                                  isFirstResource: Boolean): Boolean {
            // Returning false lets Glide go on with its normal failure handling for the target,
            // and the view keeps its current size.
            return false
        }

        override fun onResourceReady(resource: Drawable,
                                     model: Any,
                                     target: Target<Drawable>,
                                     dataSource: DataSource,
                                     isFirstResource: Boolean): Boolean {
            val layoutParams = logoView.layoutParams

            // Only an exact match of intrinsic width and height counts as square. For example,
            // 100×100 is square, while 100×99 gets the wide box.
            if (resource.intrinsicWidth == resource.intrinsicHeight) {
                layoutParams.width = dpToPx(resources, squareSize)
                layoutParams.height = dpToPx(resources, squareSize)
            } else {
                layoutParams.width = dpToPx(resources, wideWidth)
                layoutParams.height = dpToPx(resources, wideHeight)
            }

            // Assigning the params back makes the view request a new layout so the new size takes
            // effect.
            logoView.layoutParams = layoutParams
            // Returning false lets Glide still put the drawable into the logo view.
            return false
        }

    }

}
