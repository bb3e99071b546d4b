package com.evnorex.core.map;

/**
 * View modes of the map, the map controller's modes that the view manager's getMode() returns and setViewMode() takes:
 * OUTLINE = MapController.MODE_NARROW, GRID = MODE_WIDE, MIND_MAP = MODE_TREE, PLEX = MODE_LIST, TIMELINE = MODE_GRID.
 */
public final class MapMode {
    public static final short PLEX = 4;
    public static final short OUTLINE = 1;
    public static final short MIND_MAP = 3;
    public static final short TIMELINE = 5;
    public static final short GRID = 2;

    private MapMode() {
    }
}
