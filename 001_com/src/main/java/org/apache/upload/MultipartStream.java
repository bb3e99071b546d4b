package org.apache.upload;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import unnamed.StringDecryptor;

/** A low-level, streaming multipart parser class.
  *
  * <p>This class reads <code>multipart/form-data</code> messages
  * line by line, one part after another.
  */
public final class MultipartStream extends InputStream {

   private boolean pendingCr;
   private boolean newlinePending;
   private static final String Content_Type = StringDecryptor.decryptXorString("");
   private static final String textDisposition = StringDecryptor.decryptXorString("");
   private static final String Content_Length = StringDecryptor.decryptXorString("");

   private static final String paramPrefix = StringDecryptor.decryptXorString("");
   private static final String fieldNameParam = StringDecryptor.decryptXorString("");
   private static final String fileNameParamEnd = StringDecryptor.decryptXorString("");
   private static final String fileNameParamStart = StringDecryptor.decryptXorString("");
   private static final String unix = StringDecryptor.decryptXorString("");

   private static final byte carriageReturn = 13;

   private static final byte lineFeed = 10;

   private static final char space = ' ';

   protected String boundary;
   protected String headers;
   /** The marker for semicolon char */
   private static final char semicolon = ';';

   /** The marker for colon char */
   private static final char colon = ':';

   /** The marker for double quote char */
   private static final char quote = '"';
   private static final byte[] crlf = {carriageReturn, lineFeed};
   private static final String defaultFieldName = StringDecryptor.decryptXorString("");
   public MultipartStream() {
      initBuffers();
   }
   public boolean hasHeaders() {
      return contentDisposition != null;
   }

   /**
    * Whether the closing boundary was found
    */
   protected boolean boundaryFound;
   /**
    * Whether a boundary line ending the current part was found
    */
   protected boolean atEnd;
   /**
    * Whether end of stream was reached
    */
   protected boolean eof;
   /**
    * Whether the maximum number of bytes was read
    */
   protected boolean exceeded;
   /**
    * Number of bytes read from the underlying stream
    */
   protected long bytesRead;
   /**
    * The value of maximum size of bytes in the stream
    */
   protected long maxSize = -1;
   protected InputStream inputStream;
   /**
    * Size of the read-ahead buffer
    */
   private int bufferSize = 4096;
   /**
    * Default value of buffer size
    */
   private static final int DEFAULT_BUFFER_SIZE = 4096;
   /**
    * Read-ahead buffer
    */
   private byte[] buffer;
   /**
    * Current position in the buffer
    */
   private int bufferPos;
   /**
    * Current length of the buffer
    */
   private int bufferLength;
   /**
    * Name of the multipart form element/field
    */
   protected String fieldName;
   /**
    * File name of the current part, or null if the part has none
    */
   protected String contentDisposition;
   /**
    * Content type of the current part
    */
   protected String contentTypeValue;
   protected String headerText;

   public void setBufferSize(int newBufferSize) {
      this.bufferSize = newBufferSize;
   }

   private final void resetFlags() {
      pendingCr = false;
      newlinePending = false;
   }
   private final void fillBuffer() throws IOException {
      resetBufferPos();
      if (boundaryFound || eof) {
         return;
      }
      fillBufferLine();
      checkBoundary();
   }
   public boolean isAtEnd() {
      return atEnd;
   }

   private final void checkBoundary() {
      atEnd = false;
      int length = bufferLength;
      if (buffer[0] == carriageReturn || buffer[0] == lineFeed) {
         --length;
      }
      if (buffer[1] == lineFeed) {
         --length;
      }
      int offset = bufferLength - length;
      if (length == boundaryBytes.length) {
         if (matchBytes(buffer, offset, boundaryBytes.length,
                        boundaryBytes)) {
            atEnd = true;
         }
      } else if (length == boundaryBytes.length + 2) {
         if (matchBytes(buffer, offset, boundaryWithCrlf.length,
                        boundaryWithCrlf)) {
            boundaryFound = true;
            eof = true;
            atEnd = true;
         }
      }
   }
   private final void incrementBytes() {
      bytesRead++;
      if ((maxSize > -1) && (bytesRead >= maxSize)) {
         exceeded = true;
         eof = true;
      }
   }

   /**
    * The boundary string received from request
    */
   private byte[] boundaryBytes;
   /**
    * The closing boundary
    */
   private byte[] boundaryWithCrlf;
   public void setInputStream(InputStream inputStream) throws IOException {
      this.inputStream = inputStream;
      initBuffers();
      readHeaders();
   }
   public int read(byte[] readBuffer) throws IOException {
      return read(readBuffer, 0, readBuffer.length);
   }

