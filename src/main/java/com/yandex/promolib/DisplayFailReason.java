package com.yandex.promolib;

/**
 * Why a banner was not shown. Codes: 2 no connection, 3 the session's banner limit is reached,
 * 4 invalid banner data, 5 refused by the host application.
 */
public interface DisplayFailReason {
    int getCode();

    String getMessage();
}
