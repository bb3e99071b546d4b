/*
 * Parses a multipart request body into one UploadResult per part. The constructor records
 * settings, resolves the temporary directory, creates a MultipartStream and runs parseHeaders.
 * parseHeaders reads the content type, length and boundary, then attaches the request body to the
 * stream, which immediately reads the first part's headers. Each later getItem call returns the
 * current part and advances to the next one, until the closing boundary is found or the size limit
 * trips. Parts for which the stream holds a contentDisposition value go to a temporary file; all
 * other parts are decoded into a string.
 */
package org.apache.upload;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.servlet.http.HttpServletRequest;

import unnamed.StringDecryptor;

/**
 * Parses the multipart/form-data from the contents of
 * the HttpServletRequest object and provides functions to read the form
 * items from the request.
 */

public final class UploadRequest {
    /**
     * Size of the chunks in which field values are read into memory
     */
    private static final int chunkSize = 1000;
    protected HttpServletRequest request;
    protected int contentLength;
    protected long sizeMax = -1;
    protected int bufferSize;
    /**
     * Default buffer for file writing
     */
    protected int fileBufferSize = 20480;
    protected String contentType;
    protected String boundary;
    protected boolean sizeExceeded;
    protected String tempDir;

    /**
     * Precedence runs from the part's own header value, to the request's character encoding, to a
     * fixed default.
     */
    protected String getEncoding() {
        String encoding;

        encoding = multipartStream.getHeaderValue();
        if (encoding == null) {
            encoding = request.getCharacterEncoding();
        }
        if (encoding == null) {
            encoding = StringDecryptor.decryptXorString("");
        }
        return encoding;
    }

    public UploadRequest(HttpServletRequest request, int bufferSize,
                         long sizeMax) throws IOException {
        this(request, bufferSize, sizeMax, null);
    }

    public void setSizeMax(long newSizeMax) {
        sizeMax = newSizeMax;
    }

    /**
     * True either when the declared length exceeded sizeMax in parseHeaders, or when the stream
     * has read past its byte limit.
     */
    public boolean isSizeExceeded() {
        return (sizeExceeded || multipartStream.isExceeded());
    }

    public void setBufferSize(int newBufferSize) {
        this.bufferSize = newBufferSize;
    }

    /**
     * Gathers the whole part in 1000-byte chunks, then builds a result from the stream's
     * headerText and the decoded value.
     */
    protected UploadResult parseFile(String encoding) throws IOException {
        byte[] byteBuffer;
        int read = 0;
        String value;
        byteBuffer = new byte[chunkSize];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        while ((read = multipartStream.read(byteBuffer, 0, chunkSize)) > 0) {
            baos.write(byteBuffer, 0, read);
        }
        // Decoding only after every byte is collected keeps multi-byte characters that straddle a
        // chunk boundary intact.
        value = baos.toString(encoding);
        return new UploadResult(multipartStream.getHeaderText(),
                value);
    }

    /**
     * A null suffix makes createTempFile use ".tmp"; the file is created in tempDir.
     */
    protected File writeToTempFile() throws IOException {
        File tempFile = File.createTempFile(StringDecryptor.decryptXorString(""), null,
                new File(tempDir));
        BufferedOutputStream os =
                new BufferedOutputStream(
                        new FileOutputStream(
                                tempFile
                        ), fileBufferSize);
        int read = 0;
        byte[] readBuffer = new byte[fileBufferSize];
        while ((read = multipartStream.read(readBuffer, 0, fileBufferSize)) > 0) {
            os.write(readBuffer, 0, read);
        }
        os.flush();
        os.close();
        return tempFile;
    }

    /**
     * Returns null once the size is exceeded or the closing boundary has been seen, so callers
     * loop until null.
     */
    public UploadResult getItem() throws IOException {
        UploadResult item = null;
        String encoding;
        if (!isSizeExceeded() &&
                !multipartStream.isBoundaryFound()) {
            if (multipartStream.hasHeaders()) {
                item = parseItem();
            } else {
                encoding = getEncoding();
                item = parseFile(encoding);
            }
            // Advancing here means the next call finds the following part's headers already
            // parsed.
            multipartStream.readNextPart();
        }
        return item;
    }


    public long getSizeMax() {
        return sizeMax;
    }

    private static final String defaultEncoding;
    private static final String contentTypeName;
    private static final String boundaryPrefix = StringDecryptor.decryptXorString("");

