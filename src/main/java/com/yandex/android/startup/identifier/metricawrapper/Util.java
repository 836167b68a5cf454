/*
 * Helpers for the identifier provider: a connectivity check, and a mapping from the library's
 * error reasons to result objects.
 */
package com.yandex.android.startup.identifier.metricawrapper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yandex.android.startup.identifier.StartupClientIdentifierData;
import com.yandex.metrica.IIdentifierCallback;

class Util {
  public static boolean isNetworkAvailable(Context context) {
    ConnectivityManager cm = (ConnectivityManager)
        context.getSystemService(Context.CONNECTIVITY_SERVICE);

    // Without ACCESS_NETWORK_STATE the active network is not queried, and the method reports the
    // network as available.
    boolean networkAccessPermitted =
        context.getPackageManager().
            checkPermission(
                Manifest.permission.ACCESS_NETWORK_STATE,
                context.getPackageName())
            == PackageManager.PERMISSION_GRANTED;

    if (networkAccessPermitted) {
      NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
      // No active network, or one that is not connected, counts as unavailable.
      return activeNetwork != null && activeNetwork.isConnected();
    } else {
      return true;
    }
  }

  public static StartupClientIdentifierData dataFromReason(IIdentifierCallback.Reason reason) {
    int code;
    String message;
    // NETWORK maps to NETWORK_ERROR and INVALID_RESPONSE maps to PARSE_ERROR. Any other reason
    // becomes UNKNOWN_ERROR with the message "Unknown". A null reason throws NullPointerException
    // at the switch.
    switch (reason) {
      case NETWORK:
        code = StartupClientIdentifierDataImpl.NETWORK_ERROR;
        message = "Network error";
        break;
      case INVALID_RESPONSE:
        code = StartupClientIdentifierDataImpl.PARSE_ERROR;
        message = "Parse error";
        break;
      default:
        code = StartupClientIdentifierDataImpl.UNKNOWN_ERROR;
        message = "Unknown";
        break;
    }
    return new StartupClientIdentifierDataImpl(code, message);
  }
}
