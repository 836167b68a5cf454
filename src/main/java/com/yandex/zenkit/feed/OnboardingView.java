/*
 * Turns a Feed.Onboarding into views and reports the user's actions back to a FeedController. bind
 * fills the texts, rebuilds the topic and source list, and wires the toggles and the done button.
 * A scroll observer turns the ScrollView's position into the same ScrollListener calls that the
 * feed list makes, so a host can handle both views alike. The pull-up and translation setters pass
 * their values to the animator and the scroll view.
 */
package com.yandex.zenkit.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.yandex.zenkit.R;
import com.yandex.zenkit.feed.pullupanimation.OnboardingPullUpAnimator;
import com.yandex.zenkit.utils.MetricaUtils;

/**
 * The native onboarding (yandex_zen_onboarding_view): the onboarding's texts and, per topic, its
 * sources as switches that the user turns on or off; each change goes to the controller, and the
 * done button asks for the feed that follows from the choice.
 */
public class OnboardingView extends FrameLayout {

    private View backgroundView;
    private ScrollView scrollView;
    private TextView previewTitleView;
    private TextView previewDescriptionView;
    private OnboardingPullUpAnimator pullUpAnimator;
    private ScrollListener scrollListener;
    /**
     * The previous scroll Y, kept so each scroll event can report how far the view moved since the
     * last one.
     */
    private int lastScrollY;

    public OnboardingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        backgroundView = findViewById(R.id.zen_onboarding_background);
        scrollView = (ScrollView) findViewById(R.id.zen_onboarding_scroll);
        previewTitleView = (TextView) findViewById(R.id.zen_onboarding_preview_title);
        previewDescriptionView = (TextView) findViewById(R.id.zen_onboarding_preview_description);
        pullUpAnimator = new OnboardingPullUpAnimator(this);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new android.view.ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int scrollY = scrollView.getScrollY();
                if (scrollListener != null) {
                    // A ScrollView has no item positions, so both positions are passed as 0. The
                    // child offset is the negated scroll and dy is the difference; scrolling from
                    // 100 to 130 reports offset -130 and dy 30. lastScrollY updates even with no
                    // listener set, so dy is correct as soon as one is set.
                    scrollListener.onScroll(!scrollView.canScrollVertically(-1), !scrollView.canScrollVertically(1),
                            0, 0, -scrollY, scrollY - lastScrollY);
                }
                lastScrollY = scrollY;
            }
        });
    }

    public void bind(final FeedController controller, Feed.Onboarding onboarding) {
        previewTitleView.setText(onboarding.previewTitle);
        previewDescriptionView.setText(onboarding.previewDescription);
        ((TextView) findViewById(R.id.zen_onboarding_title)).setText(onboarding.title);
        ((TextView) findViewById(R.id.zen_onboarding_description)).setText(onboarding.description);

        ViewGroup topicsView = (ViewGroup) findViewById(R.id.zen_onboarding_topics);
        // Clears the earlier views, so binding again replaces the list instead of adding to it.
        topicsView.removeAllViews();
        for (Feed.OnboardingTopic topic : onboarding.topics) {
            TextView topicTitle = new TextView(getContext());
            topicTitle.setText(topic.title);
            topicsView.addView(topicTitle);
            for (final Feed.OnboardingSource source : topic.sources) {
                ToggleButton sourceView = new ToggleButton(getContext());
                // Both states use the same text, so the source name stays and only the checked
                // look changes.
                sourceView.setTextOn(source.name);
                sourceView.setTextOff(source.name);
                // The checked state is set before the listener is attached, so the initial state
                // is not reported to the controller.
                sourceView.setChecked(source.selected);
                sourceView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean checked) {
                        // Each toggle reports its change at once; nothing waits for the done
                        // button.
                        controller.onIceboardSourceSelected(source.sourceId, checked);
                    }
                });
                topicsView.addView(sourceView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        TextView doneView = (TextView) findViewById(R.id.zen_onboarding_done);
        // Only the first confirmation text is used; with none, the button keeps its text from the
        // layout.
        if (!onboarding.confirmationTexts.isEmpty()) {
            doneView.setText(onboarding.confirmationTexts.get(0));
        }
        doneView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MetricaUtils.reportOnboardingClicked();
                // The choices were already sent toggle by toggle, so done only asks for new
                // content.
                controller.loadNew();
            }
        });
    }

    public View getBackgroundView() {
        return backgroundView;
    }

    public View getPreviewTitleView() {
        return previewTitleView;
    }

    public View getPreviewDescriptionView() {
        return previewDescriptionView;
    }

    /** The pull-up of the onboarding card: 0 folded, 1 pulled up. */
    public void setPullProgress(float progress) {
        pullUpAnimator.setProgress(progress);
    }

    public void setListTranslationY(float translationY) {
        scrollView.setTranslationY(translationY);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public int getScrollFromTop() {
        return scrollView.getScrollY();
    }
}
