/*
 * Requests startup identifiers from the Metrica library and delivers the result to both a Future
 * and an optional callback. Each request wraps the two in an adapter that the library calls back.
 * The provider keeps each adapter in a list until it finishes and removes itself. A delayed check
 * on the shared background handler ends the request early with a network error if no result has
 * arrived and the device has no connectivity. After that, the adapter's finished flag, guarded by
 * its lock, makes it ignore any later library reply.
 */
package com.yandex.android.startup.identifier.metricawrapper;

import android.content.Context;

import com.yandex.android.startup.identifier.StartupClientIdentifierData;
import com.yandex.android.startup.identifier.StartupClientIdentifierDataCallback;
import com.yandex.metrica.IIdentifierCallback;
import com.yandex.metrica.YandexMetricaInternal;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

/**
 * Provider of startup client identifiers. Internally uses Yandex Metrica library.
 */
public class MetricaStartupClientIdentifierProvider extends AbstractStartupClientIdentifierProvider {

  /**
   * Strong references to pending adapters; a copy-on-write list lets adapters add and remove
   * themselves from different threads without an outside lock.
   */
  private List<MetricaIdentifierCallbackAdapter> adapters = new CopyOnWriteArrayList<MetricaIdentifierCallbackAdapter>();

  protected MetricaStartupClientIdentifierProvider() {}

  public MetricaStartupClientIdentifierProvider(Context context) {
    // Only this constructor initializes the library; the protected one leaves that out.
    YandexMetricaInternal.initialize(context);
  }

  @Override
  public final Future<StartupClientIdentifierData> fetchIdentifiers(
      final android.content.Context context, final StartupClientIdentifierDataCallback callback) {
    final StartupClientIdentifiersFuture future = new StartupClientIdentifiersFuture();
    final MetricaIdentifierCallbackAdapter callbackAdapter = new MetricaIdentifierCallbackAdapter(
        future, callback, this);
    // The adapter's constructor has already added it to adapters, so it stays reachable before the
    // library holds it.
    YandexMetricaInternal.requestStartupIdentifiers(context, callbackAdapter);

    /**
     * If there is no connectivity and no result yet, finish the request with a network error.
     */
    HandlerFactory.getHandler().postDelayed(new Runnable() {
      @Override
      public void run() {
        // Runs 50 ms after the request. If a result exists or the network is available, it does
        // nothing and the request keeps waiting for the library. Util.isNetworkAvailable returns
        // true when the app lacks ACCESS_NETWORK_STATE, so in that case this branch is never
        // taken.
        if (!future.isDone() && !Util.isNetworkAvailable(context)) {
          synchronized (callbackAdapter.lock) {
            // Setting finished before delivering makes onReceive and onRequestError ignore a reply
            // that arrives later.
            callbackAdapter.finished = true;
          }
          callbackAdapter.unregister();
          StartupClientIdentifierDataImpl data = new StartupClientIdentifierDataImpl(
              StartupClientIdentifierDataImpl.NETWORK_ERROR, "Network error");
          future.onIdentifiersReceived(data);
          if (callback != null) {
            callback.onIdentifiersReceived(data);
          }
        }
      }
    }, 50);

    return future;
  }

  static class MetricaIdentifierCallbackAdapter implements IIdentifierCallback {

    private StartupClientIdentifiersFuture future;
    private StartupClientIdentifierDataCallback callback;
    /**
     * Held weakly so the adapter does not keep the provider alive; once the provider is collected,
     * unregister does nothing.
     */
    private WeakReference<MetricaStartupClientIdentifierProvider> providerRef;
    boolean finished;
    final Object lock = new Object();

    public MetricaIdentifierCallbackAdapter(
        StartupClientIdentifiersFuture future,
        StartupClientIdentifierDataCallback callback,
        MetricaStartupClientIdentifierProvider provider) {
      this.future = future;
      this.callback = callback;
      this.finished = false;
      this.providerRef = new WeakReference<MetricaStartupClientIdentifierProvider>(provider);

      // Ties its lifecycle to the provider by keeping strong reference
      // in the provider's list of callback adapters.
      provider.adapters.add(this);
    }

    @Override
    public void onReceive(Map<String, String> identifiers) {
      if (!isFinished()) {
        // A key missing from the library's map yields null for that identifier in the delivered
        // data.
        String deviceId =
            identifiers.get("yandex_mobile_metrica_device_id");
        String uuid = identifiers.get("yandex_mobile_metrica_uuid");
        StartupClientIdentifierData data = new StartupClientIdentifierDataImpl(deviceId, uuid);
        future.onIdentifiersReceived(data);
        if (callback != null) {
          callback.onIdentifiersReceived(data);
        }
        unregister();
      }
    }

    @Override
    public void onRequestError(Reason reason) {
      if (!isFinished()) {
        StartupClientIdentifierData data = Util.dataFromReason(reason);
        future.onIdentifiersReceived(data);
        if (callback != null) {
          callback.onIdentifiersReceived(data);
        }
        unregister();
      }
    }

    /** Removes reference to this adapter from the provider's list of callback adapters */
    final void unregister() {
      MetricaStartupClientIdentifierProvider provider = providerRef.get();
      if (provider != null) {
        provider.adapters.remove(this);
      }
    }

    private boolean isFinished() {
      synchronized (lock) {
        return finished;
      }
    }
  }
}
