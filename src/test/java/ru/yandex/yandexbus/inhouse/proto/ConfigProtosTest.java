/*
 * Serializes a Config whose Transport.config extension holds a masstransit URL and parses it back
 * with a registry that knows that extension, checking the URL survives. Without the registry
 * protobuf would leave the extension as an unknown field, and getMasstransitUrl would return the
 * empty default.
 */
package ru.yandex.yandexbus.inhouse.proto;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.ExtensionRegistry;

import org.junit.Test;

/** The remote config as the app reads it: protoc's ConfigProtos carrying the given Transport.config extension. */
public class ConfigProtosTest {
    @Test
    public void configRoundTripsWithTransportExtension() throws Exception {
        byte[] bytes = ConfigProtos.Config.newBuilder()
                .setExtension(Transport.config, Transport.Config.newBuilder().setMasstransitUrl("http://localhost/masstransit").build())
                .build().toByteArray();
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(Transport.config);
        ConfigProtos.Config parsed = ConfigProtos.Config.parseFrom(bytes, registry);
        assertEquals("http://localhost/masstransit", parsed.getExtension(Transport.config).getMasstransitUrl());
    }
}
