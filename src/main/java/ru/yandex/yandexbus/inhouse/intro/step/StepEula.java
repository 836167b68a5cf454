/*
 * Builds the intro page that presents the licence agreement and records its acceptance.
 * createAppearance describes the page each time it is called and reads the accepted flag to choose
 * the pager's swipe direction. onOkPressed sets that flag, notifies the listener and logs the
 * event. The flag starts from the application's stored acceptance, so a user who already agreed
 * gets the ALL direction straight away.
 */
package ru.yandex.yandexbus.inhouse.intro.step;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.intro.IntroStepLayout;
import ru.yandex.yandexbus.inhouse.intro.IntroStepSequence;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;
import ru.yandex.yandexbus.inhouse.view.SwipeRestrictedViewPager;

public class StepEula extends IntroStepSequence.Step {

    // The impression is reported only once per process
    private static boolean impressionLogged = false;

    @NonNull
    private final EulaAcceptListener acceptListener;
    private boolean accepted;

    public StepEula(@NonNull EulaAcceptListener acceptListener) {
        this.acceptListener = acceptListener;
        this.accepted = BusApplication.isEulaAccepted();
    }

    @NonNull
    @Override
    public IntroStepLayout.Appearance createAppearance(@NonNull Context context) {
        if (!impressionLogged) {
            impressionLogged = true;
            AnalyticsEvents.logEulaShown();
        }

        // The description is run through Html.fromHtml, so the string resource may hold markup.
        return new IntroStepLayout.Appearance()
                .setHeaderImageRes(R.drawable.pic_intro_step_eula)
                .setTitle(context.getString(R.string.intro_step_eula_title))
                .setDescription(Html.fromHtml(context.getString(R.string.intro_step_eula_description)))
                .setOkButtonVisibility(View.VISIBLE)
                .setOkButtonBackground(R.drawable.yellow_button)
                .setOkButtonText(context.getString(R.string.intro_step_eula_agree_and_continue))
                .setSelectorVisibility(View.GONE)
                .setSwipeDirection(accepted ? SwipeRestrictedViewPager.SwipeDirection.ALL : SwipeRestrictedViewPager.SwipeDirection.LEFT);
    }

    @Override
    public void onOkPressed() {
        // This affects only appearances built after this call; one already created keeps the LEFT
        // direction.
        accepted = true;
        acceptListener.onEulaAccepted();
        AnalyticsEvents.logEulaAccepted();
    }

    public interface EulaAcceptListener {
        void onEulaAccepted();
    }
}
