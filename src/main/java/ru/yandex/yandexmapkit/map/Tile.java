/*
 * Represents one map tile. It holds the tile's raw bytes, the bitmap decoded from them and a
 * priority-ordered list of overlay render listeners. setPureData stores bytes and parses a header
 * when they carry the signature. loadTile and decodeBitmap then turn the bytes into an RGB_565
 * bitmap at the shared tile size, and setBitmap swaps it in while keeping TileCache in step.
 * renderAll draws each visible listener onto a mutable copy of the bitmap, and renderMask records
 * which listeners have drawn. Tile size, scale factor and decode options are static and shared by
 * all tiles.
 */
package ru.yandex.yandexmapkit.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexmapkit.utils.Utils;


public class Tile
{
  public static final int TILE_SIZE_NOMINAL = 128;
  private static float factorScale = 1.0F;
  private static int sizeTile = 128;
  private static boolean renderFlag = false;
  /**
   * Compared with the first four bytes of raw data in setPureData to decide whether the data
   * starts with a header.
   */
  public static final int signature = Utils.readIntLE(new byte[] { 89, 84, 76, 68 }, 0);
  private TileHeader tileHeader;
  public final int tileX;
  public final int tileY;
  public final int zoom;
  public final int type;
  public boolean needsScale;
  public boolean disabled;
  public boolean hidden;
  public String key;
  String dataKey;
  public Tile nextTile;
  public Tile prevTile;
  public boolean isLoading;
  public boolean isFailed;
  public boolean isCanceled;
  public boolean isStale;
  private long timestamp;
  private Bitmap bitmap;
  /**
   * decodeBitmap does nothing while renderState is 0. After a successful decode, loadTile copies
   * renderState here.
   */
  public byte bitmapState;
  public byte renderState;
  public byte rawLevel;
  /**
   * Bit (i + 1) belongs to render entry i. Clearing it to 0 makes every listener draw again on the
   * next renderAll.
   */
  public int renderMask = 0;
  public List<TileRenderEntry> renderEntries;
  private boolean dirty = false;
  public boolean ready;
  public boolean wasRemoved;
  public int retries;
  int sourceSize;
  int sourceWidth;
  int sourceHeight;
  public byte[] pureData;
  public static BitmapFactory.Options decodeOptions;

  /**
   * The first tile constructed also creates the shared decode options.
   */
  public Tile(Context context, long timestamp, int x, int y, int zoom, int type, String key, boolean disabled, boolean needsScale)
  {
    initDecodeOptions(context);
    this.timestamp = timestamp;
    this.tileX = x;
    this.tileY = y;
    this.zoom = zoom;
    this.type = type;
    this.key = key;
    this.disabled = disabled;
    this.needsScale = needsScale;
    this.hidden = false;
    this.rawLevel = 0;
    this.isLoading = false;
    this.isFailed = false;
    this.isCanceled = false;
    this.isStale = false;
    this.retries = 0;
    this.wasRemoved = false;
  }

  // Packs type, zoom and coordinates into one 64-bit key
  public static long makeKey(int x, int y, int zoom, int type) {
    // y fills the low 24 bits, x starts at bit 24, zoom at 48 and type at 53. The fields stay
    // apart only while x and y fit in 24 bits and zoom in 5. For example, x=1, y=2, zoom=3, type=0
    // gives (3<<48)|(1<<24)|2.
    return (long) type << 53 | (long) zoom << 48 | (long) x << 24 | y;
  }

  /**
   * Created only once per process. The scratch buffer is sizeTile² × 5 bytes, which is 81,920 for
   * the default 128.
   */
  public static synchronized BitmapFactory.Options initDecodeOptions(Context context) {
    if (decodeOptions == null) {
      decodeOptions = new BitmapFactory.Options();
      decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
      decodeOptions.inDither = false;
      decodeOptions.inPurgeable = true;
      decodeOptions.outWidth = (decodeOptions.outHeight = sizeTile);
      decodeOptions.inDensity = Utils.getDensityDpi(context);
      decodeOptions.inTempStorage = new byte[sizeTile * sizeTile * 5];
    }
    return decodeOptions;
  }

  public static void setRenderFlag(boolean flag)
  {
    renderFlag = flag;
  }

