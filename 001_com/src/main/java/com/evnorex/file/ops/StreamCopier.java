/*
 * Copies all bytes from an input stream to an output stream in 512-byte chunks until end of
 * stream, without closing either stream.
 */
package com.evnorex.file.ops;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamCopier {


    public static void copyStream( InputStream in, OutputStream out) throws IOException {

        // Locks the input stream and then the output stream, so other code synchronizing on either
        // waits until the copy finishes.
        synchronized ( in) {
            synchronized ( out) {

                byte[] buffer = new byte[ 512];
                int len;
                while (( len = in.read( buffer)) != -1)
                    out.write( buffer, 0, len);
            }
        }
    }
}
