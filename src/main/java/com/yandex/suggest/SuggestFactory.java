/*
 * Creates text and application suggest objects. Text suggests take display text, a subtitle, a
 * weight and two flags, and application suggests are built from an activity's info with a
 * PackageManager.
 */
package com.yandex.suggest;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public interface SuggestFactory {
    SuggestResponse.TextSuggest createTextSuggest(String text, String subtitle, double weight, boolean fromHistory,
                                                  boolean preserveRemovedTags);

    SuggestResponse.ApplicationSuggest createApplicationSuggest(ActivityInfo info, PackageManager packageManager);
}
