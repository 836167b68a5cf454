/*
 * Award event carrying one user action from a fixed set. The action is stored as passed, and the
 * NonNull annotation documents the contract without checking it.
 */
package ru.yandex.yandexbus.inhouse.service.award.events;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.service.award.AwardEvent;

public class ActionAwardEvent extends AwardEvent {

    public enum Action {
        ALARM_COMPLETED, CHAT_CREATED, BUS_CARD_OPEN, MINIBUS_CARD_OPEN, TRAM_CARD_OPEN, TROLLEY_CARD_OPEN,
        ROUTE_BUILT, APP_OPEN, USER_LOGIN, PROFILE_OPEN
    }

    private final Action action;

    public ActionAwardEvent(@NonNull final Action action) {
        this.action = action;
    }

    public Action getAction() {
        return action;
    }
}
