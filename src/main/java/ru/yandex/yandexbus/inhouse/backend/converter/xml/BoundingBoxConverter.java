/*
 * Reads a bounding box from an XML node that holds lowerCorner and upperCorner child elements,
 * using the shared point-text parser for each corner.
 */
package ru.yandex.yandexbus.inhouse.backend.converter.xml;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

public class BoundingBoxConverter implements Converter {

    @Override
    public Object read(InputNode node) throws Exception {
        // Takes only the first point of each corner's text. The lower corner is read before the
        // upper one, and that is the order they go into the box.
        Point p1 = PointArrayConverter.parsePoints(node.getNext("lowerCorner").getValue())[0];
        Point p2 = PointArrayConverter.parsePoints(node.getNext("upperCorner").getValue())[0];

        return new BoundingBox(p1, p2);
    }

    @Override
    public void write(OutputNode node, Object value) throws Exception {
        throw new UnsupportedOperationException("Not implemented");
    }
}
