package com.lorvoria.editlive.java2.http;

import java.io.File;

/**
 * Told how the download of the spelling dictionary went.
 */
public interface SpellCheckerCallback {

    /** The dictionary was downloaded into the file; null when the download failed. */
    void spellingJarReady(File file);

    /** The server's dictionary has not changed since the cached file was made. */
    void spellingJarNotModified(File file);

    /** The server's dictionary has changed since the cached file was made. */
    void spellingJarModified();
}
