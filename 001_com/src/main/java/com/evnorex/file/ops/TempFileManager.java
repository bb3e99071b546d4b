/*
 * Manages a base directory and a working subdirectory inside it. Both are created at construction
 * unless they already exist as directories, and files are handed out in them. Temporary files go
 * to the working subdirectory and are deleted at JVM exit. Named files are created directly under
 * the base directory. Static helpers create directories, delete a checked regular file, and rename
 * a file by copying and then deleting.
 */
package com.evnorex.file.ops;

import static unnamed.FileHandler.decryptXorString;

import java.io.File;
import java.io.IOException;

public final class TempFileManager {

    private File workDir;
    private File baseDir;
    public static final String DEFAULT_VALUE = decryptXorString( "");

    public static void main( String[] args) throws Exception {
        TempFileManager t = new TempFileManager( decryptXorString( ""));
        t.createTempFileWithPrefix( decryptXorString( ""));
        t.createNamedFile( decryptXorString( ""));
        Thread.sleep( 5000);
        System.out.println( decryptXorString( ""));
    }

    public TempFileManager(File f) throws IOException {
        // An existing but unwritable directory throws NotWritableException from isUsableDirectory,
        // so mkdirs is not attempted.
        boolean b = isUsableDirectory( f);
        if ( !b)
            ensureDirectory( f);
        workDir =
                new File( f, decryptXorString( ""));
        baseDir = f;
        b = isUsableDirectory( workDir);
        if ( !b)
            ensureDirectory( workDir);
    }

    private boolean checkWritable( File file) throws NotWritableException {
        if ( file.canWrite())
            return true;
        else
            throw new NotWritableException( decryptXorString( "")
                                            + file
                                            + decryptXorString( ""));
    }

    private static void verifyRegularFile( File file) throws IOException {
        if ( !file.exists())
            throw new IOException( decryptXorString( "")
                                   + file
                                   + decryptXorString( ""));
        if ( !file.isFile())
            throw new IOException( decryptXorString( "")
                                   + file
                                   + decryptXorString( ""));
    }

    public File createNamedFile( String name) throws IOException {
        return createFile( name, false);
    }

    public TempFileManager( String path) throws IOException {
        this(new File(path));
    }

    public File createTempFile( String prefix, String suffix) throws IOException {
        // File.createTempFile throws IllegalArgumentException for a prefix shorter than three
        // characters. It uses its default .tmp suffix when suffix is null, which is what
        // createTempFileWithPrefix passes.
        File result = File.createTempFile( prefix, suffix, workDir);
        result.deleteOnExit();
        return result;
    }

    public static boolean ensureDirectory( File dir)
            throws DirectoryCreationException {
        // mkdirs also returns false when the directory already exists, so the callers shown test
        // for an existing path before calling.
        boolean success = dir.mkdirs();
        if ( !success)
            throw new DirectoryCreationException( decryptXorString( ""));
        return true;
    }

    public File createFile( String path, boolean deleteOnExit) throws IOException {
        File file = new File(baseDir, path);
        // createNewFile leaves an existing file untouched and its boolean result is ignored, so
        // the returned File may refer to a file that already existed.
        file.createNewFile();
        if (deleteOnExit)
            file.deleteOnExit();
        return file;
    }

    private boolean isUsableDirectory( File file) throws NotWritableException {
        boolean result = file.exists() && file.isDirectory();
        if ( result)
            result = checkWritable( file);
        return result;
    }

    public File createTempFileWithPrefix(String prefix) throws IOException {
        return createTempFile( prefix, null);
    }

    public static boolean deleteFile( File file) throws IOException {
        // A missing path or a directory raises IOException before deletion. The boolean from
        // delete is returned as is.
        verifyRegularFile( file);
        return file.delete();
    }

    public static void renameFile( File f, String newName) throws IOException {
        verifyRegularFile( f);
        String parent = f.getParent();
        File newFile = new File( parent, newName);
        // Renaming copies to the new name in the same parent and then deletes the original. If the
        // copy throws, the original remains.
        FileCopier.copyFile( f, newFile);
        f.delete();   
    }
}
