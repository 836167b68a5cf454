/*
 * Public builder that fixes TBuilder, so chained setters return ZenConfigBuilder.
 */
package com.yandex.zenkit.config;

@SuppressWarnings("unused")
public class ZenConfigBuilder extends ZenConfigBuilderBase<ZenConfigBuilder> {
}
