/*
 * Builds an AchievementDetailsNavigator as a Dagger Factory from two providers, one of a
 * DialogFragment and one of an ActivityAuthHelper; create wraps the constructor, and get
 * constructs a fresh navigator on every call.
 */
package ru.yandex.yandexbus.inhouse.account.achievements.detail;

import androidx.fragment.app.DialogFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.auth.ActivityAuthHelper;

public final class AchievementDetailsNavigator_Factory implements Factory<AchievementDetailsNavigator> {

    private final Provider<DialogFragment> dialogFragmentProvider;
    private final Provider<ActivityAuthHelper> authServiceProvider;

    /**
     * The asserts reject null providers only when the JVM runs with assertions enabled; otherwise
     * a null is stored and throws a NullPointerException later in get.
     */
    public AchievementDetailsNavigator_Factory(final Provider<DialogFragment> dialogFragmentProvider, final Provider<ActivityAuthHelper> authServiceProvider) {
        assert dialogFragmentProvider != null;
        this.dialogFragmentProvider = dialogFragmentProvider;
        assert authServiceProvider != null;
        this.authServiceProvider = authServiceProvider;
    }

    @Override
    public AchievementDetailsNavigator get() {
        return new AchievementDetailsNavigator(dialogFragmentProvider.get(), authServiceProvider.get());
    }

    public static Factory<AchievementDetailsNavigator> create(final Provider<DialogFragment> dialogFragmentProvider, final Provider<ActivityAuthHelper> authServiceProvider) {
        return new AchievementDetailsNavigator_Factory(dialogFragmentProvider, authServiceProvider);
    }
}
