package com.evnorex.core;

/**
 * Default measures of a thought view before it is laid out: the preferred size of the view.
 */
final class ViewDefaults {

    static final int DEFAULT_WIDTH = ViewSettings.PREFERRED_SIZE.width;

    static final int DEFAULT_HEIGHT = ViewSettings.PREFERRED_SIZE.height;

    private ViewDefaults() {
    }
}
