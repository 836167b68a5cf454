package com.yandex.mapkit.stopwatch;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

// @brief Route segment with jams data
public final class JamSegment implements Serializable {
    
    // @brief RGB color
    public static final class Color implements Serializable {
        
        // @brief Red component of color
        
        private int red;
        
        // @brief Green component of color
        
        private int green;
        
        // @brief Blue component of color
        
        private int blue;
        
        /**
         * Components are stored as given. Nothing here limits them to a range.
         */
        @SuppressWarnings("UnusedDeclaration")
        public Color(
                int red,
                int green,
                int blue)
        {
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        // @brief Red component of color
        public int getRed() { return red; }

        // @brief Green component of color
        public int getGreen() { return green; }

        // @brief Blue component of color
        public int getBlue() { return blue; }

        /**
         * Form used by the archive reader. All components stay 0 until serialize runs.
         */
        public Color() {}

        /**
         * Red, green and blue must stay in this order on both read and write. Reading overwrites
         * each field with the stored value.
         */
        public void serialize(Archive archive) {
            red = archive.add(red);
            green = archive.add(green);
            blue = archive.add(blue);
        }
        
        // @cond
        public static String getNativeName() { return "yandex::maps::mapkit::stopwatch::JamSegment::Color"; }
        // @endcond
    }
    
    // @brief Color of the segment
    
    private Color color;
    
    // @brief Time to pass the segment with current jam conditions
    
    private float time;
    
    // @brief Segment's length
    
    private float distance;
    
    /**
     * Only color is required, and null throws IllegalArgumentException. Time and distance accept
     * any float, including zero or negative values.
     */
    @SuppressWarnings("UnusedDeclaration")
    public JamSegment(
            Color color,
            float time,
            float distance)
    {
        if (color == null) {
            throw new IllegalArgumentException("Required field \"color\" cannot be null");
        }

        this.color = color;
        this.time = time;
        this.distance = distance;
    }

    // @brief Color of the segment
    public Color getColor() { return color; }

    // @brief Time to pass the segment with current jam conditions
    public float getTime() { return time; }

    // @brief Segment's length
    public float getDistance() { return distance; }

    /**
     * Form used by the archive reader. Color stays null until serialize fills it.
     */
    public JamSegment() {}

    public void serialize(Archive archive) {
        // False marks color as required. The order color, time, distance must match the archived
        // data.
        color = archive.add(color, false, Color.class);
        time = archive.add(time);
        distance = archive.add(distance);
    }
    
    // @cond
    public static String getNativeName() { return "yandex::maps::mapkit::stopwatch::JamSegment"; }
    // @endcond
}
