/*
 * Builds queries naming which user-info record ids to fetch. The private constructor passes the
 * ids as a list to DataSyncQuery, and the static factories cover all three ids or a single one.
 */
package ru.yandex.yandexbus.inhouse.datasync.userinfo;

import android.support.annotation.NonNull;

import java.util.Arrays;

import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncQuery;

public class UserInfoPropertyQuery extends DataSyncQuery<UserInfoProperty> {

    private UserInfoPropertyQuery(@NonNull String... listIds) {
        super(Arrays.asList(listIds));
    }

    /**
     * Lists each id the binding's createModel recognizes, so one query loads awards, cards and
     * distance together.
     */
    public static UserInfoPropertyQuery forAll() {
        return new UserInfoPropertyQuery(
                "unlocked_achievement_ids",
                "opened_card_types",
                "guidance_mode_distance"
        );
    }

    public static UserInfoPropertyQuery forAwards() {
        return new UserInfoPropertyQuery("unlocked_achievement_ids");
    }

    public static UserInfoPropertyQuery forCards() {
        return new UserInfoPropertyQuery("opened_card_types");
    }

    public static UserInfoPropertyQuery forDistance() {
        return new UserInfoPropertyQuery("guidance_mode_distance");
    }
}
