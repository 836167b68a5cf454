/*
 * Reads one map point from a node's "longitude latitude" text through the shared pair parser.
 */
package ru.yandex.yandexbus.inhouse.backend.converter.xml;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

public class PointConverter implements Converter {

    @Override
    public Object read(InputNode node) throws Exception {
        String point = node.getValue();

        // Only the first pair is used, and any further pairs are parsed and then dropped.
        return PointArrayConverter.parsePoints(point)[0];
    }

    @Override
    public void write(OutputNode output, Object value) throws Exception {
        throw new UnsupportedOperationException("Not implemented");
    }

}
