/*
 * Supplies installed-application suggests; onResume and onPause tell it the lifecycle state of the
 * host.
 */
package com.yandex.suggest.apps;

import android.content.Context;

import com.yandex.suggest.SuggestResponse.ApplicationSuggest;

import java.util.Collection;

public interface AppsSuggestsProvider {

    void onResume(final Context context);

    void onPause(final Context context);

    Collection<ApplicationSuggest> getApps(final Context context);
}
