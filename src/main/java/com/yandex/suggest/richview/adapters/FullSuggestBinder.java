package com.yandex.suggest.richview.adapters;

import com.yandex.suggest.SuggestResponse;

/**
 * Интерфейс, отображающий модель полного саггеста.
 *
 */
public interface FullSuggestBinder extends SuggestItemListener {
    /**
     * Passes the full suggest model that this binder displays; the binder also receives item
     * events through SuggestItemListener.
     */
    void bind(SuggestResponse.FullSuggest fullSuggest);
}
