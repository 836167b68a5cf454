/*
 * Mutable options kept entirely on the Java side: lists of type names to avoid and to accept, plus
 * TimeOptions. The constructor and each of the three setters reject null, and the setters return
 * this so calls can chain. serialize reads or writes the three fields through an Archive.
 */
package com.yandex.mapkit.transport.masstransit;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;
import com.yandex.runtime.bindings.StringHandler;

import java.util.List;

public final class MasstransitOptions implements Serializable {

    /**
     * Stores the given list references directly, so later changes made by the caller show through
     * the getters.
     */
    public MasstransitOptions(List<String> avoidTypes, List<String> acceptTypes, TimeOptions timeOptions) {
        if (avoidTypes == null) throw new IllegalArgumentException("Required field \"avoidTypes\" cannot be null");
        if (acceptTypes == null) throw new IllegalArgumentException("Required field \"acceptTypes\" cannot be null");
        if (timeOptions == null) throw new IllegalArgumentException("Required field \"timeOptions\" cannot be null");
        this.avoidTypes = avoidTypes;
        this.acceptTypes = acceptTypes;
        this.timeOptions = timeOptions;
    }

    public final List<String> getAvoidTypes() {
        return this.avoidTypes;
    }

    /**
     * Example: new MasstransitOptions(a, b, t).setAvoidTypes(x).setAcceptTypes(y) returns the same
     * instance after both updates.
     */
    public final MasstransitOptions setAvoidTypes(List<String> avoidTypes) {
        if (avoidTypes == null) throw new IllegalArgumentException("Required field \"avoidTypes\" cannot be null");
        this.avoidTypes = avoidTypes;
        return this;
    }

    public final List<String> getAcceptTypes() {
        return this.acceptTypes;
    }

    public final MasstransitOptions setAcceptTypes(List<String> acceptTypes) {
        if (acceptTypes == null) throw new IllegalArgumentException("Required field \"acceptTypes\" cannot be null");
        this.acceptTypes = acceptTypes;
        return this;
    }

    public final TimeOptions getTimeOptions() {
        return this.timeOptions;
    }

    public final MasstransitOptions setTimeOptions(TimeOptions timeOptions) {
        if (timeOptions == null) throw new IllegalArgumentException("Required field \"timeOptions\" cannot be null");
        this.timeOptions = timeOptions;
        return this;
    }

    /**
     * Leaves every field null, so the getters return null until setters run or serialize reads
     * values in.
     */
    public MasstransitOptions() {
    }

    public final void serialize(Archive _archive) {
        // A new StringHandler is passed for each string list; each result is assigned back so that
        // a reading archive fills the field.
        avoidTypes = _archive.add(avoidTypes, false, new StringHandler());
        acceptTypes = _archive.add(acceptTypes, false, new StringHandler());
        timeOptions = _archive.add(timeOptions, false, TimeOptions.class);
    }

    private List<String> avoidTypes;
    private List<String> acceptTypes;
    private TimeOptions timeOptions;

}
