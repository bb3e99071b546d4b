package com.evnorex.personal.view;

/**
 * Tells a TagChangeListener which tag was added, changed or removed.
 */
public class TagEvent {

    private final Tag tag;

    public TagEvent(Tag tag) {
        this.tag = tag;
    }

    /** The tag concerned, or null when the whole list of tags was reloaded. */
    public Tag getTag() {
        return tag;
    }
}
