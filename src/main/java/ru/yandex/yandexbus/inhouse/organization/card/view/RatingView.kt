/*
 * A horizontal layout that shows a five-star rating, the score as a number and a pluralized count
 * of ratings. The constructor inflates the layout and takes the first five views of the hierarchy
 * as star images. setRating halves a 0–10 score into stars, draws full, half and empty icons, and
 * formats both texts. In the layout editor it shows a default rating.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.text.DecimalFormat
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.drawable
import ru.yandex.yandexbus.inhouse.extensions.view.layoutInflater
import ru.yandex.yandexbus.inhouse.search.OrganizationRating
import ru.yandex.yandexbus.inhouse.utils.ui.viewHierarchy

class RatingView : LinearLayout {

    private val fullStar = context.drawable(R.drawable.ic_rating_full_star)
    private val halfStar = context.drawable(R.drawable.ic_rating_half_star)

    private val emptyStar = context.drawable(R.drawable.ic_rating_empty_star)

    private val rateText: TextView
    private val ratingsCountText: TextView

    private val stars: List<ImageView>

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        context.layoutInflater.inflate(R.layout.rating_view_layout, this)
        gravity = Gravity.CENTER_VERTICAL
        orientation = LinearLayout.HORIZONTAL

        rateText = requireViewById(R.id.rate)
        ratingsCountText = requireViewById(R.id.ratings_count)

        // Takes the first STARS_COUNT views that viewHierarchy() returns and casts each one to
        // ImageView, so the layout must yield the star images first; any other view in those
        // positions throws ClassCastException.
        stars = viewHierarchy().take(STARS_COUNT).map { it as ImageView }.toList()

        if (isInEditMode) {
            setRating(defaultRating)
        }
    }

    fun setRating(rating: OrganizationRating) {
        // The score is halved into stars, so a score of 7 gives 3.5. The check calls throw
        // IllegalStateException for a score outside 0–10 or a rates count of zero or less.
        val starsCount = rating.score.toDouble() / 2
        check(starsCount in 0.0..5.0)
        check(rating.ratesCount > 0)
        setStars(starsCount)

        val ratesCount = rating.ratesCount

        // The pattern "0.#" prints at most one decimal and drops a zero fraction, so 3.5 shows as
        // "3.5" and 4.0 as "4".
        val ratingFormatter = DecimalFormat("0.#")
        rateText.text = ratingFormatter.format(starsCount)
        ratingsCountText.text = context.resources
                .getQuantityString(R.plurals.place_rating_count, ratesCount, ratesCount);
    }

    /**
     * Trace for 3.5: 3 full stars at positions 0–2, a half star at 3 and 5−3−1=1 empty star at 4.
     * Any fraction, not just .5, gives a half star, so 3.2 draws the same icons. Empty stars are
     * filled from the last position backwards.
     */
    private fun setStars(starsCount: Double) {
        val fullStarsCount = starsCount.toInt()
        val halfStarEnabled = starsCount != Math.floor(starsCount)
        val emptyStarsCount = STARS_COUNT - fullStarsCount - if (halfStarEnabled) 1 else 0

        for (starPosition in 0 until fullStarsCount) {
            stars[starPosition].setImageDrawable(fullStar)
        }

        if (halfStarEnabled) {
            stars[fullStarsCount].setImageDrawable(halfStar)
        }

        for (starPosition in 0 until emptyStarsCount) {
            stars[STARS_COUNT - starPosition - 1].setImageDrawable(emptyStar)
        }
    }

    private companion object {
        private const val STARS_COUNT = 5
        private val defaultRating = OrganizationRating(5F, 15)
    }
}
