/*
 * Extension hook taking a UserInfoRepo whose base implementation does nothing.
 */
package ru.yandex.yandexbus.inhouse.service.award;

public class AwardDevInstrumentation {

    protected AwardDevInstrumentation() {
    }

    protected void onUserInfoUpdated(UserInfoRepo userInfoRepo) {
        // default no-op
    }
}
