/*
 * Fetches one resource with HTTP GET and retries on failure. runTask calls prepareTask, then
 * requests getUrl with 15-second connect and read timeouts. The user agent is built from the
 * library version, the device name and the Android release. Each attempt stores the status code
 * and, on 200, the body, then asks finishTask whether it succeeded. Between failed attempts the
 * loop waits on the shared configuration's monitor, so kill on the owning task can wake it early.
 */
package com.yandex.promolib.tasks;

import android.os.Build;

import com.yandex.promolib.service.BoundItem;

import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public abstract class BasePokeNetworkSubTask extends BaseNetworkSubTask {
  private static final String TAG = BasePokeNetworkSubTask.class.getSimpleName();

  private static final String USER_AGENT_FORMAT = "com.yandex.mobile.promolib.sdk/%s (%s; Android %s)";


  public BasePokeNetworkSubTask(SubTaskConfiguration stc, BoundItem service) {
    super(stc, service);
  }

  private String getLibraryVersion() {
    return String.format(Locale.US, "%s.%s.%d", Integer.valueOf(1), Integer.valueOf(61), Integer.valueOf(1));
  }

  private String getUserAgent() {
    String libV = getLibraryVersion();
    String deviceM = Build.DEVICE;
    String androidV = Build.VERSION.RELEASE;
    return String.format(Locale.US, USER_AGENT_FORMAT, libV, deviceM, androidV);
  }

  @Override
  public boolean runTask() {
    // A cancelled task, or a prepareTask that fails, returns before any request is made.
    if (isCancelled() || !prepareTask()) return false;

    boolean failed;

    int attempt = 0;
    do {
      if (isCancelled()) return false;

      ++attempt;

      failed = true;
      try {
        HttpRequestBase requester = new HttpGet(getUrl().toString());

        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, 15 * 1000);
        HttpConnectionParams.setSoTimeout(params, 15 * 1000);

        HttpClient httpClient = new DefaultHttpClient(params);

        HttpProtocolParams.setUserAgent(httpClient.getParams(), getUserAgent());

        HttpResponse httpResponse = httpClient.execute(requester);
        int httpResponseCode = httpResponse.getStatusLine().getStatusCode();
        setHttpResponseCode(httpResponseCode);
        // A 404 stops retrying at once with failed still true, so runTask returns false.
        if (HttpStatus.SC_NOT_FOUND == httpResponseCode) {
          break;
        }
        if (HttpStatus.SC_OK == httpResponseCode) {
          setHttpResponseData(EntityUtils.toByteArray(httpResponse.getEntity()));
        }

        // Any exception above, including a timeout, skips this line and leaves failed true, so the
        // attempt counts as failed.
        failed = !finishTask();
      } catch (Exception ex) {
      }

      if (isCancelled()) break;
      // On success, continue jumps to the loop condition, which is then false, and the loop ends.
      if (!failed) continue;
      try {
        synchronized (mSubTaskConfiguration.mSync) {
          // Trace: attempts 1 and 2 wait 3 s, attempt 3 waits 10 s, and a failed attempt 4 breaks
          // here, so at most four requests are made.
          if (attempt > 3) break;

          // every third attempt waits longer
          if (0 == attempt % 3) {
            mSubTaskConfiguration.mSync.wait(10 * 1000);
          } else {
            mSubTaskConfiguration.mSync.wait(3 * 1000);
          }
        }
      } catch (InterruptedException ex) {
      }
    } while (failed);

    // A cancellation after a failed attempt also exits with failed true and returns false.
    return !failed;
  }

}