   private final int readByte() throws IOException {
      if (!atEnd) {
         if (bytesInBuffer() > 0) {
            return buffer[bufferPos++];
         }
         if (!eof) {
            fillBuffer();
            return readByte();
         }
      }
      return -1;
   }

   private final void resetBufferPos() {
      bufferPos = 0;
   }

   public String getFieldName() {
      return fieldName;
   }

   public boolean isExceeded() {
      return exceeded;
   }

   // implementation of java.io.InputStream methods
   public synchronized void reset() throws IOException {
      inputStream.reset();
   }

   private final void checkNewline() throws IOException {
      boolean checkNewLine = false;
      if (bufferLength == 1) {
         if (buffer[0] == lineFeed) {
            checkNewLine = true;
         }
      } else if (bufferLength == 2) {
         if (matchBytes(buffer, 0, 2, crlf)) {
            checkNewLine = true;
         }
      }

      if (checkNewLine && !eof) {
         fillBuffer();
      }
   }

   public boolean isEof() {
      return eof;
   }

   public long getBytesRead() {
      return bytesRead;
   }
   private final void parseHeaderLine() throws IOException {
      String headerString;
      int x;
      int y;
      headerString = readLine();

      if (headerString != null) {
         if ((x = headerString.indexOf(colon)) != -1) {
            if ((y = headerString.indexOf(semicolon)) != -1) {
               fieldName = headerString.substring(x + 1, y).trim();
            }
         } else {
            fieldName = StringDecryptor.decryptXorString("");
         }
         headerText = extractHeaderValue(StringDecryptor.decryptXorString(""), headerString);
         contentDisposition = extractHeaderValue(StringDecryptor.decryptXorString(""), headerString);
         if (contentDisposition != null) {
            contentDisposition = extractFileName(contentDisposition);
         }
      }
   }
   public long getMaxSize() {
      return maxSize;
   }

   /**
    * Parses a param (value) received from request header
    */
   private final String parseHeaderParam(String headerText) {

      int x;
      int y;
      if ((x = headerText.indexOf(colon)) != -1) {
         if ((y = headerText.indexOf(semicolon, x)) != -1) {
         } else {
            y = headerText.indexOf(carriageReturn, x);
         }
         if (y == -1) {
            y = headerText.length();
         }
         return headerText.substring(x + 1, y).trim();
      }
      return null;
   }
   public void setBoundary(String boundary) {
      this.boundary = new StringBuffer().append(StringDecryptor.decryptXorString("")).append(boundary).toString();
      boundaryBytes = this.boundary.getBytes();
      boundaryWithCrlf = new StringBuffer().append(this.boundary)
                          .append(StringDecryptor.decryptXorString("")).toString().getBytes();
   }
   public void setMaxSize(long size) {
      maxSize = size;
   }
   public String getHeaderText() {
      return headerText;
   }
   public int read(byte[] readBuffer, int off, int len) throws IOException {
      int buffer = 0;
      if (len > 0) {
         buffer = read();
         if (buffer == -1 && (eof || atEnd)) {
            return -1;
         }
         int i = 1;
         readBuffer[off++] = (byte) buffer;
         while ((i < len) && (((buffer = read()) != -1) || (buffer == -1 && !atEnd)) &&
                (!exceeded)) {
            readBuffer[off++] = (byte) buffer;
            i++;
         }
         return i;
      }
      return -1;
   }
   public boolean isBoundaryFound() {
      return boundaryFound;
   }

   /**
    * Strips any path from a file name sent by the client
    */
   private final String extractFileName(String fileName) {

      int beginIndex;
      int endIndex;
      fileName = new File(fileName).getName();
      beginIndex = fileName.indexOf(StringDecryptor.decryptXorString(""));
      if (beginIndex == -1) {
         beginIndex = fileName.indexOf(StringDecryptor.decryptXorString(""));
      }
      endIndex = fileName.lastIndexOf(StringDecryptor.decryptXorString(""));
      if (beginIndex > -1 && endIndex > -1) {
         return fileName.substring(endIndex + 1, fileName.length());
      }
      return fileName;
   }
   private final void initBuffers() {
      buffer = new byte[bufferSize];
      bufferPos = 0;
      bufferLength = 0;
      pendingCr = false;
      newlinePending = false;
      atEnd = false;
      boundaryFound = false;
      eof = false;
      exceeded = false;
      bytesRead = 0;
   }

   /**
    * Moves the stream to the first part and reads the header.
    *
    * @exception IOException on I/O problems.
    */
   private final void readHeaders() throws IOException {
      fillBuffer();
      if (!atEnd) {
         throw new IOException(StringDecryptor.decryptXorString(""));
      }
      fillBuffer();
      readHeaderBlock();
   }

