/*
 * Holds one color as three int channels and compares by value, so equal colors work as map keys
 * and set members.
 */
package ru.yandex.yandexbus.inhouse.backend.converter.json;

/**
 * A color of the backend's JSON, its channels from 0 to 255.
 */
public final class MoshiColorData {

    public final int red;
    public final int green;
    public final int blue;

    public MoshiColorData(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MoshiColorData)) {
            return false;
        }
        MoshiColorData other = (MoshiColorData) o;
        return red == other.red && green == other.green && blue == other.blue;
    }

    @Override
    public int hashCode() {
        // Combines the channels as a base-31 polynomial; for example, channels 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        return (red * 31 + green) * 31 + blue;
    }
}
