/*
 * Wraps a single File and reports whether it is an existing directory. When that directory cannot
 * be written, it throws NotWritableException instead of returning false.
 */
package com.evnorex.file.ops;

import java.io.File;

import unnamed.FileHandler;

final class FileHolder {

    private File file;

    public FileHolder( String d) {
        this( new File( d));
    }

    public FileHolder( File d) {
        file = d;
    }

    private boolean requireWritable() throws NotWritableException {
        if( file.canWrite())
            return true;
        throw new NotWritableException(
                FileHandler.decryptXorString( "")
                                           + file
                                           + FileHandler.decryptXorString( ""));
    }

    /*package*/ boolean isUsableDirectory() throws NotWritableException {
        // A missing path or a regular file yields false without any write check.
        boolean result = file.exists() && file.isDirectory();
        if(result)
            result = requireWritable();
        return result;
    }

    public File getFile() {
        return file;
    }
}
