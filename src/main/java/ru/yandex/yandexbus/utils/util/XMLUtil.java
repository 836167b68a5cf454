/*
 * Parses an input stream into a DOM Document using a lazily built, shared DocumentBuilderFactory
 * whose external general and parameter entities are turned off where the parser supports those
 * features; every failure yields null.
 */
package ru.yandex.yandexbus.utils.util;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

public class XMLUtil {

    private static DocumentBuilderFactory factory;

    /**
     * Creates the factory on first use only, but a new DocumentBuilder on every call; returns null
     * if a builder can't be configured.
     */
    private static DocumentBuilder getDocumentBuilder() {
        DocumentBuilder builder = null;
        if (factory == null) {
            factory = DocumentBuilderFactory.newInstance();
            // keep external entities from being resolved where the parser allows it
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ex) {
                // feature not supported by this parser
            }
        }
        try {
            builder = factory.newDocumentBuilder();
        } catch (ParserConfigurationException ex) {
            // builder stays null
        }
        return builder;
    }

    /**
     * Returns null for a null stream, a missing builder or input that fails to parse.
     */
    public static Document parse(InputStream inputStream) {
        Document document = null;
        DocumentBuilder builder = getDocumentBuilder();
        if (builder != null) {
            if (inputStream != null) {
                try {
                    document = builder.parse(inputStream);
                } catch (Exception ex) {
                    // unparsable input gives null
                }
            }
        }
        return document;
    }
}
