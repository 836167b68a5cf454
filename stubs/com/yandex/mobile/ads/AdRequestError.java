// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): why a request got no ad.
package com.yandex.mobile.ads;

public class AdRequestError {

    /** The code of a request that was served but has no ad to show. */
    public static final int NO_FILL = 4;

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /** The answer to every request of this stand-in. */
    public static AdRequestError noFill(String blockId) {
        return new AdRequestError(NO_FILL, "No ad for block " + blockId);
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "AdRequestError(" + code + ", " + description + ")";
    }
}
