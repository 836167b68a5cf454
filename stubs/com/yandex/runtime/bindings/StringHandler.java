// Stand-in of the map SDK runtime (com.yandex.runtime): archives the strings of a list.
package com.yandex.runtime.bindings;

public class StringHandler implements Archive.ArchivingHandler<String> {
    public String add(Archive archive, String value) { return archive.add(value, false); }
}
