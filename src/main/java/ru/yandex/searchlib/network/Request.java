/*
 * Describes one HTTP call: its URL, its method and the parser for its body. It also holds shared
 * constants for methods, parameter keys and the android platform value.
 */
package ru.yandex.searchlib.network;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.StringDef;

@SuppressWarnings({"unused", "WeakerAccess"})
public interface Request<RESP extends Response> {

    String METHOD_GET = "GET";
    String METHOD_POST = "POST";

    String KEY_UUID = "uuid";
    String KEY_APP_PLATFORM = "app_platform";
    String KEY_SCREEN_W = "screen_w";
    String KEY_SCREEN_H = "screen_h";
    String KEY_APP_VERSION = "app_version";
    String KEY_OS_VERSION = "os_version";
    String KEY_MANUFACTURER = "manufacturer";
    String KEY_MODEL = "model";
    String KEY_CLID = "clid";
    String VALUE_ANDROID = "android";

    // Building the URL may block and be interrupted; executeRequest passes the
    // InterruptedException on.
    @NonNull
    Uri getUrl() throws InterruptedException;

    // Goes straight to HttpURLConnection.setRequestMethod; lint limits it to GET or POST.
    @NonNull
    @RequestMethod
    String getMethod();

    @NonNull
    Parser<RESP> getResponseParser();

    @StringDef({METHOD_GET, METHOD_POST})
    @interface RequestMethod {
    }

}
