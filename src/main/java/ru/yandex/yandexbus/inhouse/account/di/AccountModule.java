/*
 * Supplies the account and promo screens' dependencies from one BaseActivity that the module holds
 * for its whole lifetime. getActivity and getPermissionManager both return that same object, typed
 * as FragmentActivity and as PermissionManager, so the activity must be both. Each bind method
 * takes a concrete navigator or presenter and returns that very instance as its contract
 * interface, without wrapping it. The AccountModule_* factories call these methods, passing an
 * instance from their Provider where the method needs one, and turn a null result into an
 * exception.
 */
package ru.yandex.yandexbus.inhouse.account.di;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsContract;
import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsNavigator;
import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsPresenter;
import ru.yandex.yandexbus.inhouse.account.profile.ProfileContract;
import ru.yandex.yandexbus.inhouse.account.profile.ProfileNavigator;
import ru.yandex.yandexbus.inhouse.account.profile.ProfilePresenter;
import ru.yandex.yandexbus.inhouse.account.settings.SettingsContract;
import ru.yandex.yandexbus.inhouse.account.settings.SettingsNavigator;
import ru.yandex.yandexbus.inhouse.account.settings.SettingsPresenter;
import ru.yandex.yandexbus.inhouse.activity.BaseActivity;
import ru.yandex.yandexbus.inhouse.permission.PermissionManager;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoContract;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoNavigator;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoPresenter;

public class AccountModule {

    /**
     * This is the module's only state. It is set once and shared by getActivity and
     * getPermissionManager.
     */
    private final BaseActivity activity;


    /**
     * The activity is stored without a null check. A null passed here only shows up later, as a
     * NullPointerException from the factories' Preconditions.checkNotNull.
     */
    public AccountModule(final BaseActivity activity) {
        this.activity = activity;
    }

    FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Callers receive the exact ProfileNavigator passed in, now typed as
     * ProfileContract.Navigator. The presenter, settings, promo and achievements bind methods
     * below follow the same pattern.
     */
    ProfileContract.Navigator bindProfileNavigator(@NonNull ProfileNavigator profileNavigator) {
        return profileNavigator;
    }

    ProfileContract.Presenter bindProfilePresenter(@NonNull ProfilePresenter profilePresenter) {
        return profilePresenter;
    }

    SettingsContract.Presenter bindSettingsPresenter(@NonNull SettingsPresenter settingsPresenter) {
        return settingsPresenter;
    }

    // The activity itself serves as the permission manager
    PermissionManager getPermissionManager() {
        return activity;
    }

    SettingsContract.Navigator bindSettingsNavigator(@NonNull SettingsNavigator settingsNavigator) {
        return settingsNavigator;
    }

    PromoContract.Presenter bindPromoPresenter(@NonNull PromoPresenter promoPresenter) {
        return promoPresenter;
    }

    PromoContract.Navigator bindPromoNavigator(@NonNull PromoNavigator promoNavigator) {
        return promoNavigator;
    }

    AchievementsContract.Presenter bindAchievementsPresenter(@NonNull final AchievementsPresenter presenter) {
        return presenter;
    }

    AchievementsContract.Navigator bindAchievementsNavigator(@NonNull final AchievementsNavigator navigator) {
        return navigator;
    }
}
