/*
 * Moshi adapter that converts between ApplicationSearchItem and its JSON holder. Moshi reads JSON
 * into ApplicationSearchItemJson and hands it to fromJson, and it writes whatever toJson returns.
 * Both methods copy all five fields by position, so argument order must match the constructors.
 */
package ru.yandex.searchlib.json.moshi.dto.history;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import ru.yandex.searchlib.items.ApplicationSearchItem;

public class ApplicationSearchItemJsonAdapter {
    @FromJson
    ApplicationSearchItem fromJson(ApplicationSearchItemJson item) {
        return new ApplicationSearchItem(item.Title, item.Url, item.PackageName, item.ActivityName, item.AppLabel);
    }

    @ToJson
    ApplicationSearchItemJson toJson(ApplicationSearchItem item) {
        return new ApplicationSearchItemJson(item.getTitle(), item.getUrl(), item.getPackageName(), item.getActivityName(), item.getAppLabel());
    }
}
