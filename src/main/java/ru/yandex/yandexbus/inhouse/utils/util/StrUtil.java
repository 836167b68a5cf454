package ru.yandex.yandexbus.inhouse.utils.util;

public class StrUtil {

    public static String nullToEmpty(String str) {
        // Maps null to an empty string and returns any other string unchanged.
        return str == null ? "" : str;
    }
}
