/*
 * Reports analytics events to YandexMetrica, and passes the data map only when one is given. A
 * private AsyncTask holds a context, an event name and a parameter map. On a background thread it
 * sends them as one form-encoded JSON log to the URL held in string resources.
 */
package ru.yandex.yandexbus.utils.yandex;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.yandex.metrica.YandexMetrica;

import java.util.Map;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.utils.util.HttpUtil;

public class ClickDaemonMetricaWrapper {

  public static void reportEvent(String eventId) {
    reportEvent(eventId, null);
  }


  public static void reportEvent(String eventId, Map<String, Object> data) {
    // A null map selects the one-argument Metrica call, while an empty map is still passed
    // through.
    if (null == data) {
      YandexMetrica.reportEvent(eventId);
    } else {
      YandexMetrica.reportEvent(eventId, data);
    }
  }


  private static class ClickDaemonAsyncTask extends AsyncTask<Void, Void, Void> {
    private final Context context;
    private final String event;
    private final Map<String, Object> params;

    private ClickDaemonAsyncTask(Context context, String event, Map<String, Object> params) {
      this.context = context;
      this.event = event;
      this.params = params;
    }

    @Override
    protected Void doInBackground(Void... voids) {
      final HttpPost request = new HttpPost(context.getString(R.string.click_daemon_url));
      try {
        final JSONObject log = new JSONObject();
        log.put("event.name", event);
        // Params are skipped when null or empty, so the log then holds only event.name; for
        // example, {stop: 5} becomes [{"name":"stop","value":5}].
        if (null != params && params.size() > 0) {
          final JSONArray eventParams = new JSONArray();
          for (final String key : params.keySet()) {
            final JSONObject temp = new JSONObject();
            temp.put("name", key);
            temp.put("value", params.get(key));
            eventParams.put(temp);
          }
          log.put("event.params", eventParams);
        }
        // The whole JSON object is sent as the single form field log, and the entity below encodes
        // it as UTF-8.
        final String logString = "log=" + log.toString();
        Log.i("YBus", "ClickDaemon request " + logString);
        request.setHeader("Content-Type", "application/x-www-form-urlencoded");
        request.setEntity(new StringEntity(logString, "UTF-8"));
        HttpUtil.doEntityRequest(request);
      } catch (final Exception ex) {
        Log.e("YBus", "Error sending data to click daemon", ex);
      }
      return null;
    }
  }
}
