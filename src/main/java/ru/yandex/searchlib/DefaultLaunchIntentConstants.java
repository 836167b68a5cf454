/*
 * Base searchPlugin URIs, differing only in authority, that mark where a launch intent came from.
 * Builders append query parameters to them, and the handler picks one by entry point type.
 */
package ru.yandex.searchlib;

import android.net.Uri;
import android.support.annotation.VisibleForTesting;

@VisibleForTesting
interface DefaultLaunchIntentConstants {

    Uri notificationUri = new Uri.Builder().scheme("searchPlugin").authority("notification").build();
    Uri widgetUri = new Uri.Builder().scheme("searchPlugin").authority("widget").build();
    Uri labelUri = new Uri.Builder().scheme("searchPlugin").authority("label").build();
    Uri otherUri = new Uri.Builder().scheme("searchPlugin").authority("other").build();

}
