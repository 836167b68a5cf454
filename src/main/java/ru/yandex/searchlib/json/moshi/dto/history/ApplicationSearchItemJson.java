/*
 * Moshi data holder for an application search history entry. It adds the package name, activity
 * name and app label to the inherited title and url. Each is mapped to a same-named JSON key and
 * may be null.
 */
package ru.yandex.searchlib.json.moshi.dto.history;

import android.support.annotation.Nullable;

import com.squareup.moshi.Json;

public class ApplicationSearchItemJson extends SearchItemJson {
    @Json(name = "packageName")
    @Nullable
    public String PackageName;

    @Json(name = "activityName")
    @Nullable
    public String ActivityName;

    @Json(name = "appLabel")
    @Nullable
    public String AppLabel;

    /**
     * Moshi's class adapter can create instances through this no-argument constructor and then
     * fill the public fields from JSON.
     */
    public ApplicationSearchItemJson() {

    }

    public ApplicationSearchItemJson(@Nullable final String title, @Nullable final String url,
                                     @Nullable String packageName, @Nullable String activityName, @Nullable String appLabel) {
        super(title, url);
        PackageName = packageName;
        ActivityName = activityName;
        AppLabel = appLabel;
    }
}
