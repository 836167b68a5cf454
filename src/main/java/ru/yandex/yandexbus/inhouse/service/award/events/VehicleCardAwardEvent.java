/*
 * Award event carrying a VehicleCardType, stored as given and returned by its getter. Nothing here
 * rejects a null card.
 */
package ru.yandex.yandexbus.inhouse.service.award.events;

import ru.yandex.yandexbus.inhouse.service.award.AwardEvent;
import ru.yandex.yandexbus.inhouse.service.award.VehicleCardType;

public class VehicleCardAwardEvent extends AwardEvent {

    private final VehicleCardType card;

    public VehicleCardAwardEvent(VehicleCardType card) {
        this.card = card;
    }

    public VehicleCardType getCard() {
        return card;
    }
}
