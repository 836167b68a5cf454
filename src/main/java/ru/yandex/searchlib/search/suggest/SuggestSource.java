/*
 * Builds the request URL for the text typed so far; the text may be null, and building may be
 * interrupted.
 */
package ru.yandex.searchlib.search.suggest;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface SuggestSource {

    @NonNull
    Uri buildUrl(@Nullable String suggestPart) throws InterruptedException;

}
