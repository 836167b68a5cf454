package com.yandex.passport.internal.function;

import com.yandex.passport.internal.async.Consumer;

/**
 * Receives a value that a view or a request produced.
 */
public interface ValueConsumer<T> extends Consumer<T> {
}
