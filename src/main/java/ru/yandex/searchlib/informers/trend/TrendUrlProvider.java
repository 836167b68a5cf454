/*
 * Builds the link that TrendRequest fetches; it is asked again for each request.
 */
package ru.yandex.searchlib.informers.trend;

import android.net.Uri;

public interface TrendUrlProvider {

    Uri buildUrl();
}
