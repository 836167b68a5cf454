/*
 * Throws an Error rather than an Exception, so catch (Exception) does not stop it, carrying the
 * message whenever the object is null.
 */
package ru.yandex.searchlib.util;

public class Assert {

    public static void assertNotNull(final String message,
                                     final Object obj) {
        if (obj == null) {
            throw new Error(message);
        }
    }

}
