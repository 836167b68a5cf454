/*
 * Base for factories that build an InformerDataProvider per Context, holding one TrendRetriever
 * that subclasses and callers share through getTrendRetriever.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;
import android.support.annotation.NonNull;

public abstract class BaseInformerDataProviderFactory {
    @NonNull
    private final TrendRetriever trendRetriever;

    protected BaseInformerDataProviderFactory(@NonNull TrendRetriever trendRetriever) {
        this.trendRetriever = trendRetriever;
    }

    @NonNull
    public TrendRetriever getTrendRetriever() {
        return trendRetriever;
    }

    @NonNull
    public abstract InformerDataProvider createDataProvider(@NonNull Context context);
}
