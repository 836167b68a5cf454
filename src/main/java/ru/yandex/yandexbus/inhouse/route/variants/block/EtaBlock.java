/*
 * Marker type shared by the route blocks, so a converter can take a mixed sequence and act on each
 * block's concrete type.
 */
package ru.yandex.yandexbus.inhouse.route.variants.block;

public interface EtaBlock {
}
