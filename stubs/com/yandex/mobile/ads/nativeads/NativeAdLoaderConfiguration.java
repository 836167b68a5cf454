// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): the settings of a native ad loader.
package com.yandex.mobile.ads.nativeads;

public final class NativeAdLoaderConfiguration {

    private final String blockId;

    NativeAdLoaderConfiguration(String blockId) {
        this.blockId = blockId;
    }

    public String getBlockId() {
        return blockId;
    }

    public static final class Builder {
        private final String blockId;

        public Builder(String blockId, boolean loadImagesAutomatically) {
            // This stub ignores the flag, which in the SDK makes images load automatically.
            this.blockId = blockId;
        }

        /** The stand-in loads no images, so their sizes change nothing. */
        public Builder setImageSizes(String... sizes) {
            return this;
        }

        public NativeAdLoaderConfiguration build() {
            return new NativeAdLoaderConfiguration(blockId);
        }
    }
}
