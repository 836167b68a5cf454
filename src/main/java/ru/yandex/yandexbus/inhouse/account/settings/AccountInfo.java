/*
 * Package-private value holder pairing a user with that user's achievements for the account
 * settings screen.
 */
package ru.yandex.yandexbus.inhouse.account.settings;

import java.util.Collections;
import java.util.List;

import ru.yandex.yandexbus.inhouse.account.achievements.AchievementsModel;
import ru.yandex.yandexbus.inhouse.service.auth.User;

public class AccountInfo {

    final User user;

    final List<AchievementsModel> achievements;

    AccountInfo(User user, List<AchievementsModel> achievements) {
        this.user = user;
        // The list is wrapped as a read-only view: a null list throws NullPointerException here,
        // and later changes made through the caller's own list still show through.
        this.achievements = Collections.unmodifiableList(achievements);
    }
}
