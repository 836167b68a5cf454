/*
 * Parses an XML node's text into a Date with the DateFormat supplied at construction, so the
 * caller chooses the pattern.
 */
package ru.yandex.yandexbus.inhouse.backend.converter.xml;

import android.support.annotation.NonNull;

import java.text.DateFormat;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

public class DateConverter implements Converter {
    private final DateFormat format;

    public DateConverter(@NonNull DateFormat format) {
        this.format = format;
    }

    @Override
    public Object read(InputNode node) throws Exception {
        String dateString = node.getValue();
        // Text that does not match the format makes parse throw a ParseException, which propagates
        // out of read.
        return format.parse(dateString);
    }

    @Override
    public void write(OutputNode node, Object value) throws Exception {
        throw new UnsupportedOperationException("Not implemented");
    }
}
