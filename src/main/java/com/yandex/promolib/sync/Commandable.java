/*
 * Commands get their data through the chainable setCommandData and then run through invokeCommand.
 */
package com.yandex.promolib.sync;

public interface Commandable {
    void invokeCommand();

    Commandable setCommandData(Object bundle);
}
