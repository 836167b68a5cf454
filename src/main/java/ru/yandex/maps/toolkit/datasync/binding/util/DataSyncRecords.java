/*
 * Static helpers that read and write string and string-list fields of a DataSync Record. Reads map
 * a missing field to null, and a DataSync list can be copied into a Java string list.
 */
package ru.yandex.maps.toolkit.datasync.binding.util;

import android.text.TextUtils;

import com.yandex.datasync.List;
import com.yandex.datasync.Record;

import java.util.ArrayList;
import java.util.Collections;

public final class DataSyncRecords {

    public static List getList(Record record, String key) {
        // Returns null instead of calling fieldAsList when the field is absent.
        return record.hasField(key) ? record.fieldAsList(key) : null;
    }

    public static String getString(Record record, String key) {
        return record.hasField(key) ? record.fieldAsString(key) : null;
    }

    public static void setString(Record record, String key, String value) {
        // A null or empty value is skipped, so the record keeps whatever the field held before.
        if (!TextUtils.isEmpty(value)) {
            record.setField(key, value);
        }
    }

    public static void setList(Record record, String key, java.util.List<String> value) {
        // The field is reset to an empty list first, so a null value leaves an empty list field
        // rather than no field.
        record.setEmptyList(key);

        if (value != null) {
            List list = record.fieldAsList(key);

            for (String listValue : value) {
                list.append(listValue);
            }
        }
    }

    public static java.util.List<String> toStringList(List list) {
        return toList(
                list,
                new ListValueExtractStrategy<String>() {
                    @Override
                    public String extract(List list, int index) {
                        return list.asString(index);
                    }
                });
    }

    private static <T> java.util.List<T> toList(List list, ListValueExtractStrategy<T> extractStrategy) {
        // A null list, such as getList's result for a missing field, yields an immutable empty
        // list.
        if (list == null) {
            return Collections.emptyList();
        }

        java.util.List<T> result = new ArrayList<>();
        // Copies element by element through the strategy, keeping the DataSync order.
        for (int i = 0, size = list.size(); i < size; i++) {
            result.add(extractStrategy.extract(list, i));
        }

        return result;
    }

    interface ListValueExtractStrategy<T> {
        T extract(List list, int index);
    }
}
