/*
 * Value with no setters that holds a class name, a JSON string and a date. Equality and hashing
 * cover all three fields, so records can be compared or kept in hash-based collections.
 */
package ru.yandex.searchlib.search;

import android.support.annotation.NonNull;

import java.util.Date;

public class HistoryRecord {

    @NonNull
    private String className;
    @NonNull
    private String json;
    @NonNull
    private Date date;

    @NonNull
    public String getClassName() {
        return className;
    }

    @NonNull
    public String getJson() {
        return json;
    }

    @NonNull
    public Date getDate() {
        return date;
    }

    public HistoryRecord(@NonNull String className, @NonNull String json, @NonNull Date date) {
        this.className = className;
        this.json = json;
        this.date = date;
    }

    @Override
    public String toString() {
        return "HistoryRecord{" +
                "className='" + className + '\'' +
                ", json='" + json + '\'' +
                ", date=" + date +
                '}';
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HistoryRecord that = (HistoryRecord) o;

        if (!className.equals(that.className)) return false;
        if (!json.equals(that.json)) return false;
        // Dates are compared too, so the same class and JSON saved at different times are
        // different records.
        return date.equals(that.date);
    }

    @Override
    public int hashCode() {
        // Uses the usual multiplier of 31 over the same fields that equals compares, so equal
        // records hash alike.
        int result = className.hashCode();
        result = 31 * result + json.hashCode();
        result = 31 * result + date.hashCode();
        return result;
    }
}
