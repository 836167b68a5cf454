/*
 * Builds immutable search history entries through Builder. The constructor requires a search text
 * and reuses it as the display text when none was given. equals and hashCode compare all four
 * fields through one values array, and the Parcelable methods write and read them in one fixed
 * order.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import ru.yandex.maps.toolkit.datasync.binding.datasync.RecordedModel;

/**
 * Запрос из истории поиска: текст, по которому искали, текст для показа и время последнего
 * использования (мс, 0 у ещё не сохранённого).
 */
public final class SearchHistoryItem extends RecordedModel {
    private final String recordId;
    private final String searchText;
    private final String displayText;
    private final long lastUsed;

    private SearchHistoryItem(Builder builder) {
        if (builder.searchText == null) throw new NullPointerException("Null searchText");
        recordId = builder.recordId;
        searchText = builder.searchText;
        // Because of this fallback, getDisplayText never returns null; an item built with
        // searchText "cafe" and no displayText shows "cafe".
        displayText = builder.displayText == null ? builder.searchText : builder.displayText;
        lastUsed = builder.lastUsed;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The copy carries the resolved display text, so if only searchText is changed before building
     * again, the old display text stays.
     */
    public Builder toBuilder() {
        return new Builder().recordId(recordId).searchText(searchText).displayText(displayText).lastUsed(lastUsed);
    }

    @Override
    public String getRecordId() {
        return recordId;
    }

    public String getSearchText() {
        return searchText;
    }

    public String getDisplayText() {
        return displayText;
    }

    public long getLastUsed() {
        return lastUsed;
    }

    private Object[] values() {
        // lastUsed is boxed to Long here, so Arrays.equals and Arrays.hashCode compare it by
        // value.
        return new Object[]{recordId, searchText, displayText, lastUsed};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SearchHistoryItem && Arrays.equals(values(), ((SearchHistoryItem) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "SearchHistoryItem{recordId=" + recordId + ", searchText=" + searchText + ", displayText="
                + displayText + ", lastUsed=" + lastUsed + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order must match createFromParcel exactly: three strings, then the long.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(recordId);
        out.writeString(searchText);
        out.writeString(displayText);
        out.writeLong(lastUsed);
    }

    public static final Parcelable.Creator<SearchHistoryItem> CREATOR = new Parcelable.Creator<SearchHistoryItem>() {
        @Override
        public SearchHistoryItem createFromParcel(Parcel in) {
            // The display text read back is never null, because it was written after the fallback,
            // so the stored pair comes back unchanged.
            return builder().recordId(in.readString()).searchText(in.readString()).displayText(in.readString())
                    .lastUsed(in.readLong()).build();
        }

        @Override
        public SearchHistoryItem[] newArray(int size) {
            return new SearchHistoryItem[size];
        }
    };

    public static final class Builder extends RecordedModel.Builder<Builder> {
        private String recordId;
        private String searchText;
        private String displayText;
        /**
         * Left 0 unless set, and SearchHistoryBinding then uses the time of the write.
         */
        private long lastUsed;

        public Builder recordId(String recordId) {
            this.recordId = recordId;
            return this;
        }

        public Builder searchText(String searchText) {
            this.searchText = searchText;
            return this;
        }

        public Builder displayText(String displayText) {
            this.displayText = displayText;
            return this;
        }

        public Builder lastUsed(long lastUsed) {
            this.lastUsed = lastUsed;
            return this;
        }

        public SearchHistoryItem build() {
            return new SearchHistoryItem(this);
        }
    }
}
