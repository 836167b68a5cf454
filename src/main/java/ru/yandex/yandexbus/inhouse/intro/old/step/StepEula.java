/*
 * Builds the EULA intro step's screen and, on accept, unlocks swiping, notifies the listener and
 * reports acceptance to analytics. The swipe direction comes from swipeEnabled, which starts as
 * BusApplication.isEulaAccepted() and becomes true in onAccept. Each call to createAppearance
 * reads that flag, so only appearances built after acceptance allow swiping in every direction.
 */
package ru.yandex.yandexbus.inhouse.intro.old.step;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.intro.old.IntroStepLayout;
import ru.yandex.yandexbus.inhouse.intro.old.IntroStepSequence;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.view.SwipeRestrictedViewPager;

public class StepEula extends IntroStepSequence.Step {

    public interface EulaAcceptListener {
        void onEulaAccepted();
    }

    @NonNull
    private final EulaAcceptListener listener;
    /**
     * True gives SwipeDirection.ALL in createAppearance, false restricts it to LEFT; an appearance
     * already built keeps the direction it was given.
     */
    private boolean swipeEnabled;
    /**
     * Static, so it is shared by every StepEula instance and a second instance does not report
     * again.
     */
    private static boolean analyticsStarted = false;

    public StepEula(@NonNull EulaAcceptListener listener) {
        this.listener = listener;
        this.swipeEnabled = BusApplication.isEulaAccepted();
    }

    @NonNull
    @Override
    public IntroStepLayout.Appearance createAppearance(@NonNull Context ctx) {
        // Report the EULA screen only once per process
        if(!analyticsStarted) {
            analyticsStarted = true;
            AnalyticsReporter.reportEulaShown();
        }

        return new IntroStepLayout.Appearance()
                .setHeaderImageResource(R.drawable.pic_intro_step_eula)
                .setTitle(ctx.getString(R.string.intro_step_eula_title))
                .setDescription(Html.fromHtml(ctx.getString(R.string.intro_step_eula_description)))
                .setNextButtonVisibility(View.VISIBLE)
                .setNextBackgroundResource(R.drawable.yellow_button)
                .setNextButtonText(ctx.getString(R.string.intro_step_eula_agree_and_continue))
                .setBottomSelectorVisibility(View.GONE)
                .setSwipeDirection(swipeEnabled
                        ? SwipeRestrictedViewPager.SwipeDirection.ALL
                        : SwipeRestrictedViewPager.SwipeDirection.LEFT);
    }

    @Override
    public void onAccept() {
        // Set before the listener runs so that any appearance created from then on, including one
        // built inside the listener, allows swiping in all directions.
        swipeEnabled = true;
        listener.onEulaAccepted();
        AnalyticsReporter.reportEulaAccepted();
    }

}
