/*
 * Supplies the dialog fragment and the Achievement for one achievement details screen; both are
 * fixed when the module is constructed. It also exposes AchievementDetailsNavigator as the details
 * contract's Navigator. The AchievementDetailsModule_* factories read these methods and reject any
 * null result.
 */
package ru.yandex.yandexbus.inhouse.account.di;

import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import ru.yandex.yandexbus.inhouse.account.achievements.Achievement;
import ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsContract;
import ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsNavigator;

public class AchievementDetailsModule {

    @NonNull
    private final DialogFragment dialogFragment;
    @NonNull
    private final Achievement achievement;

    public AchievementDetailsModule(@NonNull final DialogFragment dialogFragment,
            @NonNull final Achievement achievement) {
        this.dialogFragment = dialogFragment;
        this.achievement = achievement;
    }

    public Achievement provideAchievement() {
        return achievement;
    }

    public DialogFragment provideDialogFragment() {
        return dialogFragment;
    }

    /**
     * This returns the navigator it receives, unchanged apart from its declared type.
     */
    public AchievementDetailsContract.Navigator bindNavigator(@NonNull final AchievementDetailsNavigator navigator) {
        return navigator;
    }

}
