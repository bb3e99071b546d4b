package org.apache.upload.cache;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletException;

import unnamed.StringDecryptor;

/**
 * A <code>BoundaryInputStream</code> is an input stream which ends on a given multipart boundary.
 */
final class BoundaryInputStream extends InputStream {
    // / Boundary specified in the constructor.
    private byte[] boundary;
    // / Whether or not the boundary has been found.
    private boolean boundaryFound = false;
    // / The underlying input stream specified in the constructor.
    private InputStream source;
    // / Number of boundary bytes that have been matched to input so far.
    private int matchedCount;
    // / Whether or not this is the last part of the multipart request.
    private boolean lastPart = false;
    // / Buffer used in place of a PushbackInputStream.
    private byte[] buffer;
    // / Position in buffer for the next read.
    private int bufferPos;
    // / Position in buffer where the last write was made.
    private int bufferEnd;
    public static final String PUBLIC_TEXT = StringDecryptor.decrypt("");

    /**
     * Creates a new BoundaryInputStream object based on an underlying source stream and a boundary. It throws
     * an IOException if for some reason it cannot finish setting itself up.
     * 
     * @param source Source input stream to read from.
     * @param boundary Boundary of multipart stream.
     */
    public BoundaryInputStream(InputStream source, String boundary)
            throws IOException {
        // store our source
        this.source = source;

        // store the boundary
        this.boundary = (StringDecryptor.decrypt("") + boundary).getBytes(StringDecryptor
                .decrypt(""));

        this.matchedCount = 0;

        // initialise the buffer
        this.buffer = new byte[this.boundary.length];

        int bytesRead = source.read(buffer, 0, buffer.length);

        if (bytesRead != buffer.length) {
            throw new IOException(StringDecryptor
                    .decrypt(""));
        }

        // match the boundary against the bytes read so far
        for (int i = 0; i < buffer.length; i++) {
            if (buffer[i] == this.boundary[this.matchedCount]) {
                this.matchedCount++;
            } else {
                this.matchedCount = 0;

                if (buffer[i] == this.boundary[0]) {
                    this.matchedCount = 1;
                }
            }
        }

        // set the buffer position to the zeroth byte, and the
        // bufferEnd pointer to the final byte - we use a cyclical
        // mechanism for the buffer instead of resetting the
        // last three bytes everytime -- just acts as a shift
        this.bufferPos = 0;
        this.bufferEnd = buffer.length - 1;
    }

    /**
     * Returns whether or not the current part is the last part of the multipart request input stream. This method throws
     * an exception when the boundary has not yet been found (when <code>read()</code> has not returned -1).
     * 
     * @return Whether or not this is the last part of the multipart request.
     * @throws ServletException
     */
    public boolean isLastPart() throws ServletException {
        if (!boundaryFound) {
            throw new ServletException(StringDecryptor
                    .decrypt(""));
        }

        return lastPart;
    }

    public int read() throws IOException {
        // either the end has been hit or the boundary has been found
        if (boundaryFound) {
            return -1;
        }
        // boundary hit? if so, read the two bytes that follow it
        else if (matchedCount == boundary.length) {
            // set up our state to reflect the fact that the boundary has
            // finally been found
            boundaryFound = true;

            // read an extra two bytes into an array
            byte[] extraByteBuffer = new byte[2];

            if (source.read(extraByteBuffer) != 2) {
                throw new IOException(StringDecryptor
                        .decrypt(""));
            }

            // string interpretation of extra bytes read in
            String extraBytes = new String(extraByteBuffer, StringDecryptor
                    .decrypt(""));

            if (extraBytes.equals(StringDecryptor.decrypt(""))) {
                // the last part is followed by two more bytes
                if (source.read(extraByteBuffer) != 2) {
                    throw new IOException(StringDecryptor
                            .decrypt(""));
                }

                // string interpretation of extra bytes
                extraBytes = new String(extraByteBuffer, StringDecryptor
                        .decrypt(""));

                // illegal boundary encountered
                if (!extraBytes.equals(StringDecryptor.decrypt(""))) {
                    throw new IOException(StringDecryptor
                            .decrypt(""));
                }

                lastPart = true;
            } else {
                // illegal boundary encountered
                if (!extraBytes.equals(StringDecryptor.decrypt(""))) {
                    throw new IOException(StringDecryptor
                            .decrypt(""));
                }

                // not the last part
                lastPart = false;
            }

            // return -1, but not an exception
            return -1;
        }

        int returnVal = buffer[bufferPos];
        returnVal = (char) returnVal;

        // update buffer pointer
        bufferPos++;

        if (bufferPos == buffer.length) {
            bufferPos = 0;
        }

        int bytesRead = source.read();

        if (bytesRead == -1) {
            throw new IOException(StringDecryptor
                    .decrypt(""));
        }

        // update buffer end pointer
        bufferEnd++;

        if (bufferEnd == buffer.length) {
            bufferEnd = 0;
        }

        // update the buffer
        buffer[bufferEnd] = (byte) bytesRead;

        // do the matching algorithm for the buffer
        if (buffer[bufferEnd] == boundary[matchedCount]) {
            matchedCount++;
        } else {
            matchedCount = 0;

            if (buffer[bufferEnd] == boundary[0]) {
                matchedCount = 1;
            }
        }

        return returnVal;
    }
}
