package com.evnorex.personal.model.phoenix;

import java.util.EventObject;

/**
 * Tells that the plex (the thoughts the brain view shows) changed, and whether it must be
 * refreshed.
 */
public class PlexEvent extends EventObject {

    public static final int PLEX_CHANGED = 1;

    /** The view must show the plex again. */
    public static final int URGE_PLEX_REFRESH = 1;

    private final int type;
    private final int urgency;
    private final Object data;

    public PlexEvent(Object source, int type, int urgency, Object data) {
        super(source);
        this.type = type;
        this.urgency = urgency;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public int getUrgency() {
        return urgency;
    }
}
