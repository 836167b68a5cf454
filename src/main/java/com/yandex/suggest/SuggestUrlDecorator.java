/*
 * Contract for adding a scheme and referer data to suggest URLs, per kind or for a whole list,
 * with a switch to turn this off.
 */
package com.yandex.suggest;

import java.util.List;

public interface SuggestUrlDecorator {

    void setEnabled(boolean enabled);

    SuggestResponse.TextSuggest decorateText(SuggestResponse.TextSuggest suggest);
    SuggestResponse.NavigationSuggest decorateNavigation(SuggestResponse.NavigationSuggest suggest);
    SuggestResponse.FactSuggest decorateFact(SuggestResponse.FactSuggest suggest);
    List<SuggestResponse.FullSuggest> decorateAll(List<SuggestResponse.FullSuggest> suggests);
}
