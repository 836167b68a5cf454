/*
 * Each getter answers on its own; null stands for an id that is not known, as NONE returns for
 * both.
 */
package com.yandex.suggest;

/**
 * The signed-in user's ids that a suggest session's state takes on: the passport uid and the
 * Yandex cookie. NONE knows no user, so the session keeps the ids its state was given.
 */
public interface IdentityProvider {

    IdentityProvider NONE = new IdentityProvider() {
        @Override
        public String getPuid() {
            return null;
        }

        @Override
        public String getYandexUid() {
            return null;
        }
    };

    String getPuid();

    String getYandexUid();
}
