/*
 * Stateless Func1 that passes each HotspotOverlay.AddedIconPlacemark to the static
 * HotspotOverlay.lambda$null$10 and returns its result.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;


import rx.functions.Func1;

final class HotspotOverlay$$Lambda$4 implements Func1 {
    /**
     * One shared instance serves every caller because the class holds no state.
     */
    private static final HotspotOverlay$$Lambda$4 instance = new HotspotOverlay$$Lambda$4();

    private HotspotOverlay$$Lambda$4() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return HotspotOverlay.lambda$null$10((HotspotOverlay.AddedIconPlacemark) obj);
    }
}