    public static String headerName;

    static {
        defaultEncoding = StringDecryptor.decryptXorString("");
        contentTypeName = StringDecryptor.decryptXorString("");
        headerName = StringDecryptor.decryptXorString("");
    }

    /**
     * Reads the content type of the request, falling back to the header
     * named by headerName
     */
    private final void parseContentType() {
        contentType = request.getContentType();
        if (contentType == null) {
            contentType = request.getHeader(headerName);
        }
    }

    /**
     * Reads the HTTP headers and populates the attributes with
     * the values found there.
     *
     * @exception IOException on I/O related problems.
     */
    protected void parseHeaders() throws IOException {

        parseContentType();
        contentLength = request.getContentLength();

        parseBoundary();

        // The stream marks itself exceeded once bytesRead reaches this value. A body of 1000 bytes
        // gives 1001, so only the read returning -1 trips it. A missing length of -1 gives 0, so
        // the first read trips it.
        multipartStream.setMaxSize(contentLength + 1);
        if (sizeMax > -1) {
            if (contentLength > sizeMax) {
                sizeExceeded = true;
                // Returning here leaves the stream without input, and getItem then returns null
                // through isSizeExceeded.
                return;
            }
        }
        InputStream inputStream;

        inputStream = request.getInputStream();
        if (inputStream.markSupported()) {
            // MultipartStream's reset() delegates to this stream, so the mark covers the whole
            // body.
            inputStream.mark(contentLength + 1);
        }
        // The boundary must be set first, because setInputStream at once reads the opening
        // boundary and the first headers.
        multipartStream.setBoundary(boundary);
        multipartStream.setInputStream(inputStream);
    }

    private final void parseBoundary() throws IOException {
        String value;
        // Takes the text starting 9 characters after the last occurrence of a fixed marker;
        // without the marker the boundary is null.
        if (contentType.lastIndexOf(StringDecryptor.decryptXorString("")) != -1) {
            value =
                    contentType.substring(contentType.lastIndexOf(StringDecryptor.decryptXorString("")) +
                            9);
            if (value.endsWith(StringDecryptor.decryptXorString(""))) {
                boundary = value.substring(0, value.length() - 1);
            }
            boundary = value;
        } else {
            boundary = null;
        }
        // Both a missing boundary and an empty one reject the request.
        if ((boundary == null || boundary.length() < 1)) {
            throw new IOException(StringDecryptor.decryptXorString(""));
        }
    }

    public static final String boundaryName = StringDecryptor.decryptXorString("");
    public static final String boundaryErrorText = StringDecryptor.decryptXorString("");
    /**
     * Multipart stream variable
     */
    protected MultipartStream multipartStream;

    public UploadRequest(HttpServletRequest request,
                         int bufferSize) throws IOException {
        this(request, bufferSize, -1);
    }

    public UploadRequest(HttpServletRequest request) throws IOException {
        this(request, -1);
    }

    public int getBufferSize() {
        return bufferSize;
    }

    /**
     * Writes the current part to a temporary file and creates an
     * UploadResult item for it
     *
     * @exception IOException on I/O related problems.
     */
    protected UploadResult parseItem() throws IOException {
        // The stream's headerText becomes the field name and its contentDisposition value the file
        // name.
        File tempFile;
        tempFile = writeToTempFile();
        return new UploadResult(multipartStream.getHeaderText(),
                multipartStream.getHeaders(),
                multipartStream.getContentType(), tempFile);
    }

    /**
     * A bufferSize of -1 keeps 4096, while 0 or more replaces it; a sizeMax of -1 disables the
     * size check. Because parseHeaders runs here, construction already consumes the first part's
     * headers and can throw IOException.
     */
    public UploadRequest(HttpServletRequest request, int bufferSize,
                         long sizeMax, String tempDir) throws IOException {
        this.bufferSize = 4096;
        this.request = request;
        this.sizeMax = sizeMax;
        if (bufferSize > -1) {
            this.bufferSize = bufferSize;
        }
        if (tempDir != null) {
            this.tempDir = tempDir;
        } else {
            // Without an explicit directory, the value of a system property is used.
            this.tempDir = System.getProperty(StringDecryptor.decryptXorString(""));
        }
        sizeExceeded = false;
        multipartStream = new MultipartStream();
        parseHeaders();
    }
}
