// Stand-in of the Uber SDK's Android part (not served): RideParameters, the pickup and drop-off of
// a ride as deeplink query parameters.
package com.uber.sdk.android.rides;

import android.net.Uri;

public class RideParameters {

    final Uri.Builder query;

    RideParameters(Uri.Builder query) {
        this.query = query;
    }

    public static class Builder {
        private final Uri.Builder query = new Uri.Builder();
        private boolean hasPickup;

        public Builder setPickupLocation(double latitude, double longitude, String nickname, String address) {
            hasPickup = true;
            return location("pickup", latitude, longitude, nickname, address);
        }

        public Builder setDropoffLocation(double latitude, double longitude, String nickname, String address) {
            return location("dropoff", latitude, longitude, nickname, address);
        }

        private Builder location(String name, double latitude, double longitude, String nickname, String address) {
            query.appendQueryParameter(name + "[latitude]", String.valueOf(latitude))
                    .appendQueryParameter(name + "[longitude]", String.valueOf(longitude));
            if (nickname != null) {
                query.appendQueryParameter(name + "[nickname]", nickname);
            }
            if (address != null) {
                query.appendQueryParameter(name + "[formatted_address]", address);
            }
            return this;
        }

        public RideParameters build() {
            if (!hasPickup) {
                query.appendQueryParameter("pickup", "my_location");
            }
            return new RideParameters(query);
        }
    }
}
