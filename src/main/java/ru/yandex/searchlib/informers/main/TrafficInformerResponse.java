/*
 * Holds one parsed traffic card whose time-to-live goes to the base response. The constructor
 * copies rate into level and icon into status, and it leaves jamLevel and jamSpeed null. isValid
 * accepts the card only when MainInformers accepts both the rate and the icon.
 */
package ru.yandex.searchlib.informers.main;

/**
 * The traffic card of the home API: the jam level (0..10) with its colour, a description and the
 * map link; the jam figures come only with the detailed card.
 */
public class TrafficInformerResponse extends BaseMainInformerResponse {
    public final int rate;
    public final String icon;
    public final String description;
    public final String url;
    public final Double latitude;
    public final Double longitude;
    final int level;
    final String status;
    final Double jamLevel;
    final Double jamSpeed;

    public TrafficInformerResponse(final int rate,
                                   final String icon,
                                   final String description,
                                   final String url,
                                   final Double latitude,
                                   final Double longitude,
                                   final long ttl) {
        super(ttl);
        this.rate = rate;
        this.icon = icon;
        this.description = description;
        this.url = url;
        this.latitude = latitude;
        this.longitude = longitude;
        this.level = rate;
        this.status = icon;
        this.jamLevel = null;
        this.jamSpeed = null;
    }

    @Override
    public final boolean isValid() {
        // Both checks must pass. For example, a rate that isValidLevel accepts paired with an icon
        // that isValidStatus rejects makes the whole card invalid.
        return MainInformers.isValidLevel(rate) && MainInformers.isValidStatus(icon);
    }
}
