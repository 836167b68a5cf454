/*
 * Parses the fixed header at the start of a tile's data into its label, index and entry values,
 * and gives dataOffset, the position of the first image byte.
 */
package ru.yandex.yandexmapkit.map;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexmapkit.utils.Utils;

/**
 * The header in front of a tile's image data, little-endian, as FileCache writes it for the
 * tiles it reads: signature "YTLD" (4 bytes), version (2), kind (2), a label of 16 bytes (UTF-8,
 * NUL padded), format version (2), index (4), entry count (4), then one 4-byte value per entry.
 * The image starts right after the entries.
 */
public class TileHeader {
    /**
     * The offsets follow from the field sizes: 4 + 2 + 2 = 8 for the label, 8 + 16 + 2 = 26 for
     * the index, 30 for the count, 34 for the first entry.
     */
    private static final int LABEL_OFFSET = 8;
    private static final int LABEL_LENGTH = 16;
    private static final int INDEX_OFFSET = 26;
    private static final int COUNT_OFFSET = 30;
    private static final int ENTRIES_OFFSET = 34;

    public final String label;
    public int index;
    public final List<TileEntryInfo> entries = new ArrayList<TileEntryInfo>();
    public final int dataOffset;

    /**
     * Throws when the data is too short for the entries it announces.
     */
    public TileHeader(byte[] data) {
        int end = LABEL_OFFSET;
        // The label ends at the first NUL byte or after 16 bytes, whichever comes first.
        while (end < LABEL_OFFSET + LABEL_LENGTH && data[end] != 0) {
            end++;
        }
        label = new String(data, LABEL_OFFSET, end - LABEL_OFFSET, java.nio.charset.Charset.forName("UTF-8"));
        index = Utils.readIntLE(data, INDEX_OFFSET);
        int count = Utils.readIntLE(data, COUNT_OFFSET);
        // Computed in long, so a huge count cannot overflow the int sum and slip past the check.
        if (count < 0 || ENTRIES_OFFSET + 4L * count > data.length) {
            throw new IllegalArgumentException("bad tile header: " + count + " entries");
        }
        for (int i = 0; i < count; i++) {
            entries.add(new TileEntryInfo(Utils.readIntLE(data, ENTRIES_OFFSET + 4 * i)));
        }
        // Example: three entries take bytes 34 to 45, so the image starts at 34 + 4 × 3 = 46.
        dataOffset = ENTRIES_OFFSET + 4 * count;
    }
}
