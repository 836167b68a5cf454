/*
 * Static file helpers that report failures as IOException instead of boolean results. prepare
 * clears the way for a write, copy uses it before writing its target, and replace finishes a save
 * by renaming the written temp file over the target.
 */
package com.yandex.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File steps of the safe save: a temp file is prepared, written, then put in place of the target.
 */
public final class Files {

    private Files() {
    }

    public static void copy(File from, File to) throws IOException {
        // The old target is deleted first, so a failed copy leaves a partial file rather than the
        // previous content.
        prepare(to);
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Makes the file's folder and removes what stands under its name.
     */
    public static void prepare(File file) throws IOException {
        File parent = file.getParentFile();
        // Throws only when the folder is missing and can't be made; an existing folder passes.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Can't create " + parent);
        }
        // A missing file is not an error; one that exists but can't be deleted is.
        if (file.exists() && !file.delete()) {
            throw new IOException("Can't delete " + file);
        }
    }

    /**
     * Moves the source in place of the target.
     */
    public static void replace(File source, File target) throws IOException {
        // The target goes before the rename, so a failed rename leaves the target missing and the
        // source still in place.
        if (target.exists() && !target.delete()) {
            throw new IOException("Can't delete " + target);
        }
        if (!source.renameTo(target)) {
            throw new IOException("Can't rename " + source + " to " + target);
        }
    }
}
