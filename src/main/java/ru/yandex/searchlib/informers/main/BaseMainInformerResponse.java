/*
 * Stores a response's TTL, fixed at construction, while subclasses decide validity.
 */
package ru.yandex.searchlib.informers.main;

abstract class BaseMainInformerResponse implements MainInformerResponse {

    private final long ttl;

    protected BaseMainInformerResponse(final long ttl) {
        this.ttl = ttl;
    }

    @Override
    public long getTtl() {
        return ttl;
    }
}
