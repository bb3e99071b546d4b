// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.shell;

import com.jniwrapper.win32.LastErrorException;

import java.io.File;

/**
 * The registry association of a file extension with a program. There is no registry here:
 * creating one fails with LastErrorException.
 */
public class FileTypeAssociation
{
    private final String extension;

    public FileTypeAssociation(String extension)
    {
        this.extension = extension;
    }

    public String getExtension()
    {
        return extension;
    }

    public void createAssociation(File program, String description)
    {
        throw LastErrorException.notAvailable("file type association for " + extension);
    }
}
