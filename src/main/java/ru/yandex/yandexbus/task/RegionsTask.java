/*
 * Downloads the regions JSON in the background and saves it through SettingsManager, but only when
 * the last request is old or the app version is newer. The file name from SettingsManager is
 * inserted into the regions_url format string.
 */
package ru.yandex.yandexbus.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONObject;

import ru.yandex.yandexbus.BusApplication;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.utils.util.HttpUtil;
import ru.yandex.yandexbus.utils.util.SettingsManager;

public class RegionsTask extends AsyncTask<Void, Void, Void> {

    final Context context;

    public static final String LAST_REQUEST = "regions_last_request_preference";

    private static final long MAX_DIFF = 24 * 60 * 60 * 1000L;

    public RegionsTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... params) {
        final SharedPreferences preferences = BusApplication.getSharedPreferences();

        final long lastVersion = preferences.getLong("ybus_app_version_regions_preference", -1);

        long currentVerison = -1;
        try {
            final PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            currentVerison = pInfo.versionCode;
        } catch(Exception e) {}

        final long last = BusApplication.getSharedPreferences().getLong(LAST_REQUEST, 0);
        // Requests when no time is stored, more than 24 hours (MAX_DIFF = 86,400,000 ms) have
        // passed, no version is stored, or the current versionCode is above the stored one. This
        // task itself writes neither LAST_REQUEST nor the version.
        if(last == 0 || (System.currentTimeMillis() - last) > MAX_DIFF || lastVersion < 0 || currentVerison > lastVersion) {
            final String url = String.format(context.getString(R.string.regions_url), SettingsManager.getRegionsFilename());
            final InputStream httpResponse = HttpUtil.doRequest(url);

            try {
                // The \A delimiter makes next() return the whole stream as one string. An empty
                // body fails the JSON check, so nothing is saved.
                Scanner s = new Scanner(httpResponse).useDelimiter("\\A");
                final String jsonString = s.hasNext() ? s.next() : "";
                // throws on malformed JSON so that nothing is saved
                new JSONObject(jsonString);
                SettingsManager.saveRegions(jsonString);
            } catch(Exception e) {}
        }

        return null;
    }
}
