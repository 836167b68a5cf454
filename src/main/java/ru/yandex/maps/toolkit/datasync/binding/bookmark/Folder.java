/*
 * Immutable value object for a named folder of bookmarks with a tag set and an optional native
 * identifier. It can be made through Builder, through the collection constructor, or by reading a
 * Parcel, and each of these copies the incoming collections into unmodifiable wrappers, so getters
 * hand out read-only views. toBuilder and build derive a changed copy, and equals, hashCode and
 * the Parcel pair all cover the same four fields.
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
import java.util.List;
import java.util.Set;

/**
 * Представление для папки с закладками
 */
public class Folder implements Parcelable, Serializable {
    @NonNull
    private final String name;

    @NonNull
    private final List<Bookmark> bookmarks;

    @NonNull
    private final Set<String> tags;

    @Nullable
    private final String nativeId;

    /**
     * Goes through the collection constructor, which copies the builder's list and set, so later
     * calls on the same Builder do not reach the built Folder.
     */
    protected Folder(@NonNull Builder builder) {
        this(builder.name, builder.bookmarks, builder.tags, builder.nativeId);
    }

    /**
     * Конструктор
     *
     * @param name имя папки
     * @param bookmarks закладки
     * @param tags набор тегов
     * @param nativeId идентификатор возвращаемый нативной библиотекой
     */
    protected Folder(@NonNull String name,
                  @NonNull Collection<Bookmark> bookmarks,
                  @NonNull Collection<String> tags,
                  @Nullable String nativeId) {
        this.name = name;
        // Copying before wrapping keeps the field independent of the caller's collection. Bookmark
        // order and duplicates are kept, while duplicate tags collapse in the HashSet, so tags [a,
        // a, b] are stored as two entries.
        this.bookmarks = Collections.unmodifiableList(new ArrayList<>(bookmarks));
        this.tags = Collections.unmodifiableSet(new HashSet<>(tags));
        this.nativeId = nativeId;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public List<Bookmark> getBookmarks() {
        return bookmarks;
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
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Folder)) {
            return false;
        }
        Folder that = (Folder) obj;
        // Bookmarks compare as ordered lists, so the same bookmarks in another order make two
        // folders unequal, while tags compare as sets in any order. A null nativeId matches only
        // another null.
        return this.name.equals(that.name)
                && this.bookmarks.equals(that.bookmarks)
                && this.tags.equals(that.tags)
                && (this.nativeId != null ? this.nativeId.equals(that.nativeId) : that.nativeId == null);
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals with the 31 multiplier and uses 0 for a null
        // nativeId, so equal folders hash equally.
        int result = name.hashCode();
        result = 31 * result + bookmarks.hashCode();
        result = 31 * result + tags.hashCode();
        result = 31 * result + (nativeId != null ? nativeId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Folder{" +
                "name='" + name + '\'' +
                ", bookmarks=" + bookmarks +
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
        // The write order name, bookmarks, tags, nativeId must match the reads in Folder(Parcel),
        // and changing one side without the other misreads the parcel. Tags go out as a list in
        // the HashSet's iteration order.
        dest.writeString(this.name);
        dest.writeTypedList(this.bookmarks);
        dest.writeStringList(new ArrayList<>(this.tags));
        dest.writeString(this.nativeId);
    }

    protected Folder(Parcel in) {
        this.name = in.readString();
        this.bookmarks = Collections.unmodifiableList(in.createTypedArrayList(Bookmark.CREATOR));
        this.tags = Collections.unmodifiableSet(new HashSet<>(in.createStringArrayList()));
        this.nativeId = in.readString();
    }

    public static final Parcelable.Creator<Folder> CREATOR = new Parcelable.Creator<Folder>() {
        @Override
        public Folder createFromParcel(Parcel source) {
            return new Folder(source);
        }

        @Override
        public Folder[] newArray(int size) {
            return new Folder[size];
        }
    };

    public static final class Builder {
        @NonNull
        private String name;

        @NonNull
        private List<Bookmark> bookmarks = new ArrayList<>();

        @NonNull
        private Set<String> tags = new HashSet<>();

        @Nullable
        private String nativeId;

        public Builder(@NonNull String name) {
            this.name = name;
        }

        /**
         * Copies into the builder's own mutable collections, so editing the builder leaves the
         * source folder untouched. This is the only way a Builder receives tags, because new
         * Builder(name) starts with an empty set.
         */
        private Builder(@NonNull Folder folder) {
            name = folder.name;
            bookmarks.addAll(folder.bookmarks);
            tags.addAll(folder.tags);
            nativeId = folder.nativeId;
        }

        public Builder addBookmark(@NonNull Bookmark bookmark) {
            bookmarks.add(bookmark);
            return this;
        }

        public Builder setBookmarks(@NonNull Collection<Bookmark> bookmarks) {
            this.bookmarks = new ArrayList<>(bookmarks);
            return this;
        }

        public Builder setNativeId(@Nullable String nativeId) {
            this.nativeId = nativeId;
            return this;
        }

        public Folder build() {
            return new Folder(this);
        }
    }
}
