/*
 * Interface for a file source that gives its path and name, compares two paths, and declares
 * integer status constants.
 */
package com.evnorex.personal.view.dialogs;

public interface FileSource {
    int UNKNOWN = -1;
    int OK = 0;
    int CREATED = 1;
    int CANCELLED = -2;
    int FAILED = -3;

    int compare(String path1, String path2);

    String getPath();

    String getName();
}
