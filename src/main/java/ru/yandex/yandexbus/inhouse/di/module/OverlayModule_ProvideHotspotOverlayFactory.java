/*
 * Supplies the HotspotOverlay held by an OverlayModule. Each get() returns whatever the module's
 * getter returns, which is the instance fixed when the module was built.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.overlay.hotspot.HotspotOverlay;

public final class OverlayModule_ProvideHotspotOverlayFactory implements Factory<HotspotOverlay> {
  private final OverlayModule module;

  public OverlayModule_ProvideHotspotOverlayFactory(OverlayModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HotspotOverlay get() {
    // If the module holds null, this throws with the message below instead of returning it.
    return Preconditions.checkNotNull(
        module.getHotspotOverlay(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HotspotOverlay> create(OverlayModule module) {
    return new OverlayModule_ProvideHotspotOverlayFactory(module);
  }
}
