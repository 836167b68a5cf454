/*
 * Mutable width and height pair with value equality. It can serve as a map or set key, but
 * changing its fields after insertion changes its hash.
 */
package ru.yandex.yandexbus.inhouse.view.glide;

public final class Size {
    int width;
    int height;

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof Size)) return false;

        final Size size = (Size) other;
        return width == size.width && height == size.height;
    }

    @Override
    public int hashCode() {
        // For example, width 2 and height 3 hash to 31 * 2 + 3 = 65.
        return 31 * Integer.hashCode(width) + Integer.hashCode(height);
    }

    @Override
    public String toString() {
        return "Size(width=" + width + ", height=" + height + ")";
    }
}
