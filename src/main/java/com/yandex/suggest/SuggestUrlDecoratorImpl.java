/*
 * Adds a default scheme and referer query data to suggest URLs. Suggests are immutable, so
 * decorate builds a new suggest of the matching kind when anything changed and otherwise returns
 * the input; the typed methods only cast that result. The RefererProvider picks the referer and
 * writes it into the URL and params.
 */
package com.yandex.suggest;

import android.annotation.SuppressLint;
import android.net.Uri;

import com.yandex.suggest.helpers.RefererProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuggestUrlDecoratorImpl implements SuggestUrlDecorator {
    /**
     * May be null, in which case only a missing scheme is added.
     */
    private final RefererProvider refererProvider;
    /**
     * Volatile so a flag set on one thread is seen by decorate on others.
     */
    private volatile boolean enabled;

    public SuggestUrlDecoratorImpl(RefererProvider refererProvider) {
        this.refererProvider = refererProvider;
        enabled = true;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final SuggestResponse.TextSuggest decorateText(SuggestResponse.TextSuggest suggest) {
        return (SuggestResponse.TextSuggest) decorate(suggest);
    }

    @Override
    public final SuggestResponse.NavigationSuggest decorateNavigation(SuggestResponse.NavigationSuggest suggest) {
        return (SuggestResponse.NavigationSuggest) decorate(suggest);
    }

    @Override
    public final SuggestResponse.FactSuggest decorateFact(SuggestResponse.FactSuggest suggest) {
        return (SuggestResponse.FactSuggest) decorate(suggest);
    }

    @Override
    public final List<SuggestResponse.FullSuggest> decorateAll(List<SuggestResponse.FullSuggest> suggests) {
        // Builds a new list in the same order and leaves the input list as it is.
        final List<SuggestResponse.FullSuggest> decorated = new ArrayList<>(suggests.size());
        for (SuggestResponse.FullSuggest suggest: suggests) {
            decorated.add(decorate(suggest));
        }
        return decorated;
    }

    @SuppressLint("SwitchIntDef")
    private SuggestResponse.FullSuggest decorate(SuggestResponse.FullSuggest suggest) {
        // While disabled, every suggest is returned unchanged, including ones without a scheme.
        if (!enabled) return suggest;
        boolean decorated = false;

        Uri url = suggest.url;
        String scheme = url.getScheme();
        String referer = null;
        if (scheme == null) {
            url = Uri.parse("http://" + url.toString());
            decorated = true;
        }

        final Map<String, String> params;
        if (suggest.params == null) {
            params = new HashMap<>();
        }
        else {
            // A copy, so the provider's edits to params never reach the original suggest's map.
            params = new HashMap<>(suggest.params);
        }

        if (refererProvider != null) {
            referer = refererProvider.getReferer(url);
            // With no referer from the provider, the suggest's own referer is used, or else the
            // provider's redirect URL, and it is always appended. With a provider referer, it is
            // appended only if the suggest's params lack a utm_referrer entry.
            if (referer == null) {
                referer = suggest.referer != null ? suggest.referer : refererProvider.getRedirectUrl();
                url = refererProvider.appendReferer(url, params, referer);
                decorated = true;
            }
            else if (suggest.params == null || suggest.params.get("utm_referrer") == null) {
                url = refererProvider.appendReferer(url, params, referer);
                decorated = true;
            }
        }

        if (decorated) {
            switch (suggest.getType()) {
                case 2: {
                    final SuggestResponse.FactSuggest fact = (SuggestResponse.FactSuggest) suggest;
                    return new SuggestResponse.FactSuggest(fact.getSuggest3(), fact.getDescription(), fact.icon, fact.weight, url, referer, params,
                            fact.subtitle, fact.serverSource, fact.isRemote, fact.isLocal);
                }
                case 3: {
                    final SuggestResponse.TextSuggest text = (SuggestResponse.TextSuggest) suggest;
                    return new SuggestResponse.TextSuggest(text.text, text.weight, url, referer, params,
                            text.subtitle, text.serverSource, text.isRemote, text.isLocal);
                }
                // Codes 4 and 5 are rebuilt as plain NavigationSuggest, so the result reports type
                // 1.
                case 1:
                case 4:
                case 5:
                    final SuggestResponse.NavigationSuggest nav = (SuggestResponse.NavigationSuggest) suggest;
                    return new SuggestResponse.NavigationSuggest(nav.getSuggest3(), nav.getDescription2(),
                            nav.weight, nav.shortUrl, url, referer, params, nav.subtitle, nav.serverSource, nav.isRemote, nav.isLocal);
            }
            // Reached when a suggest needed changes but its code is none of those handled above.
            throw new IllegalArgumentException();
        }
        else {
            return suggest;
        }
    }
}
