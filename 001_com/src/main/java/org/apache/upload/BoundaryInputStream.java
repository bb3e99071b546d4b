/*
 * Reads a source stream up to the next occurrence of a marker built from a fixed prefix plus the
 * boundary, and returns -1 once the marker is reached. It then uses the two or four bytes after
 * the marker to record whether it was the final boundary. The constructor fills a ring buffer as
 * long as the marker and counts how much of the marker the buffer's tail matches. Each read()
 * hands out the oldest buffered byte, reads one new byte into its slot and updates that count.
 * isEndReached may be called only after read() has returned -1 at the marker.
 */
package org.apache.upload;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletException;

import unnamed.StringDecryptor;

final
class BoundaryInputStream extends InputStream {
   private boolean endFound;
   private boolean atEnd = false;
   /**
    * Ring buffer that always holds the next boundaryBytes.length unreturned bytes; readPos is the
    * next byte to return and writePos is the slot written last.
    */
   private byte[] window;
   private InputStream source;
   private byte[] boundaryBytes;
   /**
    * Number of trailing bytes written so far that match the start of boundaryBytes; on a mismatch
    * it restarts at 1 if the byte equals the first marker byte, otherwise at 0.
    */
   private int matchCount;
   private int readPos;
   private int writePos;
   public int read()
      throws IOException {
      int input = 0;
      if (!atEnd) {
         // A full match means the window holds exactly the marker and every byte before it has
         // already been returned, so the marker itself is never handed out.
         if (matchCount == boundaryBytes.length) {
            atEnd = true;
            byte buffer[] = new byte[2];
            // The two bytes after the marker decide the outcome: one fixed pair must be followed
            // by a second fixed pair and marks the final boundary, another pair marks an ordinary
            // one, and any other pair or a short read throws.
            if (source.read(buffer) == 2) {
               String nextBytes = new String(buffer, StringDecryptor.decryptXorString(""));
               if (nextBytes.equals(StringDecryptor.decryptXorString(""))) {
                  if (source.read(buffer) != 2) {
                     throw new IOException(StringDecryptor.decryptXorString(""));
                  }
                  nextBytes = new String(buffer, StringDecryptor.decryptXorString(""));
                  if (nextBytes.equals(StringDecryptor.decryptXorString(""))) {
                     endFound = true;
                  } else {
                     throw new IOException(StringDecryptor.decryptXorString(""));
                  }
               } else if (nextBytes.equals(StringDecryptor.decryptXorString(""))) {
                  endFound = false;
               } else {
                  throw new IOException(StringDecryptor.decryptXorString(""));
               }
               return -1;
            } else {
               throw new IOException(StringDecryptor.decryptXorString(""));
            }
         }
         input = (char) window[readPos];
         if (++readPos == window.length)
            readPos = 0;
         int next = source.read();
         if (next != -1) {
            // With a 5-byte marker, construction leaves readPos 0 and writePos 4; the first call
            // returns window[0], readPos becomes 1, and the new byte wraps writePos to 0, the slot
            // just freed.
            if (++writePos == window.length)
               writePos = 0;
            if ((window[writePos] = (byte) next) == boundaryBytes[matchCount]) {
               matchCount++;
            } else {
               matchCount = 0;
               if (window[writePos] == boundaryBytes[0])
                  matchCount = 1;
            }
         } else {
            // The source must not end before the marker is found; running out is an error here,
            // not end of data.
            throw new IOException(StringDecryptor.decryptXorString(""));
         }
      } else {
         input = -1;
      }
      return input;
   }

   /**
    * Indicates with a boolean flag, whether the end
    * of the file was reached, i.e. with a finishing
    * boundary, or not.
    * @return true, if the end of the stream was reached by a
    *   finishing boundary, otherwise false.
    * @exception ServletException - the stream was not read
    *   to the end. Thus, it is unknown if this is the end of
    *   the stream.
    */
   public boolean isEndReached() throws ServletException {
      if (!atEnd)
         throw new ServletException(StringDecryptor.decryptXorString(""));
      return endFound;
   }

   public BoundaryInputStream(InputStream pIn, String boundary)
         throws IOException {
      endFound = false;
      this.source = pIn;
      boundaryBytes = (new StringBuffer())
                      .append(StringDecryptor.decryptXorString(""))
                      .append(boundary).toString().getBytes(StringDecryptor.decryptXorString(""));
      matchCount = 0;
      this.window = new byte[boundaryBytes.length];
      // One read call must fill the whole window, or construction fails.
      if (pIn.read(this.window, 0, this.window.length) != this.window.length) {
         throw new IOException(StringDecryptor.decryptXorString(""));
      }
      for (int i = 0; i < this.window.length; i++) {
         if (window[i] == boundaryBytes[matchCount]) {
            matchCount++;
         } else {
            matchCount = 0;
            if (window[i] == boundaryBytes[0])
               matchCount = 1;
         }
      }
      readPos = 0;
      writePos = window.length - 1;
   }
   public final static String boundaryName = StringDecryptor.decryptXorString("");
}
