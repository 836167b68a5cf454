/*
 * Defines the fixed set of achievements the app can award. Each entry carries a string key, a
 * sequence number and four Android resource ids: an unlocked icon, a locked icon, a title and a
 * description. Screens read these public fields to draw a badge and its text.
 * ChosenAppResultReceiver resolves an entry with valueOf, which matches the constant name (for
 * example OUR_MAN) rather than the key (for example "our_man").
 */
package ru.yandex.yandexbus.inhouse.account.achievements;

import ru.yandex.yandexbus.R;

public enum Achievement {
    /**
     * Arguments follow constructor order: key, number, icon, locked icon, title, description.
     * Numbers run 1 to 19 in declaration order, but the drawable indices do not, e.g. NAVIGATOR
     * (number 2) uses award_6. Distance entries carry the kilometre figure in their key and string
     * names, e.g. AROUND_THE_WORLD uses "distance_40075_km".
     */
    OUR_MAN("our_man", 1,
            R.drawable.award_1,
            R.drawable.award_1_locked,
            R.string.award_our_man,
            R.string.award_our_man_description
    ), NAVIGATOR("navigator", 2,
            R.drawable.award_6,
            R.drawable.award_6_locked,
            R.string.award_navigator,
            R.string.award_navigator_description
    ), EARLY_BIRD("early_bird", 3,
            R.drawable.award_2,
            R.drawable.award_2_locked,
            R.string.award_early_bird,
            R.string.award_early_bird_description
    ), CITY_OWL("city_owl", 4,
            R.drawable.award_5,
            R.drawable.award_5_locked,
            R.string.award_city_owl,
            R.string.award_city_owl_description
    ), SKY_VOICE("sky_voice", 5,
            R.drawable.award_7,
            R.drawable.award_7_locked,
            R.string.award_sky_voice,
            R.string.award_sky_voice_description
    ), FIRST_WORD("first_word", 6,
            R.drawable.award_3,
            R.drawable.award_3_locked,
            R.string.award_first_word,
            R.string.award_first_word_description
    ), TRANSPORT_MASTER("master_of_transport", 7,
            R.drawable.award_10,
            R.drawable.award_10_locked,
            R.string.award_master_of_transport,
            R.string.award_master_of_transport_description
    ), SEARCH_NINJA("search_ninja", 8,
            R.drawable.award_4,
            R.drawable.award_4_locked,
            R.string.award_search_ninja,
            R.string.award_search_ninja_description
    ), MOSCOW("moscow", 9,
            R.drawable.award_8,
            R.drawable.award_8_locked,
            R.string.award_moscow,
            R.string.award_moscow_description
    ), PETERSBURG("st_petersburg", 10,
            R.drawable.award_9,
            R.drawable.award_9_locked,
            R.string.award_st_petersburg,
            R.string.award_st_petersburg_description
    ), KIEV("kiev", 11,
            R.drawable.award_19,
            R.drawable.award_19_locked,
            R.string.award_kiev,
            R.string.award_kiev_description
    ), METROPOLITAN_LINE("distance_4_km", 12,
            R.drawable.award_11,
            R.drawable.award_11_locked,
            R.string.award_distance_4_km,
            R.string.award_distance_4_km_description
    ), LA_MANSE_TUNNEL("distance_51_km", 13,
            R.drawable.award_12,
            R.drawable.award_12_locked,
            R.string.award_distance_51_km,
            R.string.award_distance_51_km_description
    ), BELGIUM_RIVER_TRAM("distance_67_km", 14,
            R.drawable.award_13,
            R.drawable.award_13_locked,
            R.string.award_distance_67_km,
            R.string.award_distance_67_km_description
    ), DANIAN_VIADUCT("distance_165_km", 15,
            R.drawable.award_16,
            R.drawable.award_16_locked,
            R.string.award_distance_165_km,
            R.string.award_distance_165_km_description
    ), IRONMAN("distance_226_km", 16,
            R.drawable.award_17,
            R.drawable.award_17_locked,
            R.string.award_distance_226_km,
            R.string.award_distance_226_km_description
    ), LIKE_GAGARIN("distance_327_km", 17,
            R.drawable.award_18,
            R.drawable.award_18_locked,
            R.string.award_distance_327_km,
            R.string.award_distance_327_km_description
    ), TOUR_DE_FRANCE("distance_5745_km", 18,
            R.drawable.award_14,
            R.drawable.award_14_locked,
            R.string.award_distance_5745_km,
            R.string.award_distance_5745_km_description
    ), AROUND_THE_WORLD("distance_40075_km", 19,
            R.drawable.award_15,
            R.drawable.award_15_locked,
            R.string.award_distance_40075_km,
            R.string.award_distance_40075_km_description
    );

    /**
     * The key differs from the constant name, e.g. TRANSPORT_MASTER has "master_of_transport" and
     * PETERSBURG has "st_petersburg", so string lookups must match on this field, not on name().
     */
    public final String key;
    /**
     * Unique across constants and equal to ordinal() + 1 as long as the declaration order stays as
     * it is.
     */
    private final int number;
    public final int iconRes;
    /**
     * Package-private, unlike the other resource fields, so only classes in this package can read
     * the locked icon.
     */
    final int lockedIconRes;
    public final int titleRes;
    public final int descriptionRes;

    Achievement(String key, int number, int iconRes, int lockedIconRes, int titleRes, int descriptionRes) {
        this.key = key;
        this.number = number;
        this.iconRes = iconRes;
        this.lockedIconRes = lockedIconRes;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }

    /**
     * Returns the 1-based sequence number passed at declaration.
     */
    public final int getNumber() {
        return number;
    }
}
