// Stand-in of AppMetrica Push's internals: the source of the pictures of push notifications, which
// it downloads.
package com.yandex.metrica.push.impl;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class bd {

    /** The bytes at {@code url}, or null when they can't be had. */
    public byte[] a(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
