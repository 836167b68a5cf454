/*
 * Click listener that holds one FeedbackDelegate and one Feedback item. On a click it passes both,
 * together with the clicked view, to the delegate's onFeedbackClicked.
 */
package ru.yandex.yandexbus.inhouse.stop.open.delegate;

import android.view.View;

import ru.yandex.yandexbus.inhouse.stop.open.items.Feedback;

final class FeedbackDelegate$$Lambda$1 implements View.OnClickListener {
    private final FeedbackDelegate delegate;
    private final Feedback feedback;

    private FeedbackDelegate$$Lambda$1(FeedbackDelegate feedbackDelegate, Feedback feedback) {
        this.delegate = feedbackDelegate;
        this.feedback = feedback;
    }

    /**
     * Creates listeners in place of the private constructor, and each call returns a new listener.
     */
    public static View.OnClickListener create(FeedbackDelegate feedbackDelegate, Feedback feedback) {
        return new FeedbackDelegate$$Lambda$1(feedbackDelegate, feedback);
    }

    @Override
    public void onClick(View view) {
        this.delegate.onFeedbackClicked(this.feedback, view);
    }
}
