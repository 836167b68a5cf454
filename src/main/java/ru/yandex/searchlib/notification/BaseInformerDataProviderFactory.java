/*
 * Holds the trend retriever shared by every data provider a subclass builds, and leaves to
 * subclasses how a provider is created for a given context.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;
import android.support.annotation.NonNull;

public abstract class BaseInformerDataProviderFactory {
    @NonNull
    private final TrendRetriever mTrendRetriever;

    protected BaseInformerDataProviderFactory(@NonNull final TrendRetriever trendRetriever) {
        mTrendRetriever = trendRetriever;
    }

    @NonNull
    public TrendRetriever getTrendRetriever() {
        return mTrendRetriever;
    }

    @NonNull
    public abstract InformerDataProvider create(@NonNull Context context);
}
