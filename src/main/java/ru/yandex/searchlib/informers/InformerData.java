package ru.yandex.searchlib.informers;

/**
 * Data of one informer (weather, traffic, rates, trend, ...) as an informers updater hands it to
 * the renderers; each kind has its own interface.
 */
public interface InformerData {
}
