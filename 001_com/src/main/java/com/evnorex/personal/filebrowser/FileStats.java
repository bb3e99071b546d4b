package com.evnorex.personal.filebrowser;

/**
 * Running totals of a scan of folders: entries seen, files counted with their size, and failures.
 */
final class FileStats {
    int count;
    int retries;
    int failures;
    long bytes;
}
