package com.evnorex.core.map;

/**
 * View modes of the map: the values the view manager's getMode() returns and setViewMode() takes.
 */
public final class MapMode {
    public static final short PLEX = 0;
    public static final short OUTLINE = 1;
    public static final short MIND_MAP = 2;
    public static final short TIMELINE = 3;
    public static final short GRID = 4;

    private MapMode() {
    }
}
