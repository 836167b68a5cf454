package com.yandex.promolib;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.yandex.promolib.contentprovider.YPLContentProvider;
import com.yandex.promolib.service.YPLCommandsService;
import com.yandex.promolib.service.YPLService;
import com.yandex.promolib.utils.Utils;

/**
 * Checks that the host's manifest declares the library's components: the promo service, the
 * commands service and the content provider under the authority "<package>.YPLContentProvider".
 * A missing one throws in a debuggable application and is logged otherwise.
 */
class IntegrationValidator {

    void validate(final Context context) {
        final PackageManager pm = context.getPackageManager();
        String missing = null;
        try {
            pm.getServiceInfo(new ComponentName(context, YPLService.class), 0);
            pm.getServiceInfo(new ComponentName(context, YPLCommandsService.class), 0);
        } catch (PackageManager.NameNotFoundException e) {
            missing = e.getMessage();
        }
        if (missing == null && pm.resolveContentProvider(
                context.getPackageName() + "." + YPLContentProvider.PROVIDER_NAME, 0) == null) {
            missing = YPLContentProvider.class.getName();
        }

        if (missing != null) {
            final String message = "Promolib component is not declared in AndroidManifest.xml: " + missing;
            if (Utils.isAppInDebugMode(context)) {
                throw new IllegalStateException(message);
            }
            Log.w("promolib.YPL_LOG_TAG", message);
        }
    }
}
