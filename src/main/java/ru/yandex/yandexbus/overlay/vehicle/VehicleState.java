/*
 * Plain holder pairing a moving flag with a list of vehicle card items to add.
 */
package ru.yandex.yandexbus.overlay.vehicle;

import java.util.List;

public class VehicleState {
    public boolean moving;
    public List<VehicleCardItem> toAdd;

    public VehicleState(boolean moving, List<VehicleCardItem> toAdd) {
        this.moving = moving;
        this.toAdd = toAdd;
    }
}
