package com.evnorex.bfc.id;

import com.evnorex.store.phoenix.ThoughtIdConverter;

/**
 * The thoughts that stand for folders on disk: their id holds the folder store
 * (ThoughtIdConverter.FOLDER_STORE_ID) under "Store" and the folder's path under "PKField", so
 * that PathIdConverter reads the path back from it.
 */
public final class ThoughtFolders {

    private ThoughtFolders() {
    }

    public static boolean isFolderThought(ThoughtId id) {
        return ThoughtIdConverter.isFolderId(id);
    }

    /** The path of the folder a folder thought stands for; null for any other id. */
    public static String getFolderPath(ThoughtId id) {
        return isFolderThought(id) ? PathIdConverter.toPath(id) : null;
    }

    /** The id of the folder thought for the given path. */
    public static ThoughtId pathToId(String path) {
        CompositeId id = new CompositeId();
        id.put(ThoughtIdConverter.STORE_KEY, ThoughtIdConverter.FOLDER_STORE_ID);
        id.put(ThoughtIdConverter.PK_KEY, new StringId(path));
        return id;
    }

    public static ThoughtId fromPath(String path) {
        return pathToId(path);
    }
}
