/*
 * Background task that refreshes the stored regions JSON. doInBackground reads two preferences and
 * the app's version code, and downloads from the regions URL when a refresh is due. The body is
 * saved only if it parses as a JSON object. Every failure is swallowed, so the task returns null
 * whether or not anything was saved.
 */
package ru.yandex.yandexbus.inhouse.task;

import android.content.Context;
import android.os.AsyncTask;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONObject;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.utils.util.HttpUtil;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;

public class RegionsTask extends AsyncTask<Void, Void, Void> {

    final Context context;


    public RegionsTask(Context context) {
        this.context = context;
    }


    @Override
    protected Void doInBackground(Void... params) {
        // A missing preference yields -1, which alone forces a download below.
        long errorDate = BusApplication.getPreferences()
                .getLong("ybus_app_version_regions_preference", -1);
        long appV = -1;

        try {
            // If the package lookup throws, appV stays -1.
            appV = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception ignored) {
        }
        long lastRequestTime = BusApplication.getPreferences()
                .getLong("regions_last_request_preference", 0L);

        // Download when there was no earlier request, when the last one is older than 86,400,000
        // ms (24 hours), when no version is stored, or when the installed version code is higher
        // than the stored one. For example, stored 100 and installed 101 means download.
        if (lastRequestTime == 0 || System.currentTimeMillis() - lastRequestTime > 24 * 60 * 60 * 1000L || errorDate < 0 || appV > errorDate) {
            InputStream regionsStream = HttpUtil.loadByUrl(context.getString(R.string.url_regions));

            try {
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // stream as one token. A null stream throws here and is caught below.
                Scanner scanner = new Scanner(regionsStream).useDelimiter("\\A");
                String json = scanner.hasNext() ? scanner.next() : "";

                // throws on malformed data, so only valid JSON gets saved
                new JSONObject(json);

                SettingsManager.saveRegions(context, json);
            } catch (Exception ignored) {
            }

        }
        return null;
    }

}
