/*
 * Turns a raw value of type R into informer data of type T.
 */
package ru.yandex.searchlib.informers;

public interface Converter<R, T extends InformerData> {

    T convert(R data);
}
