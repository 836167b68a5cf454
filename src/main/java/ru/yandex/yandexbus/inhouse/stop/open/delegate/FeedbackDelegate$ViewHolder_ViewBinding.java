/*
 * Binds and releases the feedback button of FeedbackDelegate.ViewHolder. Construction finds the
 * button in the item view, and unbind clears both the button and the stored holder.
 */
package ru.yandex.yandexbus.inhouse.stop.open.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class FeedbackDelegate$ViewHolder_ViewBinding implements Unbinder {

    private FeedbackDelegate.ViewHolder holder;

    @UiThread
    public FeedbackDelegate$ViewHolder_ViewBinding(FeedbackDelegate.ViewHolder target, View source) {
        holder = target;
        // Any view class is accepted and only its presence is required; a missing feedback_button
        // throws.
        target.feedbackButton = Utils.findRequiredView(source, R.id.feedback_button, "field 'feedbackButton'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackDelegate.ViewHolder viewHolder = holder;
        // Null here means unbind already ran, so a repeated call throws.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            holder = null;
            viewHolder.feedbackButton = null;
        }
    }

}
