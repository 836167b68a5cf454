/*
 * Holds an export reply's not_saved query texts, or null when the reply lacked that field or was
 * not parsed.
 */
package com.yandex.suggest.history;

import com.yandex.suggest.BaseSuggestResponse;

import java.util.Collection;
import java.util.List;

public final class ExportResponse extends BaseSuggestResponse {

    public static final ExportResponse EMPTY = new ExportResponse(null);

    final Collection<String> notSaved;

    ExportResponse(List<String> notSaved) {
        this.notSaved = notSaved;
    }

}
