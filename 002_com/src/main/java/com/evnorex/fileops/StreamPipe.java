/*
 * Copies every byte of an input stream to an output stream in 512-byte chunks while holding the
 * locks of both streams. Neither stream is flushed or closed here.
 */
package com.evnorex.fileops;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamPipe {

	public static void pipeStreams(InputStream inputStream, OutputStream outputStream) throws IOException {
		synchronized (inputStream) {
			synchronized (outputStream) {
				byte[] buffer=new byte[512];
				int n=0;
				while (-1 != (n=inputStream.read(buffer))) {
					outputStream.write(buffer, 0, n);
				}
			}
		}
	}
}
