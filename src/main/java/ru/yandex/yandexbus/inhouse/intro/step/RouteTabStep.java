/*
 * Runs a coachmark step as an rx Completable: it opens the route tab and shows a popup centred
 * horizontally above the anchor view. Pressing next completes the step and leaves the route tab
 * open. Any other dismissal, such as tapping the top part, fails it with an error. Unsubscribing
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

public class RouteTabStep implements IntroStep {

    final PopupWindow popup;
    final View anchorView;
    private final RootNavigator navigator;
    boolean completed = false;

    public RouteTabStep(PopupWindow popup, View anchorView, RootNavigator rootNavigator) {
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
                                // Set before dismiss(), because dismiss runs the dismiss listener,
                                // which would otherwise emit an error.
                                completed = true;
                                popup.dismiss();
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
        navigator.openTab(Tab.ROUTE);
        anchorView.post(() -> {
            // Example: an anchor 600 wide and a popup 300 wide give (600 - 300) / 2 = 150, which
            // centres the popup over the anchor.
            int xoff = (anchorView.getMeasuredWidth() - popup.getContentView().getMeasuredWidth()) / 2;
            // showAsDropDown places the popup below the anchor. With a popup 200 high and an
            // anchor 100 high, yoff is -300, which moves the popup up until its bottom meets the
            // anchor's top.
            int yoff = -(popup.getContentView().getMeasuredHeight() + anchorView.getMeasuredHeight());
            PopupWindowCompat.showAsDropDown(popup, anchorView, xoff, yoff,
                    Gravity.LEFT);
        });
    }
}