  /**
   * Disabled tiles return false without decoding. The returned flag is read from renderMask before
   * cleanupEntries zeroes it. Decoding needs both a cache and a nonzero renderState. If decoding
   * throws, the cache frees memory and the tile is reset. In every case cleanupEntries runs
   * afterwards, so overlays redraw onto the new bitmap.
   */
  public static synchronized boolean loadTile(Tile tile)
  {
    boolean isLoadedFromLocalRepo = false;

    if (tile.disabled) {
      return isLoadedFromLocalRepo;
    }

    if (tile.renderMask != 0) {
      isLoadedFromLocalRepo = true;
    }
    TileManager mgr = TileManager.getInstance();
    if (mgr != null) {
      TileCache cache = mgr.getCache();
      if ((cache != null) && (tile.renderState != 0)) {
        try {
          Bitmap bitmap = decodeBitmap(tile);
          if (bitmap != null) {
            tile.bitmapState = tile.renderState;
          }
          tile.setBitmap(bitmap);
        }
        catch (Throwable t) {
          cache.freeMemory();
          tile.reset();
        }
        tile.cleanupEntries();
      }
    }

    return isLoadedFromLocalRepo;
  }

  /**
   * Returns null for disabled tiles or a zero renderState. Stub data, matched by identity, maps to
   * the shared stub bitmap. Otherwise the bytes after the header's dataOffset are decoded. On
   * OutOfMemoryError the cache frees memory and the result may be null, or it may be the unscaled
   * bitmap if only the scaling step failed.
   */
  public static synchronized Bitmap decodeBitmap(Tile tile) {
    byte src = tile.renderState;
    if ((!tile.disabled) && (src != 0)) {
      if (tile.getPureData() == TileBitmaps.stubData)
        return TileBitmaps.stubBitmap;
      Bitmap bitmap = null;
      try {
        if (tile.getPureData() != null) {
          int offset = 0;
          if (tile.tileHeader != null) {
            offset = tile.tileHeader.dataOffset;
          }
          // Scales the decode by factorScale relative to the device density; with the default
          // factor of 1.0, a density of 240 stays 240 and no extra scaling happens.
          decodeOptions.inTargetDensity = ((int)(decodeOptions.inDensity * getFactorScaleTile()));
          bitmap = BitmapFactory.decodeByteArray(tile.getPureData(), offset, tile.getPureData().length - offset, decodeOptions);
          if ((bitmap != null) && (tile.needsScale)) {
            bitmap = Utils.invertBitmap(bitmap);
          }
          // Decoded images narrower than the shared tile size are stretched to sizeTile ×
          // sizeTile, and the smaller original is recycled.
          if ((bitmap != null) && (bitmap.getWidth() < getSizeTile()))
            try {
              Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, getSizeTile(), getSizeTile(), true);
              bitmap.recycle();
              bitmap = scaledBitmap;
            } catch (OutOfMemoryError e) {
              TileManager mgr = TileManager.getInstance();
              mgr.getCache().freeMemory();
            } catch (Exception e) {
            }
        }
      }
      catch (OutOfMemoryError e) {
        TileManager mgr = TileManager.getInstance();
        mgr.getCache().freeMemory();
      } catch (Exception e) {
      }

      // copy with true yields a mutable RGB_565 bitmap, so the result is always in that config.
      if ((bitmap != null) && ((bitmap.getConfig() == null) || (bitmap.getConfig() != Bitmap.Config.RGB_565)))
        bitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
      return bitmap;
    }
    return null;
  }

  /**
   * Needs decodeOptions to exist already, through a constructed Tile or initDecodeOptions, because
   * it writes into the shared options.
   */
  public static void setSizeTile(int sizeTile) {
    Tile.sizeTile = sizeTile;
    decodeOptions.outWidth = (decodeOptions.outHeight = sizeTile);
    decodeOptions.inTempStorage = new byte[getSizeTile() * getSizeTile() * 5];
  }

  public void markDirty() {
    this.dirty = true;
  }

  // Bit (idx + 1) of renderMask is set once the entry at idx has rendered
  private boolean isMaskSet(int idx) {
    // For example, idx 0 tests mask 2 and idx 2 tests mask 8.
    int m = 2 << idx;
    return (this.renderMask & m) == m;
  }

  public static float getFactorScaleTile() {
    return factorScale;
  }

  public static float getFactorSizeTile() {
    // Divides as integers before converting to float, so 256 gives 2.0 while 192 gives 1.0.
    return sizeTile / 128;
  }

  public static int getSizeTile() {
    return sizeTile;
  }

  public static boolean getRenderFlag() {
    return renderFlag;
  }

  public void setIndex(int index) {
    if (this.tileHeader != null)
      this.tileHeader.index = index;
  }

  /**
   * The new bitmap is stored before the old one is recycled. The shared blank and stub bitmaps are
   * never recycled or registered in the cache. Every other bitmap removes the tile from the cache
   * when it is replaced and adds it back when it is set.
   */
  public void setBitmap(Bitmap bitmap)
  {
    Bitmap old = this.bitmap;
    this.bitmap = bitmap;
    TileManager mgr = TileManager.getInstance();
    TileCache cache = null;
    if (mgr != null)
      cache = mgr.getCache();
    if ((old != null) && (old != TileBitmaps.blankBitmap) && (old != TileBitmaps.stubBitmap)) {
      old.recycle();
      if (cache != null)
        cache.removeTile(this);
    }
    if ((bitmap != null) && (bitmap != TileBitmaps.blankBitmap) && (bitmap != TileBitmaps.stubBitmap) && (cache != null))
      cache.addTile(this);
  }

  public Bitmap getBitmap() {
    return this.bitmap;
  }

  /**
   * A listener already attached, compared by equals, is ignored. A new entry goes after every
   * entry whose priority is less than or equal to its own, which keeps the list in ascending
   * order.
   */
  public void addRenderListener(TileRenderListener rl) {
    if (this.renderEntries == null) {
      this.renderEntries = new ArrayList();
    }
    TileRenderEntry te = findRenderEntry(rl);
    if (te == null) {
      te = rl.createEntry(this);
      int idx = 0;
      int priority = rl.getPriority();
      while ((idx < this.renderEntries.size()) && (this.renderEntries.get(idx).getRenderListener().getPriority() <= priority)) {
        idx++;
      }
      // Inserting before the end shifts the indices that renderMask bits refer to, so the mask is
      // cleared and the tile marked dirty. For example, with priorities [1, 3], adding 2 lands at
      // index 1 and clears the mask, while adding 5 is appended and keeps it.
      if ((this.renderEntries.size() != idx) && (this.renderEntries.size() > 0)) {
        this.renderMask = 0;
        this.dirty = true;
      }
      this.renderEntries.add(idx, te);
    }
  }

  public void setPureData(byte[] data) {
    // A header is parsed only for data of at least 30 bytes that starts with the signature. Other
    // data is stored without touching tileHeader. If the TileHeader constructor throws, pureData
    // is still set and tileHeader keeps its previous value.
    if ((data != null) && (data.length >= 30) && (Utils.readIntLE(data, 0) == signature))
      try {
        this.pureData = data;
        this.tileHeader = new TileHeader(this.pureData);
      }
      catch (Exception headerException)
      {
      }
    else
      this.pureData = data;
  }

  /**
   * The dirty flag is consumed: a call that sees it clears it, so a second call returns true only
   * if a listener needs it.
   */
  public boolean needsRendering() {
    boolean visible = false;
    if (this.dirty) {
      visible = true;
      this.dirty = false;
    }
    else if (this.renderEntries != null) {
      for (int i = 0; i < this.renderEntries.size(); i++) {
        TileRenderListener rl = this.renderEntries.get(i).getRenderListener();
        // A hidden listener whose bit is still set must have its drawing removed. Otherwise
        // redrawing is needed only when a listener reports needsUpdate.
        if (((!rl.isVisible()) && (isMaskSet(i))) || (
          (rl.needsUpdate(this)))) {
          visible = true;
          break;
        }
      }
    }
    return visible;
  }

  /**
   * Removes only the first entry equal to rl. It marks the tile dirty and wasRemoved so the next
   * needsRendering call reports true.
   */
  public boolean removeRenderListener(TileRenderListener rl) {
    boolean res = false;
    if (this.renderEntries != null) {
      for (int i = 0; i < this.renderEntries.size(); i++) {
        if (this.renderEntries.get(i).getRenderListener().equals(rl)) {
          this.dirty = true;
          this.wasRemoved = true;
          this.renderEntries.remove(i);
          res = true;
          break;
        }
      }
    }
    return res;
  }

  /**
   * Draws each visible listener that has not yet drawn, in priority order, and sets its bit only
   * when renderTile returns true. Returns true if any listener drew. Tiles without listeners or
   * showing the stub are never drawn on.
   */
  public boolean renderAll() {
    if ((this.renderEntries == null) || 
      (getBitmap() == TileBitmaps.stubBitmap)) {
      return false;
    }
    // A tile with no bitmap draws onto a mutable copy of the shared blank bitmap, so the shared
    // one stays untouched.
    if (getBitmap() == null) {
      setBitmap(TileBitmaps.blankBitmap.copy(Bitmap.Config.RGB_565, true));
      if (getBitmap() == null) {
        return false;
      }
    }

    // Canvas needs a mutable bitmap. The immutable one is swapped for a copy, and setBitmap
    // recycles it unless it is shared.
    if (!getBitmap().isMutable()) {
      setBitmap(getBitmap().copy(Bitmap.Config.RGB_565, true));
      if (getBitmap() == null) {
        return false;
      }
    }

    Canvas c = null;
    boolean res = false;
    for (int i = 0; i < this.renderEntries.size(); i++) {
      int m = 2 << i;
      TileRenderListener rl = this.renderEntries.get(i).getRenderListener();
      if ((rl.isVisible()) && ((this.renderMask & m) != m)) {
        if (c == null) {
          c = new Canvas(getBitmap());
        }
        if (rl.renderTile(this, c)) {
          this.renderMask |= m;
          res = true;
        }
      }
    }
    return res;
  }

  /**
   * Returns false when rl is not attached, and otherwise whether its entry's bit is set.
   */
  public boolean isRenderedBy(TileRenderListener rl) {
    boolean res = false;
    if (this.renderEntries != null) {
      for (int i = 0; i < this.renderEntries.size(); i++) {
        if (this.renderEntries.get(i).getRenderListener().equals(rl)) {
          res = isMaskSet(i);
          break;
        }
      }
    }
    return res;
  }

  /**
   * Besides letting each entry release its resources, this zeroes renderMask so every listener
   * draws again.
   */
  public void cleanupEntries() {
    if (this.renderEntries != null) {
      for (TileRenderEntry re : this.renderEntries) {
        re.cleanup();
      }
    }
    this.renderMask = 0;
  }

  /**
   * Drops the bitmap, recycling it unless it is shared, and detaches every render listener.
   */
  public void reset() {
    setBitmap(null);
    this.bitmapState = 0;
    cleanupEntries();
    if (this.renderEntries != null)
      this.renderEntries.clear();
  }

  public byte[] getPureData()
  {
    return this.pureData;
  }

  public TileRenderEntry findRenderEntry(TileRenderListener rl) {
    TileRenderEntry res = null;
    if (this.renderEntries != null) {
      for (int i = 0; i < this.renderEntries.size(); i++) {
        TileRenderEntry re = this.renderEntries.get(i);
        if (re.getRenderListener().equals(rl)) {
          res = re;
          break;
        }
      }
    }
    return res;
  }

  public int getIndex() {
    return this.tileHeader != null ? this.tileHeader.index : 0;
  }

  /**
   * Returns 0 when there is no header or the header has no entries.
   */
  public int getFirstItemValue() {
    return (this.tileHeader != null) && (this.tileHeader.entries != null) && (this.tileHeader.entries.size() > 0) ? this.tileHeader.entries.get(0).value : 0;
  }

  /**
   * Decodes only when there is no bitmap yet and the tile is enabled; the result can still be
   * null.
   */
  public Bitmap loadBitmap() {
    if ((getBitmap() == null) && (!this.disabled)) {
      loadTile(this);
    }

    return getBitmap();
  }

  public String getLabel() {
    return this.tileHeader != null ? this.tileHeader.label : "";
  }

  /**
   * Only disabled tiles with a header yield bytes: a copy of everything after dataOffset. For
   * example, 100 bytes with offset 30 give 70 bytes. An offset past the end gives null.
   */
  public byte[] getBodyBytes() {
    byte[] data = null;
    if ((this.tileHeader != null) && (this.disabled)) {
      int offset = this.tileHeader.dataOffset;
      int size = this.pureData.length - offset;
      if (size >= 0) {
        data = new byte[size];
        System.arraycopy(this.pureData, offset, data, 0, size);
      }
    }
    return data;
  }

  public long getTimestamp() {
    return this.timestamp;
  }
}
