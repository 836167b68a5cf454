/*
 * Base for identifier providers that routes both request entry points to the subclass's
 * fetchIdentifiers. The Future it returns is dropped, so the caller of these entry points gets
 * results only through the callback.
 */
package com.yandex.android.startup.identifier.metricawrapper;

import android.content.Context;

import com.yandex.android.startup.identifier.IdentifierProvider;
import com.yandex.android.startup.identifier.StartupClientIdentifierData;
import com.yandex.android.startup.identifier.StartupClientIdentifierDataCallback;
import com.yandex.android.startup.identifier.StartupClientIdentifierProvider;

import java.util.concurrent.Future;

abstract class AbstractStartupClientIdentifierProvider implements IdentifierProvider,
    StartupClientIdentifierProvider {

  protected abstract Future<StartupClientIdentifierData> fetchIdentifiers(
      Context context, StartupClientIdentifierDataCallback callback);

  public void requestIdentifiers(Context context, StartupClientIdentifierDataCallback callback) {
    fetchIdentifiers(context, callback);
  }

  /**
   * The provider's request as the interface names it.
   */
  @Override
  public void a(Context context, StartupClientIdentifierDataCallback callback) {
    // Going through requestIdentifiers means a subclass that overrides it also changes this path.
    requestIdentifiers(context, callback);
  }
}
