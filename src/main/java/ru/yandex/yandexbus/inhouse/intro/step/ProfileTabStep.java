/*
 * Runs a coachmark step as an rx Completable: it opens the profile tab and shows a popup above the
 * anchor view. Pressing next completes the step and switches to the map tab. Tapping the top part,
 * or any other dismissal before next, makes it fail with an error. The completed flag, set only by
 * the next button, lets the dismiss listener tell the two outcomes apart, and unsubscribing
 * dismisses the popup.
 */
package ru.yandex.yandexbus.inhouse.intro.step;

import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.intro.IntroStep;
import ru.yandex.yandexbus.inhouse.navbar.Tab;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

import rx.Completable;

public class ProfileTabStep implements IntroStep {

    final PopupWindow popup;
    final View anchorView;
    final RootNavigator navigator;
    boolean completed = false;

    public ProfileTabStep(PopupWindow popup, View anchorView, RootNavigator rootNavigator) {
        this.popup = popup;
        this.anchorView = anchorView;
        this.navigator = rootNavigator;
    }

    @Override
    public Completable start() {
        return Completable.fromEmitter((emitter) -> {
                    selectTab();

                    popup.getContentView().findViewById(R.id.intro_top_part)
                            .setOnClickListener((v) -> {
                                popup.dismiss();
                            });
                    popup.getContentView().findViewById(R.id.next_button)
                            .setOnClickListener((v) -> {
                                // Must be set before dismiss(), because dismiss runs the dismiss
                                // listener, which would otherwise emit an error ahead of
                                // onCompleted.
                                completed = true;
                                popup.dismiss();
                                navigator.openTab(Tab.MAP);
                                emitter.onCompleted();
                            });
                    // Dismissing the popup without pressing "next" fails the step
                    popup.setOnDismissListener(() -> {
                        if (!completed) {
                            emitter.onError(new Throwable("User closed coachmark " + getClass().getSimpleName()));
                        }
                    });
                }
        ).doOnUnsubscribe(() -> {
            popup.dismiss();
        });

    }

    final void selectTab() {
        navigator.openTab(Tab.PROFILE);
        // Posted so that the offsets use measured sizes once layout has run.
        anchorView.post(() -> {
            // Example: anchor width 600, popup width 300 and dimension 20 give 500 - 300 + 20 =
            // 220, so the popup's left edge starts 220 px into the anchor, placing it near the
            // five-sixths point; yoff lifts it to sit right above the anchor.
            int xoff = anchorView.getMeasuredWidth() * 5 / 6 - popup.getContentView().getMeasuredWidth()
                    + popup.getContentView().getResources().getDimensionPixelOffset(R.dimen.intro_map_tab_offset);
            int yoff = -(popup.getContentView().getMeasuredHeight() + anchorView.getMeasuredHeight());
            PopupWindowCompat.showAsDropDown(popup, anchorView, xoff, yoff,
                    Gravity.LEFT);
        });
    }
}
