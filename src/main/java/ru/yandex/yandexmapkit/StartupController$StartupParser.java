/*
 * Decodes a raw startup response as UTF-8 text and fills a new StartupData through StartupReader;
 * StartupController uses this parser unless setStartupParser installs another.
 */
package ru.yandex.yandexmapkit;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;


public class StartupController$StartupParser
{

    public StartupData parseStartup(byte abyte0[])
            throws UnsupportedEncodingException
    {
        StartupData startupdata = new StartupData();
        ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(abyte0);
        StartupReader.read(startupdata, new InputStreamReader(bytearrayinputstream, "UTF-8"));
        return startupdata;
    }

    public StartupController$StartupParser()
    {
    }
}
