/*
 * Bookmark value holding a title, an optional description, a URI, a tag set and an optional native
 * id. It is built through Builder, restored from a Parcel, or serialized. Every construction path
 * copies the tags into an unmodifiable HashSet, so later changes to a builder or to the source
 * collection never reach the bookmark. toBuilder copies a bookmark back into a Builder for
 * editing. equals and hashCode cover all five fields, and writeToParcel must stay in the same
 * field order as the Parcel constructor.
 */
package ru.yandex.maps.toolkit.datasync.binding.bookmark;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Bookmark implements Parcelable, Serializable {

    @NonNull
    private final String title;
    @Nullable
    private final String description;
    @NonNull
    private final String uri;
    @NonNull
    private final Set<String> tags;
    @Nullable
    private final String nativeId;

    protected Bookmark(@NonNull Builder builder) {
        this(builder.title, builder.description, builder.uri, builder.tags, builder.nativeId);
    }

    protected Bookmark(@NonNull String title, @Nullable String description, @NonNull String uri,
                       @NonNull Collection<String> tags, @Nullable String nativeId) {
        this.title = title;
        this.description = description;
        this.uri = uri;
        // Copying into a set merges duplicate tags and drops their order; for example, tags [a, a,
        // b] become {a, b}.
        this.tags = Collections.unmodifiableSet(new HashSet<>(tags));
        this.nativeId = nativeId;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @NonNull
    public String getUri() {
        return uri;
    }

    @NonNull
    public Set<String> getTags() {
        return tags;
    }

    @Nullable
    public String getNativeId() {
        return nativeId;
    }

    @NonNull
    public Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An instanceof check, so an instance of a subclass can compare equal to a plain Bookmark
        // with the same fields.
        if (!(o instanceof Bookmark)) return false;

        Bookmark bookmark = (Bookmark) o;

        if (!title.equals(bookmark.title)) return false;
        // The nullable fields are compared null-safely, so two null descriptions (or native ids)
        // count as equal.
        if (description != null ? !description.equals(bookmark.description) : bookmark.description != null)
            return false;
        if (!uri.equals(bookmark.uri)) return false;
        if (!tags.equals(bookmark.tags)) return false;
        return !(nativeId != null ? !nativeId.equals(bookmark.nativeId) : bookmark.nativeId != null);

    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, with 0 for a null description or native id, so
        // equal bookmarks get equal hashes.
        int result = title.hashCode();
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + uri.hashCode();
        result = 31 * result + tags.hashCode();
        result = 31 * result + (nativeId != null ? nativeId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Bookmark{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", uri='" + uri + '\'' +
                ", tags=" + tags +
                ", nativeId='" + nativeId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.uri);
        // Tags go out as a list in the set's iteration order; the reader puts them back into a
        // set, so that order does not matter.
        dest.writeStringList(new ArrayList<>(this.tags));
        dest.writeString(this.nativeId);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: title, description, uri, tags, nativeId. Any
     * change to one side must be matched on the other.
     */
    protected Bookmark(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.uri = in.readString();
        this.tags = Collections.unmodifiableSet(new HashSet<>(in.createStringArrayList()));
        this.nativeId = in.readString();
    }

    /**
     * Parcelable needs this public static CREATOR to rebuild bookmarks from a parcel, through the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<Bookmark> CREATOR = new Parcelable.Creator<Bookmark>() {
        @Override
        public Bookmark createFromParcel(Parcel source) {
            return new Bookmark(source);
        }

        @Override
        public Bookmark[] newArray(int size) {
            return new Bookmark[size];
        }
    };

    public static final class Builder {

        @NonNull
        private String title;
        @Nullable
        private String description;
        @NonNull
        private String uri;
        @NonNull
        private Set<String> tags = new HashSet<>();
        @Nullable
        private String nativeId;

        public Builder(@NonNull String title, @NonNull String uri) {
            this.title = title;
            this.uri = uri;
        }

        private Builder(@NonNull Bookmark bookmark) {
            this.title = bookmark.title;
            this.uri = bookmark.uri;
            this.description = bookmark.description;
            // Tags are copied into the builder's own set, so adding tags while editing leaves the
            // source bookmark unchanged.
            this.tags.addAll(bookmark.tags);
            this.nativeId = bookmark.nativeId;
        }

        public Builder setTitle(@NonNull String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(@Nullable String description) {
            this.description = description;
            return this;
        }

        public Builder setUri(@NonNull String uri) {
            this.uri = uri;
            return this;
        }

        /**
         * The builder can only add tags; adding a tag that is already present has no effect,
         * because tags are kept in a set.
         */
        public Builder addTag(@NonNull String tag) {
            this.tags.add(tag);
            return this;
        }

        public Builder setNativeId(@Nullable String nativeId) {
            this.nativeId = nativeId;
            return this;
        }

        /**
         * Each call makes a new Bookmark with its own copy of the builder's current values.
         */
        public Bookmark build() {
            return new Bookmark(this);
        }
    }
}
