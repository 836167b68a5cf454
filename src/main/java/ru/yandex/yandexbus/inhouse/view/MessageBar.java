/*
 * A bottom bar built on the support library's BaseTransientBottomBar that shows one text message
 * in info or warning colours and fades its content in and out. An indefinite bar pushed aside by a
 * newer bar is kept in a static queue and shown again when a later bar is dismissed in some other
 * way. All bars share the queue, the duration of the bar shown last and a main-thread handler.
 * Each bar tracks whether it is shown or dismissed through a callback that show attaches.
 */
package ru.yandex.yandexbus.inhouse.view;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Deque;
import java.util.LinkedList;

import ru.yandex.yandexbus.R;

import timber.log.Timber;

public final class MessageBar extends BaseTransientBottomBar<MessageBar> {

    /**
     * Bound to the main looper, so the delayed timeout check runs on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Indefinite bars suppressed by newer ones; the front is the next one restored.
     */
    private static final Deque<MessageBar> queue = new LinkedList<>();

    /**
     * Duration of the bar shown last; Integer.MIN_VALUE means none is counted as showing, and a
     * normal dismissal resets it to that value.
     */
    private static int shownDuration = Integer.MIN_VALUE;

    private final TextView messageView;

    /**
     * Keeps show from attaching the callback twice when a bar is shown again.
     */
    private boolean callbackAdded;
    private boolean shown;
    private boolean dismissed;

    @Nullable
    private Runnable hideTask;

    private static void removeFromQueue(MessageBar task) {
        queue.remove(task);
    }

    private static String durationName(int duration) {
        switch (duration) {
            case BaseTransientBottomBar.LENGTH_INDEFINITE:
                return "infinite";
            case BaseTransientBottomBar.LENGTH_LONG:
                return "long";
            case BaseTransientBottomBar.LENGTH_SHORT:
                return "short";
            case Integer.MIN_VALUE:
                return "no-message-bar";
            default:
                return "unknown";
        }
    }

    public static MessageBar create(ViewGroup parent) {
        final View content = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_message_bar_content, parent, false);
        return new MessageBar(parent, content);
    }

    private MessageBar(final ViewGroup parent, View content) {
        super(parent, content, new ContentViewCallback(content));
        messageView = (TextView) content.findViewById(R.id.message);
        // Every bar starts with the info colours.
        setLevel(Level.INFO);

        parent.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                // no-op
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                // Once the parent leaves the window, the bar is dropped from the queue so it is
                // not restored, and the listener removes itself.
                parent.removeOnAttachStateChangeListener(this);
                removeFromQueue(MessageBar.this);
            }
        });
    }

    public final MessageBar setMessageRes(@StringRes int messageRes) {
        messageView.setText(messageRes);
        return this;
    }

    public final MessageBar setMessage(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    public final MessageBar setLevel(Level level) {
        getView().setBackground(ContextCompat.getDrawable(getContext(), level.backgroundRes));
        messageView.setTextColor(ContextCompat.getColor(getContext(), level.textColorRes));
        return this;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Dropping an explicitly dismissed bar from the queue stops it from being restored later.
        removeFromQueue(this);
        Timber.d("dismiss %s", durationName(getDuration()));
    }

    @Override
    public final void show() {
        super.show();

        // Cleared for this new showing; the callback's onShown or onDismissed sets them again.
        shown = false;
        dismissed = false;

        // Recorded at each show, so a bar still waiting to appear can compare its own duration
        // with it in handleTimeout.
        shownDuration = getDuration();
        Timber.d("show %s", durationName(getDuration()));

        if (!callbackAdded) {
            addCallback(callback);
            callbackAdded = true;
        }

        // Cancels the pending check from an earlier show of this bar before a new one is posted.
        if (hideTask != null) {
            handler.removeCallbacks(hideTask);
        }

        final MessageBar bar = this;
        hideTask = () -> bar.handleTimeout();

        // 300 ms later, handleTimeout checks whether this bar has appeared or been dismissed.
        handler.postDelayed(hideTask, 300);
    }

    private final BaseTransientBottomBar.BaseCallback<MessageBar> callback
            = new BaseTransientBottomBar.BaseCallback<MessageBar>() {
        @Override
        public void onDismissed(MessageBar transientBottomBar, int event) {
            shown = false;
            dismissed = true;

            // An indefinite bar pushed aside by another bar goes to the front of the queue instead
            // of being dropped, and its callback stays attached.
            final boolean isSuppressed =
                    event == BaseCallback.DISMISS_EVENT_CONSECUTIVE
                            && transientBottomBar.getDuration() == BaseTransientBottomBar.LENGTH_INDEFINITE;

            if (isSuppressed) {
                Timber.d("suppressed infinite with %s", durationName(shownDuration));
                queue.addFirst(transientBottomBar);
            } else {
                // Any other dismissal ends the bar: the timeout check is cancelled, the callback
                // is detached so the next show adds it again, and the most recently suppressed bar
                // is shown again. Example: indefinite A is replaced by short B, so A is queued;
                // when B times out, A shows again.
                Timber.d("dismissed %s", durationName(getDuration()));
                shownDuration = Integer.MIN_VALUE;
                handler.removeCallbacks(hideTask);
                removeCallback(this);
                callbackAdded = false;

                if (!queue.isEmpty()) {
                    queue.removeFirst().show();
                    Timber.d("restored infinite message, remaining: %s",
                            queue.size());
                }
            }
        }

        @Override
        public void onShown(MessageBar transientBottomBar) {
            shown = true;
            dismissed = false;

            Timber.d("shown %s", durationName(transientBottomBar.getDuration()));
        }
    };

    private void handleTimeout() {
        handler.removeCallbacks(hideTask);
        // another bar replaced this one before it was shown or dismissed
        if (!shown && !dismissed && getDuration() != shownDuration) {
            Timber.d("suppressed with %s before being shown, handle as dismissal",
                    durationName(shownDuration));
            callback.onDismissed(this, BaseCallback.DISMISS_EVENT_CONSECUTIVE);
        }
    }

    /**
     * Fades the content instead of moving it. Each animation first sets its start alpha, so it
     * begins fully hidden or fully visible whatever an earlier animation left.
     */
    static class ContentViewCallback implements BaseTransientBottomBar.ContentViewCallback {
        private View view;

        ContentViewCallback(View view) {
            this.view = view;
        }

        @Override
        public void animateContentIn(int delay, int duration) {
            view.setAlpha(0f);

            view.animate().alpha(1f)
                    .setDuration(duration)
                    .setStartDelay(delay)
                    .start();
        }

        @Override
        public void animateContentOut(int delay, int duration) {
            view.setAlpha(1f);
            view.animate().alpha(0f)
                    .setDuration(duration)
                    .setStartDelay(delay)
                    .start();
        }
    }

    /**
     * Each level's one resource becomes the bar background; the text is white for every level.
     */
    public enum Level {
        INFO(R.color.ui_blue), WARN(R.color.ui_red);

        @DrawableRes
        private final int backgroundRes;
        @ColorRes
        private final int textColorRes;

        Level(@DrawableRes int backgroundRes) {
            this.backgroundRes = backgroundRes;
            this.textColorRes = R.color.white;
        }
    }
}
