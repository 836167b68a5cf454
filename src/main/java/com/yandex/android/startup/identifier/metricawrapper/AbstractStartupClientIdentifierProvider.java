package com.yandex.android.startup.identifier.metricawrapper;

import android.content.Context;

import com.yandex.android.startup.identifier.IdentifierProvider;
import com.yandex.android.startup.identifier.StartupClientIdentifierData;
import com.yandex.android.startup.identifier.StartupClientIdentifierDataCallback;

import java.util.concurrent.Future;

/**
 * Subclasses do the actual request. requestIdentifiers discards the returned Future, so callers
 * relying on it get their result only through the callback.
 */
abstract class AbstractStartupClientIdentifierProvider implements IdentifierProvider {

  protected abstract Future<StartupClientIdentifierData> fetchIdentifiers(
      Context context, StartupClientIdentifierDataCallback callback);

  public void requestIdentifiers(Context context, StartupClientIdentifierDataCallback callback) {
    fetchIdentifiers(context, callback);
  }
}
