/*
 * A TTL-bearing main informer response that can report whether it is usable.
 */
package ru.yandex.searchlib.informers.main;

import ru.yandex.searchlib.informers.TtlProvider;

public interface MainInformerResponse extends TtlProvider {

    boolean isValid();
}
