/*
 * Holds an advert's texts, links and tag lists behind a native object, fetching each field from
 * native code on its first getter call and caching it. The full constructor checks the required
 * fields, builds the native object, then caches all eight values, so getters on that instance
 * never call native code. The private and no-argument constructors leave every flag false.
 * serialize turns the native object into bytes for an Archive or rebuilds it from them, and the
 * getters then read through it.
 */
package com.yandex.mapkit.search;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;
import java.util.List;

public class ObsoleteAdvert implements Serializable {

    /**
     * title, url, phone, style and logId may be null because the constructor checks only text,
     * disclaimers and tags; the matching flags, not null tests, separate fetched values from
     * unfetched ones.
     */
    private String title;
    private String text;
    private List<String> disclaimers;
    private String url;
    private String phone;
    private String style;
    private String logId;
    private List<String> tags;

    // Constructor helper fields
    private boolean title__is_initialized;
    private boolean text__is_initialized;
    private boolean disclaimers__is_initialized;
    private boolean url__is_initialized;
    private boolean phone__is_initialized;
    private boolean style__is_initialized;
    private boolean logId__is_initialized;
    private boolean tags__is_initialized;
    private NativeObject nativeObject;

    // Native object constructors
    private native NativeObject init(String title, String text, List<String> disclaimers, String url, String phone, String style, String logId, List<String> tags);
    /**
     * Wraps an existing native object; each field is fetched on its first getter call.
     */
    private ObsoleteAdvert(NativeObject nativeObject) {
        title__is_initialized = false;
        text__is_initialized = false;
        disclaimers__is_initialized = false;
        url__is_initialized = false;
        phone__is_initialized = false;
        style__is_initialized = false;
        logId__is_initialized = false;
        tags__is_initialized = false;
        this.nativeObject = nativeObject;
    }
    /**
     * Rejects null text, disclaimers or tags before init runs, so a failed check builds no native
     * object.
     */
    public ObsoleteAdvert(String title, String text, List<String> disclaimers, String url, String phone, String style, String logId, List<String> tags) {
        if (text == null) throw new IllegalArgumentException("Required field \"text\" cannot be null");
        if (disclaimers == null) throw new IllegalArgumentException("Required field \"disclaimers\" cannot be null");
        if (tags == null) throw new IllegalArgumentException("Required field \"tags\" cannot be null");
        // The native object is built first, then every value is cached, so no getter on this
        // instance reaches native code.
        this.nativeObject = init(title, text, disclaimers, url, phone, style, logId, tags);
        this.title = title;
        this.title__is_initialized = true;
        this.text = text;
        this.text__is_initialized = true;
        this.disclaimers = disclaimers;
        this.disclaimers__is_initialized = true;
        this.url = url;
        this.url__is_initialized = true;
        this.phone = phone;
        this.phone__is_initialized = true;
        this.style = style;
        this.style__is_initialized = true;
        this.logId = logId;
        this.logId__is_initialized = true;
        this.tags = tags;
        this.tags__is_initialized = true;
    }
    /**
     * No native object yet: a reading serialize must supply one before the getters, which read
     * through it.
     */
    public ObsoleteAdvert() {
        this.title__is_initialized = false;
        this.text__is_initialized = false;
        this.disclaimers__is_initialized = false;
        this.url__is_initialized = false;
        this.phone__is_initialized = false;
        this.style__is_initialized = false;
        this.logId__is_initialized = false;
        this.tags__is_initialized = false;
    }

    // Native methods
    private native static NativeObject loadNative(ByteBuffer data);
    private native ByteBuffer saveNative();
    public static String getNativeName() {
        return "yandex::maps::mapkit::search::ObsoleteAdvert";
    }
    private native String getTitle__Native();
    private native String getText__Native();
    private native List<String> getDisclaimers__Native();
    private native String getUrl__Native();
    private native String getPhone__Native();
    private native String getStyle__Native();
    private native String getLogId__Native();
    private native List<String> getTags__Native();

    // Getters
    public synchronized String getTitle() {
        // The first call, under the object's lock, fetches title from native code; later calls
        // return the cached value, even a null one.
        if (!title__is_initialized) {
            this.title = getTitle__Native();
            this.title__is_initialized = true;
        }
        return this.title;
    }
    public synchronized String getText() {
        if (!text__is_initialized) {
            this.text = getText__Native();
            this.text__is_initialized = true;
        }
        return this.text;
    }
    /**
     * Returns the list instance held here; with the full constructor, that is the caller's own
     * list.
     */
    public synchronized List<String> getDisclaimers() {
        if (!disclaimers__is_initialized) {
            this.disclaimers = getDisclaimers__Native();
            this.disclaimers__is_initialized = true;
        }
        return this.disclaimers;
    }
    public synchronized String getUrl() {
        if (!url__is_initialized) {
            this.url = getUrl__Native();
            this.url__is_initialized = true;
        }
        return this.url;
    }
    public synchronized String getPhone() {
        if (!phone__is_initialized) {
            this.phone = getPhone__Native();
            this.phone__is_initialized = true;
        }
        return this.phone;
    }
    public synchronized String getStyle() {
        if (!style__is_initialized) {
            this.style = getStyle__Native();
            this.style__is_initialized = true;
        }
        return this.style;
    }
    public synchronized String getLogId() {
        if (!logId__is_initialized) {
            this.logId = getLogId__Native();
            this.logId__is_initialized = true;
        }
        return this.logId;
    }
    public synchronized List<String> getTags() {
        if (!tags__is_initialized) {
            this.tags = getTags__Native();
            this.tags__is_initialized = true;
        }
        return this.tags;
    }

    // Serialize metods
    public void serialize(Archive _archive) {
       // A reading archive returns the stored bytes and loadNative turns them into a new native
       // object; a writing archive receives the bytes that saveNative produces from the current
       // one.
       if (_archive.isReader()) {
            ByteBuffer bytes = null;
            bytes = _archive.add(bytes);
            nativeObject = loadNative(bytes);
        } else {
            ByteBuffer bytes = ByteBuffer.allocateDirect(10); // using 10 bytes placeholder;
            bytes = saveNative();
            _archive.add(bytes);
        }
    }

}
