package ru.yandex.yandexbus.inhouse.favorites.model

import ru.yandex.yandexbus.inhouse.service.auth.User
import rx.functions.Func2

// The reminder is only shown to unauthorized users who have not turned it off
internal object FavoritesLoginReminderStateLoginReminderEnabledClosure : Func2<User, Boolean, Boolean> {

    /**
     * Throws if showReminder is null; the reminder is enabled only for the Unauthorized user with
     * the flag set.
     */
    override fun call(user: User, showReminder: Boolean?): Boolean = user === User.Unauthorized && showReminder!!
}
