/*
 * Wraps one user action from a fixed set as an award event that the award service can dispatch.
 */
package ru.yandex.yandexbus.inhouse.service.award

class ActionAwardEvent(
        val action: Action
) : AwardEvent() {

    enum class Action {
        ALARM_COMPLETED,
        CHAT_CREATED,
        BUS_CARD_OPEN,
        MINIBUS_CARD_OPEN,
        TRAM_CARD_OPEN,
        TROLLEY_CARD_OPEN,
        ROUTE_BUILT,
        APP_OPEN,
        USER_LOGIN,
        PROFILE_OPEN,
    }
}
