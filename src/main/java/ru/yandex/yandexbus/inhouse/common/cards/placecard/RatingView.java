/*
 * A place card widget showing a numeric rating score and a review count. It inflates its own
 * layout and binds the two text views through ButterKnife. The score can be hidden in favour of a
 * "no rating" text, and a later setRatingScore makes it visible again.
 */
package ru.yandex.yandexbus.inhouse.common.cards.placecard;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;

public class RatingView extends LinearLayout {
    @BindView(R.id.rating_score) TextView ratingScore;
    @BindView(R.id.rating_count) TextView ratingCountView;

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without attaching, then added by hand, so the layout sits as one child of this
        // LinearLayout; the binding looks views up in that child.
        View view = LayoutInflater.from(context).inflate(R.layout.view_rating_score, this, false);
        addView(view);
        ButterKnife.bind(this, view);

        // Fills sample values so the layout editor preview is not empty.
        if (isInEditMode()) {
            setRatingScore(5.5f);
            setRatingCount(10);
        }
    }

    /**
     * Also replaces the count text, so call setRatingCount again to restore a count after this.
     */
    public final void showNoRating() {
        ratingScore.setVisibility(GONE);
        ratingCountView.setText(R.string.placecard_no_rating);
    }

    public void setRatingCount(int reviewCount) {
        Resources resources = getContext().getResources();
        // reviewCount is both the plural quantity and the format argument, so 1 and 10 pick
        // different plural forms.
        ratingCountView.setText(resources.getQuantityString(R.plurals.place_rating_count, reviewCount, reviewCount));
    }

    public void setRatingScore(float ratingScore) {
        this.ratingScore.setVisibility(VISIBLE);
        this.ratingScore.setText(String.valueOf(ratingScore));
        // Scores of 8 and up get the good background. For example, 8.0 is good and 7.9 is bad.
        boolean good = ratingScore >= 8;
        this.ratingScore.setBackgroundResource(good ? R.drawable.place_card_rating_good : R.drawable.place_card_rating_bad);
    }
}
