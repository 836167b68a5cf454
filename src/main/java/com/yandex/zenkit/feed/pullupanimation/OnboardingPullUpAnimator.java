package com.yandex.zenkit.feed.pullupanimation;

import android.graphics.Color;
import android.view.View;

import com.yandex.common.util.ColorUtils;
import com.yandex.zenkit.feed.OnboardingView;

/** Handles pull-up onboarding card animation */
public class OnboardingPullUpAnimator {

    private final OnboardingView onboardingView;
    /**
     * NaN never equals any float, so the first setProgress call always updates the views.
     */
    private float progress = Float.NaN;

    public OnboardingPullUpAnimator(OnboardingView onboardingView) {
        this.onboardingView = onboardingView;
    }

    /**
     * Sets current progress, 0f - folded, 1f - pulled up
     */
    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            updateViews();
        }
    }

    private void updateViews() {
        updateBackground();
        updatePreview();
    }

    /**
     * The white background fades from opaque to fully transparent
     * while progress goes from 0f to 0.25f.
     */
    private void updateBackground() {
        View view = onboardingView.getBackgroundView();
        if (view != null) {
            // Goes from 255 at progress 0 to 0 at 0.25; 0.125 gives 127. Past 0.25 it turns
            // negative, hence the max below.
            int alpha = (int) (255f * (1f - progress / 0.25f));
            int color = ColorUtils.withAlpha(Color.WHITE, Math.max(0, alpha));
            view.setBackgroundColor(color);
        }
    }

    /**
     * Shows title and description and fades them out
     * while progress goes from 0f to 0.25f
     */
    private void updatePreview() {
        // The previews are made visible on every update; only their alpha hides them.
        showView(onboardingView.getPreviewTitleView());
        showView(onboardingView.getPreviewDescriptionView());
        float alpha = 1f - progress / 0.25f;
        // Clamped so a progress below 0 or above 0.25 still gives a valid alpha.
        alpha = Math.max(0f, Math.min(1f, alpha));
        setViewAlpha(onboardingView.getPreviewTitleView(), alpha);
        setViewAlpha(onboardingView.getPreviewDescriptionView(), alpha);
    }

    private void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void setViewAlpha(View view, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
        }
    }
}
