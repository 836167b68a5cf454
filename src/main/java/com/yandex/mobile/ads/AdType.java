package com.yandex.mobile.ads;

/**
 * <p>Creative type of an ad.</p>
 */
public enum AdType {

    /**
     * <p>Banner ad.</p>
     */
    BANNER("banner"),
    /**
     * <p>Interstitial ad.</p>
     */
    INTERSTITIAL("interstitial"),
    /**
     * <p>Rewarded ad.</p>
     */
    REWARDED("rewarded"),
    /**
     * <p>Native ad.</p>
     */
    NATIVE("native"),
    /**
     * <p>Vast ad.</p>
     */
    VASTVIDEO("vastvideo");

    private final String typeName;

    /**
     * Constructs a new instance of {@code AdType}.
     *
     * @param typeName type of ad
     */
    private AdType(String typeName) {
        this.typeName = typeName;
    }

    /**
     *
     * @return name of type
     */
    public final String getTypeName() {
        return this.typeName;
    }

    /**
     * Matching is case-sensitive on the type name, and an unknown or null name returns null.
     */
    public static AdType getAdTypeByValue(String type) {
        for (AdType adType : values()) {
            if (adType.typeName.equals(type)) {
                return adType;
            }
        }
        return null;
    }
}
