/*
 * Returns its argument unchanged, so decode is an identity function and null in gives null out.
 */
package com.yandex.auth.ob;

/**
 * Reads the client ids and secrets of a config. They are kept as the client app gives them: this
 * project decodes no hidden values, so an encoded value reaches the server as it is.
 */
public class ValueDecoder {
    public static String decode(String value) {
        return value;
    }
}
