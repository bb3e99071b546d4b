package com.evnorex.personal.accelerator.edition;

import com.evnorex.personal.accelerator.license.EditionInfo;

/**
 * The edition this installation runs as (0 free, 1 core, 2 pro), as the licence gives it.
 */
public final class Edition {

    private Edition() {
    }

    public static int getCurrent() {
        return EditionInfo.getEdition();
    }

    public static String getName(int level) {
        return EditionInfo.getEditionName(level);
    }
}
