package com.evnorex.common.text;

/**
 * Where the changes a ModelUpdater applies come from: -1 is the server's sync; any other type is an
 * import from another source.
 */
public final class SourceTypes {

    public static final int SERVER_SYNC = -1;

    private SourceTypes() {
    }

    /**
     * Whether a deletion may come more than once from the source, so that repeats are skipped: not
     * for the server's sync, which sends each change once.
     */
    public static boolean needsDedupe(int sourceType) {
        return sourceType != SERVER_SYNC;
    }
}
