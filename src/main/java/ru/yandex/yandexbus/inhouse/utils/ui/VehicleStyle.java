/*
 * Holds one named pairing of an image provider and an icon style. The fields are set only by the
 * constructor and read through getters, though code in the same package can reach them directly.
 */
package ru.yandex.yandexbus.inhouse.utils.ui;

import com.yandex.mapkit.map.IconStyle;
import com.yandex.runtime.image.ImageProvider;

public class VehicleStyle {

    public static enum StyleName {
        /**
         * Each constant carries a lowercase label, returned by getLabel.
         */
        ARROW("arrow"), INNER("inner"), NAME("name");
        private final String label;

        StyleName(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    StyleName styleName;

    ImageProvider imageProvider;

    IconStyle iconStyle;

    public VehicleStyle(StyleName styleName, ImageProvider imageProvider, IconStyle iconStyle) {
        this.styleName = styleName;
        this.imageProvider = imageProvider;
        this.iconStyle = iconStyle;
    }

    public StyleName getStyleName() {
        return styleName;
    }

    public ImageProvider getImageProvider() {
        return imageProvider;
    }

    public IconStyle getIconStyle() {
        return iconStyle;
    }
}
