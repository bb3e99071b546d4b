/*
 * Copy-then-delete helpers that duplicate or relocate a file. The target can be a new name beside
 * the file, an explicit File, or a FileTarget's directory under the same name. Each path first
 * rejects a source that is missing or has zero length, then copies through FileCopier. The move
 * variants delete the source only after the copy returns without throwing.
 */
package com.evnorex.file.ops;

import static unnamed.FileHandler.decryptXorString;

import com.evnorex.core.cache.file.FileTarget;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileMover  {

    public static void copyFileAs( File file, String newName) throws IOException {
        requireNonEmptyFile( file);

        FileCopier.copyFile( file, new File( file.getParent(), newName));
    }

    public static void moveFileAs( File file, String newName) throws IOException {
        copyFileAs( file, newName);
        // The result of delete is ignored, so a source that cannot be removed stays in place next
        // to its copy.
        file.delete();
    }

		public static void moveFileToDirectory( FileTarget ft) throws IOException {
				File dir = ft.getDirectory();

				File source = ft.getFile();

				requireNonEmptyFile( source);

				File destFile = new File( dir, source.getName());
				FileCopier.copyFile( source, destFile);

				source.delete();
		}

		public void deleteFromDirectory( FileTarget ft) throws IOException {
				File f = ft.getDirectory();
				File localFile = ft.getFile();
				// Removes the same-named file from the target's directory rather than the source
				// file itself, and does not check that it exists.
				File fi = new File( f, localFile.getName());
				fi.delete();
		}

    private static void requireNonEmptyFile( File file) throws FileNotFoundException {

        // Existence is tested first, so a missing file and a zero-length file are reported through
        // separate FileNotFoundException messages.
        if ( !file.exists())
            throw new FileNotFoundException( decryptXorString( "")
                                             + file
                                             + decryptXorString( "")
                                            );
        if ( file == null || file.length() == 0)
            throw new FileNotFoundException( decryptXorString( "")
                                             + file
                                             + decryptXorString( "")
                                            );
    }

    public void copyToDirectory( FileTarget ft) throws IOException {
				File f = ft.getDirectory();

				File source = ft.getFile();

				requireNonEmptyFile( source);

				File destFile = new File( f, source.getName());
				FileCopier.copyFile( source, destFile);
		}

    public static void moveFileTo( File file, File newFile) throws IOException {
        copyFileTo( file, newFile);
        file.delete();
    }

    public static void copyFileTo( File file, File newFile) throws IOException {
        requireNonEmptyFile( file);
        FileCopier.copyFile( file, newFile);
    }
}
