/*
 * Re-exports resource ids of the common module's R as constants in nested holders by resource
 * type, so other code refers to these resources through one fixed class. Each constant holds the
 * same int as its R field under the same name, except trends_url. None of the holders can be
 * instantiated.
 */
package ru.yandex.searchlib.resources;

import ru.yandex.searchlib.common.R;

/**
 * The resources of the bar, by the names under which its renderers know them.
 */
public final class LibResources {

    private LibResources() {
    }

    /**
     * The color of the bar's text.
     */
    public static final class Colors {
        public static final int searchlib_bar_text = R.color.searchlib_bar_text;

        private Colors() {
        }
    }

    /**
     * The trend arrows up and down, and the four traffic semaphore images: gray, green, yellow and
     * red.
     */
    public static final class Drawables {
        public static final int searchlib_ic_trend_down = R.drawable.searchlib_ic_trend_down;
        public static final int searchlib_ic_trend_up = R.drawable.searchlib_ic_trend_up;
        public static final int searchlib_traffic_gray = R.drawable.searchlib_traffic_gray;
        public static final int searchlib_traffic_green = R.drawable.searchlib_traffic_green;
        public static final int searchlib_traffic_red = R.drawable.searchlib_traffic_red;
        public static final int searchlib_traffic_yellow = R.drawable.searchlib_traffic_yellow;

        private Drawables() {
        }
    }

    /**
     * View ids in the bar's layouts. Rates have two currencies, each with a currency, value and
     * trend view, plus a divider. Traffic has a description, semaphore, value and right divider.
     * Weather has a description, icon and value. There are also the trend query and a text view.
     */
    public static final class Ids {
        public static final int yandex_bar_rates_divider = R.id.yandex_bar_rates_divider;
        public static final int yandex_bar_rates_first_currency = R.id.yandex_bar_rates_first_currency;
        public static final int yandex_bar_rates_first_trend = R.id.yandex_bar_rates_first_trend;
        public static final int yandex_bar_rates_first_value = R.id.yandex_bar_rates_first_value;
        public static final int yandex_bar_rates_second_currency = R.id.yandex_bar_rates_second_currency;
        public static final int yandex_bar_rates_second_trend = R.id.yandex_bar_rates_second_trend;
        public static final int yandex_bar_rates_second_value = R.id.yandex_bar_rates_second_value;
        public static final int yandex_bar_traffic_description = R.id.yandex_bar_traffic_description;
        public static final int yandex_bar_traffic_right_divider = R.id.yandex_bar_traffic_right_divider;
        public static final int yandex_bar_traffic_semaphore = R.id.yandex_bar_traffic_semaphore;
        public static final int yandex_bar_traffic_value = R.id.yandex_bar_traffic_value;
        public static final int yandex_bar_trend_query = R.id.yandex_bar_trend_query;
        public static final int yandex_bar_weather_description = R.id.yandex_bar_weather_description;
        public static final int yandex_bar_weather_icon = R.id.yandex_bar_weather_icon;
        public static final int yandex_bar_weather_value = R.id.yandex_bar_weather_value;
        public static final int yandex_text = R.id.yandex_text;

        private Ids() {
        }
    }

    /**
     * The format masks for a currency rate and a temperature, a separate string for zero
     * temperature, and the trends URL.
     */
    public static final class Strings {
        public static final int searchlib_rates_currency_mask = R.string.searchlib_rates_currency_mask;
        public static final int searchlib_weather_temperature_mask = R.string.searchlib_weather_temperature_mask;
        public static final int searchlib_weather_temperature_zero = R.string.searchlib_weather_temperature_zero;
        /**
         * The one constant whose name differs from its R field, searchlib_trends_url.
         */
        public static final int trends_url = R.string.searchlib_trends_url;

        private Strings() {
        }
    }
}
