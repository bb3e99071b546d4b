package com.evnorex.personal.search.broken;

import java.io.File;

/**
 * A file whose conversion to text is under way or did not finish; equal by absolute path.
 */
public class BrokenFile {

    private final File file;

    public BrokenFile(File file) {
        this.file = file.getAbsoluteFile();
    }

    public File getFile() {
        return file;
    }

    public boolean equals(Object o) {
        return o instanceof BrokenFile && ((BrokenFile) o).file.equals(file);
    }

    public int hashCode() {
        return file.hashCode();
    }
}
