package com.evnorex.personal.filebrowser;

/**
 * State of the service through which the file browser reaches files that are not on this computer.
 */
public final class RemoteFileService {
    /** Whether the service has been started; until then the browser shows local files only. */
    public static volatile boolean ready;

    private RemoteFileService() {
    }
}
