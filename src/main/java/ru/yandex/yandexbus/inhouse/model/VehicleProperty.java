/*
 * Maps vehicle accessibility and carriage features to the names used for them in metrics.
 */
package ru.yandex.yandexbus.inhouse.model;

public enum VehicleProperty {

    BIKES_ALLOWED(Constants.BIKES_ALLOWED),
    LOW_FLOOR(Constants.LOW_FLOOR),
    WEELCHAIR_ACESSIBLE(Constants.WEELCHAIR_ACESSIBLE);

    public final String metricsName;

    VehicleProperty(String metricsName) {
        this.metricsName = metricsName;
    }

    /**
     * Holds the metric strings, which mix underscores and a hyphen. Reported names use these exact
     * spellings, so editing one changes what metrics receive.
     */
    private static class Constants {
        static final String BIKES_ALLOWED = "bikes_allowed";
        static final String LOW_FLOOR = "low-floor";
        static final String WEELCHAIR_ACESSIBLE = "wheelchair_acessible";
    }
}
