/*
 * Fixes the two writable cell names as constants. ALL_CELLS comes from Arrays.asList and is
 * fixed-size, so adding or removing throws.
 */
package com.yandex.passport.api;

import java.util.Arrays;
import java.util.List;

/**
 * Names of the cells of an account's stash that an application may write.
 */
public interface PassportStashCell {

    String DISK_PIN_CODE = "disk_pin_code";

    String MAIL_PIN_CODE = "mail_pin_code";

    List<String> ALL_CELLS = Arrays.asList(DISK_PIN_CODE, MAIL_PIN_CODE);
}
