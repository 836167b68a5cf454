/*
 * Holds the gender enum, which maps each gender to its one-letter server code in both directions.
 */
package com.yandex.passport.api;

/**
 * What the account's owner tells about themself.
 */
public interface PassportPersonProfile {

    enum PassportGender {
        MALE("m"), FEMALE("f");

        private final String code;

        PassportGender(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        /**
         * Gives the gender for its server code ("m" or "f"); null for any other code.
         */
        public static PassportGender from(String code) {
            // gender.code is never null, so a null argument matches nothing and yields null
            // without throwing.
            for (PassportGender gender : values()) {
                if (gender.code.equals(code)) {
                    return gender;
                }
            }
            return null;
        }
    }
}
