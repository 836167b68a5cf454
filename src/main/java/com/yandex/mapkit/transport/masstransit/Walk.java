/*
 * Holds one walking part of a mass-transit route as three lists: construction segments, spots and
 * integer via points. It mirrors a native object. Each list is either given to the public
 * constructor or read from native code the first time its getter runs, then cached with a boolean
 * flag beside it. The getters are synchronized, so two first calls cannot both fetch the same
 * list. serialize either rebuilds the native object from an archive or writes the native object's
 * bytes into it.
 */
package com.yandex.mapkit.transport.masstransit;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;
import java.util.List;

public class Walk 
    implements Serializable
{
    private List<ConstructionSegment> constructions;
    /**
     * Each list field has its own flag. Only a true flag lets the getter return the field without
     * calling native code.
     */
    private boolean constructions__is_initialized;
    private List<Spot> spots;
    private boolean spots__is_initialized;
    private List<Integer> viaPoints;
    private boolean viaPoints__is_initialized;

    public Walk() {
        constructions__is_initialized = false;
        spots__is_initialized = false;
        viaPoints__is_initialized = false;
    }

    /**
     * Wraps an existing native object and loads no lists, so each getter fetches its list from
     * native code on first use.
     */
    private Walk (NativeObject impl) {
        constructions__is_initialized = false;
        spots__is_initialized = false;
        viaPoints__is_initialized = false;
        nativeObject = impl;
    }

    public Walk (
            List<ConstructionSegment> constructions,
            List<Spot> spots,
            List<Integer> viaPoints)
    {
        // All three lists are checked before init runs, so the native side never receives a null
        // list.
        if (constructions == null) {
            throw new IllegalArgumentException("Required field \"constructions\" cannot be null");
        }
        if (spots == null) {
            throw new IllegalArgumentException("Required field \"spots\" cannot be null");
        }
        if (viaPoints == null) {
            throw new IllegalArgumentException("Required field \"viaPoints\" cannot be null");
        }

        constructions__is_initialized = false;
        spots__is_initialized = false;
        viaPoints__is_initialized = false;
        // The native object is built first. The lists are cached only afterwards, and the getters
        // then return these same list references without a native call.
        nativeObject = init(constructions, spots, viaPoints);
        this.constructions = constructions;
        constructions__is_initialized = true;
        this.spots = spots;
        spots__is_initialized = true;
        this.viaPoints = viaPoints;
        viaPoints__is_initialized = true;
    }

    /**
     * On the first call after the native-only constructor, the flag is false: the list is read
     * from native, stored, and the flag is set; later calls return the stored list.
     */
    public synchronized List<ConstructionSegment> getConstructions() {
        if (constructions__is_initialized) {
            return constructions;
        }
        constructions = getConstructions__Native();
        constructions__is_initialized = true;

        return constructions;
    }

    public synchronized List<Spot> getSpots() {
        if (spots__is_initialized) {
            return spots;
        }
        spots = getSpots__Native();
        spots__is_initialized = true;

        return spots;
    }

    public synchronized List<Integer> getViaPoints() {
        if (viaPoints__is_initialized) {
            return viaPoints;
        }
        viaPoints = getViaPoints__Native();
        viaPoints__is_initialized = true;

        return viaPoints;
    }

    @Override
    public void serialize(Archive archive) {
        // When the archive is reading, the native object is replaced by one loaded from the
        // archive's buffer. The cached fields and flags are not touched here.
        if (archive.isReader()) {
            nativeObject = loadNative(archive.add(null));
        } else {
            ByteBuffer buffer = ByteBuffer.allocateDirect(10);
            archive.add(
                saveNative());
        }
    }


    /**
     * The name of the matching native type, as a fully qualified string.
     */
    public static String getNativeName() {
        return "yandex::maps::mapkit::transport::masstransit::Walk";
    }
    private NativeObject nativeObject;

    private native NativeObject init(
        List<ConstructionSegment> constructions,
        List<Spot> spots,
        List<Integer> viaPoints);

    private native List<ConstructionSegment> getConstructions__Native();

    private native List<Spot> getSpots__Native();

    private native List<Integer> getViaPoints__Native();

    private static native NativeObject loadNative(
        ByteBuffer buffer);

    private native ByteBuffer saveNative();
}
