/*
 * Only holds a non-null MetricaLogger in a public field and defines no methods.
 */
package ru.yandex.searchlib.stat;

import androidx.annotation.NonNull;

public class InformerClickStatImpl {

    @NonNull
    public final MetricaLogger metricaLogger;

    public InformerClickStatImpl(@NonNull MetricaLogger metricaLogger) {
        this.metricaLogger = metricaLogger;
    }
}
