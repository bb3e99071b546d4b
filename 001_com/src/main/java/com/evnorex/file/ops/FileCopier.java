/*
 * Copies one file's bytes into another through buffered streams and hands the byte loop to
 * StreamCopier. It then closes both streams and gives the target the source's modification time.
 * The String overload wraps both paths in File objects and calls the File version.
 */
package com.evnorex.file.ops;

import static unnamed.FileHandler.decryptXorString;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileCopier {

		private static void closeStreams(InputStream in, OutputStream out) {
			closeInputQuietly(in);
			closeOutputQuietly(out);
		}

    public static void main( String[] args) throws Exception {
        copyFile( decryptXorString( ""),
                  decryptXorString( ""));
    }

    public static void copyFile( File f1, File f2) throws IOException {

        OutputStream out = null;
        InputStream in = null;
        try {
            in = new BufferedInputStream( new FileInputStream( f1));
            out = new BufferedOutputStream( new FileOutputStream( f2));

            StreamCopier.copyStream( in, out);

        } finally {
					// Runs even when opening or copying throws. A stream left null because its
					// constructor failed is skipped, and close errors are printed rather than
					// thrown, so they cannot hide the copy's own exception.
					closeStreams(in, out);
        }

        // Reached only when the copy did not throw, so a failed copy leaves the target without the
        // source's timestamp. The boolean from setLastModified is ignored.
        f2.setLastModified( f1.lastModified());
    }

		private static void closeInputQuietly(InputStream in) {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		private static void closeOutputQuietly(OutputStream out) {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

    public static void copyFile( String file1, String file2) throws IOException {
        copyFile( new File( file1), new File( file2));
    }
}
