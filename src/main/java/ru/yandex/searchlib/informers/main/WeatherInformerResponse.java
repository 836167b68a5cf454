/*
 * Holds a parsed weather informer: temperature, icon code and the URL derived from it, condition,
 * description, feels-like value and TTL. It counts as valid only when the temperature text is
 * non-empty and an icon URL could be built.
 */
package ru.yandex.searchlib.informers.main;

public class WeatherInformerResponse extends BaseMainInformerResponse {
    public final Temperature temperature;
    /**
     * Code of the weather icon
     */
    public final String iconCode;
    final String iconUrl;
    public final String condition;
    /**
     * Human-readable description
     */
    public final String description;

    public final Integer feelsLike;

    public WeatherInformerResponse(Temperature temperature,
                                   String iconCode,
                                   String condition,
                                   String description,
                                   Integer feelsLike,
                                   long ttl) {
        super(ttl);
        this.temperature = temperature;
        this.iconCode = iconCode;
        this.condition = condition;
        this.description = description;
        this.feelsLike = feelsLike;
        // The URL is derived once from the code. A null or empty code leaves iconUrl null, and
        // that makes isValid return false.
        this.iconUrl = WeatherIconMapper.getIconUrl(this.iconCode);
    }

    @Override
    public final boolean isValid() {
        // temperature must be non-null. Temperature already turns a null text into an empty
        // string, so this single comparison covers both cases.
        return !"".equals(temperature.text) && iconUrl != null;
    }

    public static class Temperature {
        public final Integer value;
        public final String text;

        public Temperature(Integer value, String text) {
            this.value = value;
            this.text = (null == text) ? "" : text;
        }
    }
}
