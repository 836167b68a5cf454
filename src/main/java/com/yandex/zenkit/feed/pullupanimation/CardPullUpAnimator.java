package com.yandex.zenkit.feed.pullupanimation;

import android.content.res.Resources;
import android.graphics.LightingColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.common.util.ColorUtils;
import com.yandex.zenkit.R;
import com.yandex.zenkit.feed.views.ContentCardView;

/** Handles pull-up animation for a card */
public class CardPullUpAnimator {

    private final ContentCardView contentCard;
    private final float pullDistance;
    /**
     * Starts as NaN until the constructor resets the views to the pulled-up state.
     */
    private float progress = Float.NaN;

    public CardPullUpAnimator(ContentCardView contentCard) {
        this.contentCard = contentCard;

        Resources res = contentCard.getContext().getResources();
        float textY = res.getDimension(R.dimen.zen_card_text_y_when_folded);
        float imageHeight = res.getDimension(R.dimen.zen_card_photo_header_height);
        // The distance the texts travel between the folded and pulled-up states. For example, a
        // 200px header with text at 80px when folded gives 120px.
        this.pullDistance = imageHeight - textY;

        reset();
    }

    /**
     * Sets current progress, 0f - folded, 1f - pulled up
     */
    public void setProgress(float progress) {
        // Skips the view updates when the progress has not changed.
        if (this.progress != progress) {
            this.progress = progress;
            updateViews();
        }
    }

    /**
     * Updates views according to the current progress
     */
    private void updateViews() {
        updateHeaderViews();
        updateImages();
        updateTexts();
    }

    /**
     * Changes the color of the domain text and the logo
     */
    public void updateHeaderViews() {
        // The color reaches its final value by progress 0.1 and stays there. For example, 0.05
        // gives 0.5, and anything from 0.1 up gives 1.
        float colorAdjustProgress = Math.min(1f, progress * 10f);
        int color = ColorUtils.getGrayColor(colorAdjustProgress);
        TextView domainView = contentCard.getDomainView();
        if (domainView != null) {
            domainView.setTextColor(color);
        }
        ImageView logoView = contentCard.getLogoView();
        if (logoView != null) {
            // A multiply of 0 plus an add of color draws the logo as a solid fill of that color.
            logoView.setColorFilter(new LightingColorFilter(0, color));
        }
    }

    /**
     * Changes alpha fo images according to the current progress,
     * when fold alpha is 0f, when pull up - 1f.
     */
    private void updateImages() {
        updateImageAlpha(contentCard.getPhotoView());
        updateImageAlpha(contentCard.getGradientUnderPhoto());
    }

    private void updateImageAlpha(ImageView view) {
        if (view != null) {
            // Cancels any running alpha animation first so it cannot overwrite the alpha set here.
            view.animate().cancel();
            view.setAlpha(progress);
        }
    }

    /**
     * Moves text views up by pullDistance * (1 - progress).
     */
    private void updateTexts() {
        // Negative values move the texts up. With a distance of 120px, progress 0 gives -120, 0.5
        // gives -60 and 1 gives 0.
        float translation = -pullDistance * (1f - progress);
        setViewTranslation(contentCard.getTextView(), translation);
        setViewTranslation(contentCard.getTitleView(), translation);
    }

    private void setViewTranslation(View view, float delta) {
        if (view != null) {
            view.setTranslationY(delta);
        }
    }

    /**
     * Writes the field directly so the views are refreshed even when the progress is already 1.
     */
    public void reset() {
        progress = 1f;
        updateViews();
    }
}
