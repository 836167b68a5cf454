// Stand-in of the map SDK (MapKit): a point object with an icon.
package com.yandex.mapkit.map;

import android.graphics.PointF;
import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.AnimatedImageProvider;
import com.yandex.runtime.image.ImageProvider;

public class PlacemarkMapObject extends MapObject {
    private Point geometry;
    private float direction, opacity = 1;
    private ImageProvider icon;
    private IconStyle iconStyle = new IconStyle();
    private CompositeIcon compositeIcon;
    private AnimatedIcon animatedIcon;

    PlacemarkMapObject(MapObjectCollection parent, Point geometry) { super(parent); this.geometry = geometry; }

    public Point getGeometry() { return geometry; }
    public void setGeometry(Point geometry) { this.geometry = geometry; }
    public float getDirection() { return direction; }
    public void setDirection(float direction) { this.direction = direction; }
    public float getRotation() { return direction; }
    public void setRotation(float rotation) { direction = rotation; }
    public float getOpacity() { return opacity; }
    public void setOpacity(float opacity) { this.opacity = opacity; }
    public void setIcon(ImageProvider image) { icon = image; }
    public void setIcon(ImageProvider image, IconStyle style) { icon = image; iconStyle = style; }
    /**
     * The callback runs at once, before this returns, whereas MapKit calls it once the icon has
     * been loaded.
     */
    public void setIcon(ImageProvider image, IconStyle style, Callback callback) { setIcon(image, style); callback.onTaskFinished(); }
    public void setIcon(ImageProvider image, PointF anchor) { setIcon(image, new IconStyle().setAnchor(anchor)); }
    public void setIconStyle(IconStyle style) { iconStyle = style; }

    public CompositeIcon useCompositeIcon() {
        if (compositeIcon == null) compositeIcon = new CompositeIcon();
        return compositeIcon;
    }

    public AnimatedIcon useAnimatedIcon() {
        if (animatedIcon == null) animatedIcon = new Animated();
        return animatedIcon;
    }

    /** An animated icon: keeps its image and whether it plays. */
    private static class Animated implements AnimatedIcon {
        private AnimatedImageProvider image;
        private IconStyle style;
        private boolean playing, reversed;

        public boolean isReversed() { return reversed; }
        public boolean isValid() { return true; }
        public void pause() { playing = false; }
        public void play() { playing = true; }
        /**
         * Nothing plays here, so the callback runs at once, unlike MapKit, which calls it when the
         * animation ends.
         */
        public void play(Callback callback) { playing = true; callback.onTaskFinished(); }
        public void resume() { playing = true; }
        public void setIcon(AnimatedImageProvider imageProvider, IconStyle style) { image = imageProvider; this.style = style; }
        public void setIcon(AnimatedImageProvider imageProvider, IconStyle style, Callback callback) { setIcon(imageProvider, style); callback.onTaskFinished(); }
        public void setIconStyle(IconStyle style) { this.style = style; }
        public void setReversed(boolean reversed) { this.reversed = reversed; }
        public void stop() { playing = false; }
    }
}
