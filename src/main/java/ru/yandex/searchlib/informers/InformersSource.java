/*
 * Informers configuration that can also build the request URL for a set of informer names, and may
 * be interrupted while doing so.
 */
package ru.yandex.searchlib.informers;

import android.net.Uri;
import android.support.annotation.NonNull;

import java.util.Collection;

public interface InformersSource extends InformersConfig {
    @NonNull
    Uri buildUrl(@NonNull Collection<String> informerNames) throws InterruptedException;
}
