// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): the texts and images of a native ad.
package com.yandex.mobile.ads.nativeads;

import java.util.Objects;

public class NativeAdAssets {

    String title;
    String body;
    NativeAdImage image;

    NativeAdAssets() {
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public NativeAdImage getImage() {
        return image;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NativeAdAssets that = (NativeAdAssets) o;
        return Objects.equals(title, that.title) && Objects.equals(body, that.body) && Objects.equals(image, that.image);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, body, image);
    }
}
