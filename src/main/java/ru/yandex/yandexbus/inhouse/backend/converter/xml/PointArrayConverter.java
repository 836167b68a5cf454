/*
 * Parses space-separated "longitude latitude" number pairs into map points; the other XML
 * converters in the package reuse its static parser.
 */
package ru.yandex.yandexbus.inhouse.backend.converter.xml;

import com.yandex.mapkit.geometry.Point;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

import ru.yandex.yandexbus.inhouse.model.simplexml.PointArray;

public class PointArrayConverter implements Converter {

    /**
     * Tokens come in pairs, longitude first, and each pair becomes Point(lat, lng). For example,
     * "37.6 55.7 30.3 59.9" gives (55.7, 37.6) and (59.9, 30.3).
     */
    public static Point[] parsePoints(String multiPoint) {
        String[] rawPoints = multiPoint.split(" ");
        // An odd token count is rejected up front. An empty string splits into one empty token, so
        // it also fails here.
        if (rawPoints.length % 2 != 0) {
            throw new RuntimeException(String.format("Point sequence [%s] format error. There must be even number of numbers (sic!)", multiPoint));
        }

        Point[] points = new Point[rawPoints.length / 2];
        int index = 0;

        for (int i = 0; i < points.length; ++i) {
            // Non-numeric tokens, including empty ones from doubled spaces, make parseDouble throw
            // NumberFormatException.
            double lng = Double.parseDouble(rawPoints[index++]);
            double lat = Double.parseDouble(rawPoints[index++]);
            points[i] = new Point(lat, lng);
        }

        return points;
    }

    @Override
    public Object read(InputNode node) throws Exception {
        String multiPoint = node.getValue();
        Point[] points = parsePoints(multiPoint);

        // Wraps the parsed points in a PointArray for the field the converter is bound to.
        return new PointArray(points);
    }

    @Override
    public void write(OutputNode output, Object value) throws Exception {
        throw new UnsupportedOperationException("Not implemented");
    }

}
