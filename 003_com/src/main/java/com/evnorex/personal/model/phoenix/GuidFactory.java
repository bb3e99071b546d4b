package com.evnorex.personal.model.phoenix;

import java.util.UUID;

/**
 * A new globally unique id for a brain, a thought, a link or a file name.
 */
public final class GuidFactory {

    private final String guid;

    public GuidFactory() {
        guid = UUID.randomUUID().toString();
    }

    public String toString() {
        return guid;
    }
}
