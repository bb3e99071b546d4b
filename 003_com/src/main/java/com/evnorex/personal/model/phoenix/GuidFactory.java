package com.evnorex.personal.model.phoenix;

import com.evnorex.personal.backup.GuidGenerator;

/**
 * A new globally unique id for a brain, a thought or a file name: its string form is the id
 * that the backup's GuidGenerator makes.
 */
public final class GuidFactory {

    private final String guid;

    public GuidFactory() {
        guid = new GuidGenerator().toString();
    }

    public String toString() {
        return guid;
    }
}
