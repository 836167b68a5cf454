/*
 * Checks the typed text against Patterns.WEB_URL and, on a match, inserts one
 * UrlWhatYouTypeSuggest at index 0 of the container; any other text leaves the container
 * unchanged.
 */
package com.yandex.suggest.urlwhatyoutype;

import android.util.Patterns;

import com.yandex.suggest.SuggestResponse;
import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.composite.convert.SuggestContainerConverter;

/**
 * "Url what you type": when the typed text is a web address, puts it first among the suggests as
 * a url suggest that opens it as typed (with "http://" when it names no scheme).
 */
public final class UrlWhatYouTypeConverter implements SuggestContainerConverter {

    public static UrlWhatYouTypeConverter create() {
        return new UrlWhatYouTypeConverter();
    }

    @Override
    public void convert(final String text, final SuggestsContainer suggestsContainer) {
        if (text == null) {
            return;
        }
        // The text is trimmed first, so surrounding spaces don't block a match, while a space
        // inside the text still rejects it.
        final String typed = text.trim();
        if (typed.isEmpty() || typed.indexOf(' ') >= 0 || !Patterns.WEB_URL.matcher(typed).matches()) {
            return;
        }
        final String url = typed.contains("://") ? typed : "http://" + typed;
        suggestsContainer.insertSuggest(0,
                new SuggestResponse.UrlWhatYouTypeSuggest(typed, url, 0., null, "UrlWhatYouType", false, false));
    }
}
