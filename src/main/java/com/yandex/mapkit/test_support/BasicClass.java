/*
 * Holds a serializable test structure with a flag and a text field. register binds the class to
 * the guid name BasicStructure, and serialize passes both fields through the archive in a fixed
 * order.
 */
package com.yandex.mapkit.test_support;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;
import com.yandex.runtime.bindings.internal.GuidRegister;

public class BasicClass implements Serializable {
    private boolean booleanValue;
    private String text;

    public static void register() {
        GuidRegister.registerGuid(BasicClass.class, "BasicStructure");
    }

    public boolean getBooleanValue() {
        return booleanValue;
    }

    public String getText() {
        return text;
    }

    @Override
    public void serialize(Archive archive) {
        this.booleanValue = archive.add(this.booleanValue);
        this.text = archive.add(this.text, false);
    }
}
