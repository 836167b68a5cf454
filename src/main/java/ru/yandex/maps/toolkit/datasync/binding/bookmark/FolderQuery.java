package ru.yandex.maps.toolkit.datasync.binding.bookmark;

import ru.yandex.maps.toolkit.datasync.binding.Query;

/**
 * Класс описывающий запрос на получение папок с закладками
 */
public class FolderQuery implements Query<Folder> {
    /**
     * Singleton query with no state, so every caller shares this one instance to ask for folders.
     */
    public static final  FolderQuery INSTANCE = new FolderQuery();

    private FolderQuery() {
    }
}
