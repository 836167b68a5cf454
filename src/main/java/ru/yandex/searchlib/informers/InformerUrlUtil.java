/*
 * Builds the links that informers open: either an informer's own URL with a fallback, or a link to
 * a screen in the search application's own scheme.
 */
package ru.yandex.searchlib.informers;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class InformerUrlUtil {
    private static final String SEARCHAPP_SCHEME = "yandexsearch";

    private InformerUrlUtil() {
    }

    /**
     * @return the informer's own link, else the default one; null when there is none
     */
    @Nullable
    public static Uri getUriOrDefault(@Nullable final String url, @Nullable final String defaultUrl) {
        // TextUtils.isEmpty treats null and "" alike, so an empty own link also falls through to
        // the default.
        if (!TextUtils.isEmpty(url)) {
            return Uri.parse(url);
        }
        return !TextUtils.isEmpty(defaultUrl) ? Uri.parse(defaultUrl) : null;
    }

    /**
     * @return the link of a screen of the search application, for example "yandexsearch://weather/weather"
     */
    @NonNull
    public static Uri getSearchappUri(@NonNull final String path) {
        return Uri.parse(SEARCHAPP_SCHEME + "://" + path);
    }
}
