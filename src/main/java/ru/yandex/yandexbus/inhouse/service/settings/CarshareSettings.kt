/*
 * Exposes the carshare on/off state as a stream: OFF for unauthorized users, the stored setting
 * otherwise, and each saved value as soon as it is saved.
 */
package ru.yandex.yandexbus.inhouse.service.settings

import android.content.Context
import ru.yandex.yandexbus.inhouse.account.settings.State
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager
import rx.Observable
import rx.subjects.PublishSubject

class CarshareSettings(
    private val context: Context,
    userManager: UserManager
) {

    private val settingKey: SettingsManager.KeyAndDefaultValue<State> = SettingsManager.CARSHARE_STATE

    private val stateSubject = PublishSubject.create<State>()
    private val userStates = userManager.users().map {
        if (it is User.Unauthorized) {
            State.OFF
        } else {
            // Read again on every user emission, so a later sign-in picks up the stored value.
            SettingsManager.getSetting(context, settingKey)
        }
    }

    /**
     * User-driven and saved states share one stream, and a value equal to the previous one is
     * dropped.
     */
    val states: Observable<State> = Observable.merge(userStates, stateSubject).distinctUntilChanged()

    fun saveState(newValue: State, user: User.Authorized) {
        SettingsManager.putSetting(context, settingKey, newValue)
        // Emitted after persisting; a PublishSubject reaches only current subscribers, who then
        // see the new state.
        stateSubject.onNext(newValue)
    }
}
