/*
 * Stateless Action1 that passes each Throwable it receives to the static
 * HotspotOverlay.lambda$null$13.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;


import rx.functions.Action1;

final class HotspotOverlay$$Lambda$8 implements Action1 {
    /**
     * One shared instance is enough because nothing is captured.
     */
    private static final HotspotOverlay$$Lambda$8 instance = new HotspotOverlay$$Lambda$8();

    private HotspotOverlay$$Lambda$8() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        HotspotOverlay.lambda$null$13((Throwable) obj);
    }
}
