package com.evnorex.personal.view;

/**
 * A brain of the home page's list, as its location menu sees it: where it is kept and how to open it.
 */
interface LocationController {

    /** Where a brain is kept: on this computer, online, or both. */
    enum BrainLocation {
        LOCAL, ONLINE, BOTH
    }

    BrainLocation getBrainLocation();

    void openLocal();

    void openOnline();

    /** The name the downloaded brain is saved under. */
    String getDownloadUrl();

    /** The id of the brain to download. */
    String getDownloadTarget();
}
