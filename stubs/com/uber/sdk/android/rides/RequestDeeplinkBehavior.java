// Stand-in of the Uber SDK's Android part (not served): asks for a ride through the Uber app's
// deeplink, or through the mobile site when the app is missing.
package com.uber.sdk.android.rides;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.uber.sdk.android.core.utils.PackageManagers;
import com.uber.sdk.core.client.SessionConfiguration;

public class RequestDeeplinkBehavior implements RideRequestBehavior {

    private final SessionConfiguration configuration;

    public RequestDeeplinkBehavior(SessionConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public void requestRide(Context context, RideParameters parameters) {
        String query = parameters.query.build().getEncodedQuery();
        String base = PackageManagers.isPackageAvailable(context, "com.ubercab") ? "uber://?" : "https://m.uber.com/ul/?";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(base + "client_id="
                + Uri.encode(configuration.getClientId()) + "&action=setPickup&" + query));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
