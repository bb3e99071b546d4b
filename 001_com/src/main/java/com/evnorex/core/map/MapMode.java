package com.evnorex.core.map;

/**
 * View modes of the map: the values the view manager's getMode() returns and setViewMode() takes, the map
 * controller's modes (MapController.MODE_NARROW, MODE_WIDE, MODE_TREE, MODE_LIST, MODE_GRID).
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
