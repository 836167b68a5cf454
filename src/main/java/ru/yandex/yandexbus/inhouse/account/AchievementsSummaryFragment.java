/*
 * Hosts the achievements summary screen on the shared MVP fragment base, which receives the
 * component, injection, view binding and layout through the four overrides. newInstance stores the
 * opening Screen in the arguments under the key that the builder's injectArguments reads back into
 * the screen field.
 */
package ru.yandex.yandexbus.inhouse.account;

import android.view.View;

import androidx.fragment.app.Fragment;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsContract;
import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsSummaryView;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class AchievementsSummaryFragment extends BaseMvpFragment<AchievementsSummaryInjector.Component, AchievementsContract.View, AchievementsContract.Presenter> {

    public static Fragment newInstance(Screen screen) {
        AchievementsSummaryFragmentBuilder builder = new AchievementsSummaryFragmentBuilder();
        builder.args.putSerializable("screen", screen);
        AchievementsSummaryFragment fragment = new AchievementsSummaryFragment();
        fragment.setArguments(builder.args);
        return fragment;
    }

    @Override
    public AchievementsSummaryInjector.Component createComponent() {
        // Asks the surrounding injector for the summary component; injectDependencies then uses it
        // to fill this fragment.
        return getInjector(AchievementsSummaryInjector.class).achievementsSummaryComponent();
    }

    @Override
    public final void injectDependencies(AchievementsSummaryInjector.Component component) {
        component.inject(this);
    }

    @Override
    public final AchievementsContract.View bindView(View rootView) {
        // Unlike SettingsView, this view is given the presenter as well as the root view.
        return new AchievementsSummaryView(rootView, presenter);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_achievements;
    }
}
