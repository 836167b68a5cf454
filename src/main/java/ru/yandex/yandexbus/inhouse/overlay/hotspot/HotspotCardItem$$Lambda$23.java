/*
 * Stateless stream mapping function that extracts the id of each Transport; a single shared
 * instance serves every caller.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;

import com.annimon.stream.function.Function;


import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport;

final class HotspotCardItem$$Lambda$23 implements Function {
    private static final HotspotCardItem$$Lambda$23 instance = new HotspotCardItem$$Lambda$23();

    private HotspotCardItem$$Lambda$23() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // Throws ClassCastException for input that is not a Transport.
        return ((Transport) obj).getId();
    }
}
