/*
 * Implements FileOperator by resolving paths against a FileTarget's directory and doing copy,
 * move, archive, rename and delete through FileCopier. Subdirectories are created on demand by
 * resolveDirectory, and each copying operation first rejects a missing or zero-length source.
 * Moves copy to the new place and then delete the source. storeFile and archiveFile reuse the
 * target's own file name. Static helpers rewrite every occurrence of one character in a string.
 */
package com.evnorex.file.ops;

import static unnamed.FileHandler.decryptXorString;

import com.evnorex.core.cache.file.FileOperator;
import com.evnorex.core.cache.file.FileTarget;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

public final class FileOperations	implements FileOperator {


		public static String stripQuotes( String x) {
				// Passes 39, the apostrophe code point, with removeDelim false, so each apostrophe
				// is kept and the replacement text is written just before it.
				return replaceChar( x, decryptXorString( ""), 39, false);
		}

    @Override
    public void storeFile( FileTarget ft, String subdir) throws IOException {
				copyFileToSubdir( ft, subdir, ft.getFileName());
		}

		@Override
		public void deleteFileIn( FileTarget ft, String subdir) throws IOException {
				File f = ft.getDirectory();
				// The subdirectory and file name are joined with the platform separator, so subdir
				// is taken as relative to the target's directory.
				subdir = subdir + java.io.File.separator + ft.getFileName();
				File fi = new File( f, subdir);
				fi.delete();
		}

		@Override
		public void moveFileToSubdir( FileTarget ft, String subdir, String newName) throws IOException {
				File dir = ft.getDirectory();
				// The destination subdirectory is created first if absent, so moving into a new
				// folder needs no prior setup.
				File f = resolveDirectory( dir, subdir);

				File source = ft.getFile();

				requireNonEmptyFile( source);

				File destFile = new File( f, newName);
				FileCopier.copyFile( source, destFile);

				// The source is deleted only if the copy did not throw, and the result of the
				// deletion is not checked.
				source.delete();
		}

		private File resolveDirectory( File dir, String subdir) throws IOException {
				File f = new File( dir, subdir);
				// If mkdirs fails, DirectoryCreationException is thrown here instead of surfacing
				// later as a copy failure.
				if( !f.exists())
						TempFileManager.ensureDirectory( f);
				return f;
		}

    private void requireNonEmptyFile( File file) throws FileNotFoundException {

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

		public static String replaceChar( String text, String repl,
																			int delim, boolean removeDelim) {

				StringWriter sw = new StringWriter();
				if ( text == null)
						return decryptXorString( "");
	 
				StringReader buffer = new StringReader( text);
				boolean done = false;

        try {
            while ( !done) {
                // Reads one char at a time until -1. For example, with delim 39 and repl X, the
                // text it's becomes itX's when removeDelim is false and itXs when it is true.
                int charRead = buffer.read();
                if ( charRead == -1) {
                    done = true;
                } else {
                    if ( charRead == delim) {
                        sw.write( repl);
                        if ( !removeDelim)
                            sw.write( charRead);
                    } else {
                        sw.write( charRead);
                    }
                }
            }
        } catch ( IOException ioe) {
            return null;
        }
        return sw.toString();       
    }

		@Override
		public void renameFile( FileTarget ft, File file, String newPath) throws IOException {

				// The file argument must be an existing regular file. The bytes are copied from
				// the target's file to newPath in file's parent directory, and then both the
				// source and file are deleted.
				if ( !file.exists())
						throw new IOException( decryptXorString( "")
                                            + file
                                            + decryptXorString( "")
                                           );
				if ( !file.isFile())
						throw new IOException( decryptXorString( "")
                                            + file
                                            + decryptXorString( "")
                                           );
				File source = ft.getFile();

				requireNonEmptyFile( source);

				String parent = file.getParent();
				File destFile = new File( parent, newPath);
				FileCopier.copyFile( source, destFile);
				source.delete();
				file.delete();
}

		@Override
		public void archiveFile(FileTarget ft, String archiveDirPath)	throws IOException {
				// Archiving is a move into archiveDirPath that keeps the original name and creates
				// that folder if needed.
				moveFileToSubdir( ft, archiveDirPath, ft.getFileName());
		}

		@Override
		public void copyFileToSubdir( FileTarget ft, String subDirPath, 
																	String fileName) throws IOException {
				File dir = ft.getDirectory();
				File subdir = resolveDirectory( dir, subDirPath);

				File source = ft.getFile();

				requireNonEmptyFile( source);

				File destFile = new File( subdir, fileName);
				// Unlike moveFileToSubdir, the source is left in place.
				FileCopier.copyFile( source, destFile);
		}

	public static void main( String[] args) throws Exception {

		FileOperations fop = new FileOperations();

		File f = new File( decryptXorString( ""));
		FileTarget ft = new FileTarget( f, decryptXorString( ""), 
																		decryptXorString( ""), 
																		new File( decryptXorString( "")));
		File go = new File( decryptXorString( ""));

		fop.renameFile( ft, go, decryptXorString( ""));

		TempFileManager.renameFile( new File( decryptXorString( "")),decryptXorString( ""));
	}

}
