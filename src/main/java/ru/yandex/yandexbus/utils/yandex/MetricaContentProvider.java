/*
 * Subclasses the Metrica library's content provider unchanged, so it sits in this app's package.
 */
package ru.yandex.yandexbus.utils.yandex;

public class MetricaContentProvider extends com.yandex.metrica.MetricaContentProvider {
}
