/*
 * Checked failure that records which source failed and during which operation.
 */
package com.yandex.suggest.composite;

import androidx.annotation.NonNull;

public class SuggestsSourceException extends Exception {
    @NonNull
    public final String sourceName;
    @NonNull
    public final String operation;

    public SuggestsSourceException(@NonNull final String sourceName,
                                   @NonNull final Throwable cause,
                                   @NonNull final String operation) {
        // The message joins the two with a space; for example, source ONLINE and operation GET
        // give ONLINE GET.
        super(sourceName + " " + operation, cause);
        this.sourceName = sourceName;
        this.operation = operation;
    }
}
