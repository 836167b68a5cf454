/*
 * Supplies the VehicleOverlay held by an OverlayModule. Each get() returns the module's stored
 * instance, so every caller sees the same overlay.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.overlay.vehicle.VehicleOverlay;

public final class OverlayModule_ProvideVehicleOverlayFactory implements Factory<VehicleOverlay> {
  private final OverlayModule module;

  public OverlayModule_ProvideVehicleOverlayFactory(OverlayModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VehicleOverlay get() {
    // A null overlay in the module makes this throw with the message below rather than return
    // null.
    return Preconditions.checkNotNull(
        module.getVehicleOverlay(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleOverlay> create(OverlayModule module) {
    return new OverlayModule_ProvideVehicleOverlayFactory(module);
  }
}
