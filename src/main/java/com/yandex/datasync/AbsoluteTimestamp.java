/*
 * Wraps one long value that is set in the constructor or filled by an archive; serialize stores
 * back whatever archive.add returns.
 */
package com.yandex.datasync;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class AbsoluteTimestamp
    implements Serializable
{

    public AbsoluteTimestamp(long value) {
        this.value = value;
    }

    public AbsoluteTimestamp() {}

    public long getValue() { return value; }

    @Override
    public void serialize(Archive archive) {
        value = archive.add(value);
    }
    
    private long value;
}
