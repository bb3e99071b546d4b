package com.evnorex.bfc.id;

/**
 * Turns the path of a folder into the id of the thought a file store shows for it, and back. The
 * id is a CompositeId with the store's name under "Store" and the path under "PKField" (the
 * names FileStore.STORE_TYPE and FileStore.PK_FIELD). Both parts are StringIds, so an id read back
 * by CompositeIdParser from its string equals the one made here.
 */
public class PathIdConverter {

    public static final String STORE_KEY = "Store";
    public static final String PATH_KEY = "PKField";
    public static final String STORE_NAME = "FileBrainStore";

    private PathIdConverter() {
    }

    public static CompositeId toId(String path) {
        CompositeId id = new CompositeId();
        id.put(STORE_KEY, new StringId(STORE_NAME));
        id.put(PATH_KEY, new StringId(path));
        return id;
    }

    /** The path an id of a file store stands for; null for any other id. */
    public static String toPath(ThoughtId id) {
        if (!(id instanceof CompositeId)) {
            return null;
        }
        ThoughtId path = ((CompositeId) id).get(PATH_KEY);
        return path == null ? null : path.toString();
    }
}
