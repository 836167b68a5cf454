/*
 * Base for InformersSourceFactory implementations, giving subclasses the InformersConfig passed at
 * construction as a protected final field.
 */
package ru.yandex.searchlib.informers;

import android.support.annotation.NonNull;

abstract class BaseInformersSourceFactory implements InformersSourceFactory {
    @NonNull
    protected final InformersConfig informersConfig;

    protected BaseInformersSourceFactory(@NonNull InformersConfig informersConfig) {
        this.informersConfig = informersConfig;
    }
}
