/*
 * Builds statistics senders for suggest sessions. Each createSender call pairs the Executor given
 * at construction with a request executor taken from the factory.
 */
package com.yandex.suggest;

import androidx.annotation.NonNull;

import com.yandex.searchlib.network2.RequestExecutor;
import com.yandex.searchlib.network2.RequestExecutorFactory;

import java.util.concurrent.Executor;

/**
 * ClckSuggestSessionStatisticsSender factory
 */
final class ClckStatisticsSenderFactory implements SuggestSessionStatisticsSenderFactory {
    @NonNull
    private final Executor executor;
    @NonNull
    private final RequestExecutorFactory executorFactory;

    ClckStatisticsSenderFactory(@NonNull final Executor executor, @NonNull final RequestExecutorFactory executorFactory) {
        this.executor = executor;
        this.executorFactory = executorFactory;
    }

    @NonNull
    @Override
    public final SuggestSessionStatisticsSender createSender() {
        // A new request executor is created for each call, so two senders never share one.
        final RequestExecutor requestExecutor = executorFactory.create();
        return new ClckSuggestSessionStatisticsSender(executor, requestExecutor);
    }
}
