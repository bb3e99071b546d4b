package com.evnorex.personal.model.file;

/**
 * What deleting a folder thought would remove: its folders, files and links, and their size in
 * bytes (filled in by FileStore.calculateThoughtSize).
 */
class DeleteInfo {

    long totalSize;
    int folderCount;
    int fileCount;
    int linkCount;
}