   /**
    * Moves to the next part in the stream.
    *
    * @exception IOException on I/O problems.
    */
   public void readNextPart() throws IOException {
      if (!boundaryFound) {
         atEnd = false;
         resetFlags();
         fillBuffer();
         readHeaderBlock();
      }
   }

   private final int bytesInBuffer() {
      return bufferLength - bufferPos;
   }

   /**
    * Returns the value read from the second header line of the part,
    * or null if there was none.
    */
   public String getHeaderValue() {
      return headers;
   }

   public int read() throws IOException {
      int value = -1;
      if (!exceeded && !atEnd) {
         value = readByte();
      }
      return value;
   }

   /**
    * Returns the currently buffered line and refills the buffer
    * with the next one.
    */
   private final String readLine() throws IOException {
      String line = null;
      if (bytesInBuffer() > 0) {
         line = new String(buffer, 0, bufferLength);
         if (eof) {
            return line;
         }
         fillBuffer();
      } else {
         if (!eof) {
            fillBuffer();
            line = readLine();
         } else {
            return line;
         }
      }
      return line;
   }

   private final void readHeaderBlock() throws IOException {
      parseHeaderLine();
      resetFlags();
      boolean result = parseContentType();
      resetFlags();
      if (result) {
         checkNewline();
      }
   }
   private final boolean parseContentType() throws IOException {
      String headerLine;
      headerLine = readLine();
      if (headerLine != null) {
         if (headerLine.length() > 2) {
            contentTypeValue = parseHeaderParam(headerLine);
            if (contentTypeValue == null) {
               contentTypeValue = StringDecryptor.decryptXorString("");
            }
            headers = extractHeaderValue(StringDecryptor.decryptXorString(""), headerLine);
            return true;
         } else {
            contentTypeValue = StringDecryptor.decryptXorString("");
         }
      }
      return false;
   }
   public synchronized void mark(int readLimit) {
      inputStream.mark(readLimit);
   }

   /**
    * Gets the Content-Type value of the current part
    *
    * @return The content type of the part
    */
   public String getContentType() {
      return contentTypeValue;
   }

   /**
    * Reads the next line into the buffer. A line feed ending the line,
    * together with a carriage return before it, is held back and put
    * at the start of the next line.
    *
    * @exception IOException on I/O related problems.
    */
   private final void fillBufferLine() throws IOException {

      int read = 0;
      int x = 0;

      if (pendingCr) {
         buffer[x++] = '\r';
         pendingCr = false;
      }
      if (newlinePending) {
         buffer[x++] = '\n';
         newlinePending = false;
      }
      while (x < buffer.length && !exceeded) {
         read = inputStream.read();
         incrementBytes();
         if (read == -1 && (inputStream.available() <= 0 || exceeded)) {
            eof = true;
            break;
         }

         buffer[x++] = (byte) read;
         if (read == '\n') {
            newlinePending = true;
            if (--x > 0 && buffer[x - 1] == '\r') {
               pendingCr = true;
               --x;
            }
            break;
         }
      }

      bufferLength = x;
   }

   private final boolean matchBytes(byte[] b1, int offset, int len,
                                    byte[] b2) {
      boolean retval = true;
      if (len != b2.length) {
         retval = false;
      } else {
         if (b1.length - offset < len) {
            retval = false;
         } else {

            int i = 0;
            while (i < len) {
               if (b1[offset + i] != b2[i++]) {
                  retval = false;
                  break;
               }
            }
         }
      }
      return retval;
   }
   public String getHeaders() {
      return contentDisposition;
   }

   /**
    * Extracts a header field value from the HTTP header
    *
    * @param text Tag to search
    */
   private final String extractHeaderValue(String text, String line) {
      int beginIndex;
      beginIndex = line.indexOf(text + StringDecryptor.decryptXorString(""));
      if (beginIndex != -1) {
         beginIndex += text.length() + 1;
         int fromIndex = -1;
         int toIndex = -1;
         if (line.charAt(beginIndex) == quote) {
            fromIndex = beginIndex + 1;
            toIndex = line.indexOf(quote, fromIndex);
            if (toIndex != -1) {
               return line.substring(fromIndex, toIndex);
            }
         } else {
            fromIndex = beginIndex;
            toIndex = line.indexOf(space, fromIndex);
            if (toIndex != -1) {
               return line.substring(fromIndex, toIndex);
            } else {
               toIndex = line.indexOf(carriageReturn, fromIndex);
               if (toIndex != -1) {
                  return line.substring(fromIndex, toIndex);
               } else {
                  return line.substring(fromIndex);
               }
            }
         }

      }
      return null;
   }
}
