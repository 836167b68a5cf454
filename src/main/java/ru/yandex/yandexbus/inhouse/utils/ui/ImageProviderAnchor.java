/*
 * Holds a map icon image together with its anchor point so both travel as one value; getters
 * expose them and there are no setters.
 */
package ru.yandex.yandexbus.inhouse.utils.ui;

import android.graphics.PointF;

import com.yandex.runtime.image.ImageProvider;

public class ImageProviderAnchor {

    ImageProvider imageProvider;

    PointF anchor;

    public ImageProviderAnchor(ImageProvider imageProvider, PointF anchor) {
        this.imageProvider = imageProvider;
        this.anchor = anchor;
    }

    public ImageProvider getImageProvider() {
        return imageProvider;
    }

    public PointF getAnchor() {
        return anchor;
    }

}
