/*
 * Pairs the chosen account with a flag asking for a confirmation dialog.
 */
package com.yandex.passport.api;

/**
 * The account that an automatic login chose, and whether the user still has to confirm it.
 */
public interface PassportAutoLoginResult {

    PassportAccount getAccount();

    boolean isShowDialogRequired();
}
