/*
 * Shows a coachmark popup over an anchor view and exposes it as a Completable that completes when
 * the user taps the next button and fails when the popup closes any other way. Subscribing posts
 * the popup display to the anchor view and wires the click and dismiss listeners, and
 * unsubscribing dismisses the popup. The completed flag is shared by the next-button handler and
 * the dismiss listener, so the dismissal caused by the next button does not also report an error.
 */
package ru.yandex.yandexbus.inhouse.intro.step;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.intro.IntroStep;

import rx.Completable;
import rx.CompletableEmitter;
import rx.functions.Func0;

public final class MapTabStep implements IntroStep {

    private final PopupWindow popupWindow;
    private final View anchorView;
    private final Func0<View> anchorProvider;

    /**
     * Set only by the next button, and set before that button dismisses the popup, so the dismiss
     * listener that follows sees it and skips the error.
     */
    private boolean completed = false;

    public MapTabStep(PopupWindow popupWindow, View anchorView, Func0<View> anchorProvider) {
        this.popupWindow = popupWindow;
        this.anchorView = anchorView;
        this.anchorProvider = anchorProvider;
    }


    @Override
    public final Completable toCompletable() {
        // Each subscription attaches the listeners again and posts another show, and
        // doOnUnsubscribe closes the popup when the subscriber leaves.
        return Completable.fromEmitter(this::attachListeners).doOnUnsubscribe(this::dismiss);
    }

    private void attachListeners(CompletableEmitter emitter) {
        // Posted rather than called directly, so the popup is shown later from the anchor view's
        // queue, after this method has returned.
        anchorView.post(this::showPopup);

        View view = popupWindow.getContentView();
        view.findViewById(R.id.intro_top_part).setOnClickListener(this::onTopPartClick);
        view.findViewById(R.id.next_button).setOnClickListener(v -> onNextClick(emitter, v));
        popupWindow.setOnDismissListener(() -> onPopupDismissed(emitter));
    }

    /**
     * Closing from the top part leaves completed false, so the dismiss listener ends the step with
     * an error.
     */
    private void onTopPartClick(View v) {
        popupWindow.dismiss();
    }

    private void onNextClick(CompletableEmitter emitter, View view) {
        completed = true;
        popupWindow.dismiss();
        emitter.onCompleted();
    }

    /**
     * Fires for every dismissal, including those from the top part and from dismiss(), and only a
     * step already marked completed escapes the error.
     */
    private void onPopupDismissed(CompletableEmitter emitter) {
        if (!completed) {
            Throwable e = new Throwable("User closed coachmark " + this.getClass().getSimpleName());
            emitter.onError(e);
        }
    }

    private void dismiss() {
        popupWindow.dismiss();
    }

    private void showPopup() {
        View view = anchorProvider.call();
        int height = view.getHeight();
        int rootHeight = view.getRootView().getHeight();
        Rect visibleFrame = new Rect();
        view.getWindowVisibleDisplayFrame(visibleFrame);
        // place the popup above the view, taking into account the part of the window hidden below the visible frame
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, height + (rootHeight - visibleFrame.bottom));
    }
}
