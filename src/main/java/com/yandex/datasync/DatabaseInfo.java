/*
 * Holds one database's revision, ID, creation and modification values and annotation behind
 * getters, built either directly or by an archive through serialize. The no-argument constructor
 * leaves both strings null and the numbers zero until serialize fills them, so the null checks of
 * the full constructor do not apply on that path.
 */
package com.yandex.datasync;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class DatabaseInfo implements Serializable {
    /**
     * Rejects a null databaseId or annotation; the long arguments are taken as given.
     */
    public DatabaseInfo(long revision, String databaseId, long created, long modified, String annotation) {
        if (databaseId == null) {
            throw new IllegalArgumentException("Required field \"databaseId\" cannot be null");
        }
        if (annotation == null) {
            throw new IllegalArgumentException("Required field \"annotation\" cannot be null");
        }
        this.revision = revision;
        this.databaseId = databaseId;
        this.created = created;
        this.modified = modified;
        this.annotation = annotation;
    }

    public DatabaseInfo() {
    }

    public long getRevision() {
        return this.revision;
    }

    public String getDatabaseId() {
        return this.databaseId;
    }

    public long getCreated() {
        return this.created;
    }

    public long getModified() {
        return this.modified;
    }

    public String getAnnotation() {
        return this.annotation;
    }

    @Override
    public void serialize(Archive archive) {
        // Each field passes through the archive in this order and is replaced by what add returns.
        this.revision = archive.add(this.revision);
        this.databaseId = archive.add(this.databaseId, false);
        this.created = archive.add(this.created);
        this.modified = archive.add(this.modified);
        this.annotation = archive.add(this.annotation, false);
    }

    private long revision;
    private String databaseId;
    private long created;
    private long modified;
    private String annotation;
}
