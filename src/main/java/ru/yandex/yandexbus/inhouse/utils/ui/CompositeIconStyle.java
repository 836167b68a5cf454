/*
 * Immutable description of one layer of a composite placemark icon: a StyleName saying which part
 * it is, the image, and the MapKit IconStyle carrying its anchor and z-index. StyleZIndex holds
 * the layer order that IconStyleZIndex copies and that IconDrawer puts on its text labels.
 */
package ru.yandex.yandexbus.inhouse.utils.ui;

import com.yandex.mapkit.map.IconStyle;
import com.yandex.runtime.image.ImageProvider;

/**
 * One named part of a composite placemark icon: its image and map icon style.
 */
public class CompositeIconStyle {

    /**
     * The name of the composite icon's part; getLabel returns its lowercase label.
     */
    public enum StyleName {
        ICON("icon"), ARROW("arrow"), INNER("inner"), TEXT("text");
        private final String label;

        StyleName(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Drawing order of the parts: the inner icon above the icon (or arrow), text above both.
     */
    public enum StyleZIndex {
        /**
         * Values are 1, 2 and 3; MapKit draws a higher zIndex over a lower one, and
         * IconStyleZIndex reads these values, so a change here moves both.
         */
        ICON(1f), ICON_INNER(2f), TEXT(3f);
        public final float zIndex;

        StyleZIndex(float zIndex) {
            this.zIndex = zIndex;
        }
    }

    private final StyleName styleName;
    private final ImageProvider imageProvider;
    private final IconStyle iconStyle;

    /**
     * Nothing is checked; the three values are stored as given, and the getters return them
     * unchanged.
     */
    public CompositeIconStyle(StyleName styleName, ImageProvider imageProvider, IconStyle iconStyle) {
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
