package org.apache.upload.cache;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.servlet.http.HttpServletRequest;

import org.apache.upload.MultipartStream;

import unnamed.StringDecryptor;

/**
 * <p>
 * Streaming parser for multipart form upload requests.
 * </p>
 * <p>
 * To use this class, see the following example:
 * 
 * <pre>
 *    ...
 *     
 *    try
 *    {
 *      UploadRequestParser urp = new UploadRequestParser( servletRequest );
 *      FormItem item = null;
 *      
 *      while ( !urp.isFinished() )
 *      {
 *        item = urp.next();
 *        
 *        // handle the request item
 *      }
 *    }
 *    catch ( IOException exception )
 *    {
 *      // handle the error
 *    }
 *    ...
 * </pre>
 * 
 * </p>
 * 
 * @see FormItem
 */
public final class UploadRequestParser {

    /** Reads the entries of the multipart body. */
    protected MultipartStream multipartStream;

    /** The HttpServletRequest to parse. */
    protected HttpServletRequest request;

    /**
     * Whether or not this instance has seen more data than the maximum size.
     * 
     * @see #isFinished()
     */
    protected boolean sizeExceeded;

    public static final String PUBLIC_TEXT = StringDecryptor
            .decrypt("");

    private static final String INTERNAL_TEXT = StringDecryptor
            .decrypt("");

    private static final String PRIVATE_TEXT = StringDecryptor
            .decrypt("");

    /**
     * Name of the header read when the request has no content type.
     * 
     * @see #UploadRequestParser(HttpServletRequest)
     */
    public static String fallbackHeaderName = StringDecryptor
            .decrypt("");

    /**
     * Content length of the request.
     */
    protected int contentLength;

    public static final String SHARED_TEXT = StringDecryptor.decrypt("");

    /**
     * The boundary added on by the web-browser to separate and identify the parts of a multipart request.
     */
    protected String boundary;

    /**
     * Size of the buffer used when reading string items.
     */
    private static final int CHUNK_SIZE = 1000;

    private static final String RESERVED_TEXT = StringDecryptor.decrypt("");

    /**
     * The content type of the request.
     */
    protected String contentType;

    /**
     * Where to store temporary files.
     */
    protected String tempDir;

    /**
     * Size threshold above which a request part is stored on disk.
     */
    protected int threshold = 4096;

    /**
     * Size of buffer to use when copying streams.
     */
    protected int bufferSize = 20480;

    /**
     * Maximum size of the request body.
     */
    protected long maxSize = -1l;

    /**
     * Constructs a parser that stores temporary files in the default directory.
     */
    public UploadRequestParser(HttpServletRequest request, int threshold,
            long maxSize) throws IOException {
        this(request, threshold, maxSize, null);
    }

    /**
     * Constructs a parser without a maximum size.
     */
    public UploadRequestParser(HttpServletRequest request, int threshold)
            throws IOException {
        this(request, threshold, -1);
    }

    /**
     * Constructs a parser with the default threshold and without a maximum size.
     */
    public UploadRequestParser(HttpServletRequest request) throws IOException {
        this(request, -1);
    }

    /**
     * Returns the maximum size of the request.
     * 
     * @return Maximum size. If return value is <tt>-1</tt> then no maximum is set.
     */
    public long getMaxSize() {
        return maxSize;
    }

    /**
     * Sets the size threshold above which a request part will be stored on disk rather than in memory.
     * 
     * @param threshold Size threshold in bytes.
     */
    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /**
     * Copies the current item to a temporary file, and
     * returns that temporary file for use by the next() method.
     * 
     * @return File Temporary file.
     */
    protected File copyToTempFile() throws IOException {
        // initialise the temporary file, input stream, and buffer
        File tempFile = File.createTempFile(StringDecryptor.decrypt(""), null,
                new File(tempDir));
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(
                tempFile), bufferSize);
        int amountRead = 0;
        byte[] buffer = new byte[bufferSize];

        // read the data and write it to the output stream
        while ((amountRead = multipartStream.read(buffer, 0, bufferSize)) > 0) {
            bos.write(buffer, 0, amountRead);
        }

        bos.flush();
        bos.close();

        return tempFile;
    }

    /**
     * Returns the size threshold above which a request part will be stored on disk rather than in memory.
     * 
     * @return Size threshold in bytes.
     */
    public int getThreshold() {
        return threshold;
    }

    /**
     * Convenience method that will read in a complete form item (normally a file upload) and store that form item's data
     * into a file.
     * 
     * @return FormItem Item that was read.
     */
    protected FormItem createFileItem() throws IOException {
        // get our temp file
        File tempFile = copyToTempFile();

        FormItem item = new FormItem(multipartStream.getFieldName(),
                multipartStream.getHeaders(), multipartStream.getContentType(),
                tempFile);

        return item;
    }

    /**
     * Reads the current item into a string value.
     * 
     * @param encoding Encoding used to decode the value
     * @return Item that was read
     * @throws IOException
     */
    protected FormItem readStringItem(String encoding) throws IOException {
        // get the value of the item first
        int amountRead = 0;
        byte[] buffer = new byte[CHUNK_SIZE];

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        while ((amountRead = multipartStream.read(buffer, 0, CHUNK_SIZE)) > 0) {
            baos.write(buffer, 0, amountRead);
        }

        String value = baos.toString(encoding);

        return new FormItem(multipartStream.getFieldName(), value);
    }

    /**
     * Returns the next item parsed from the multipart stream.
     * 
     * @return Parsed FormItem, or null if no more were available.
     */
    public FormItem next() throws IOException {
        FormItem item = null;

        if (!isFinished() && !multipartStream.isAtEnd()) {
            if (multipartStream.hasHeaders()) {
                item = createFileItem();
            } else {
                String encoding = resolveEncoding();
                item = readStringItem(encoding);
            }

            multipartStream.readNextPart();
        }

        return item;
    }

    /**
     * Sets the maximum size of the request.
     * 
     * @param maxSize Maximum size, in bytes.
     */
    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Attempts to resolve the encoding. First it looks for the encoding passed in the multipart stream header. If not
     * found, it looks for the value of the request charset property. If not found, returns a default encoding.
     * 
     * @return String
     */
    protected String resolveEncoding() {
        String encoding = multipartStream.getHeaderValue();

        // we had no luck looking for an embedded charset - so let's look for the request character encoding
        if (encoding == null) {
            encoding = request.getCharacterEncoding();
        }

        // we had no luck looking for an embedded charset & no luck looking for the request charset
        if (encoding == null) {
            // set our default.
            encoding = StringDecryptor.decrypt("");
        }

        return encoding;
    }

    /**
     * Reads the content type, using the HTTP header if the content type is not available on the request.
     */
    private final void readContentType() {
        contentType = request.getContentType();

        if (contentType == null) {
            contentType = request.getHeader(fallbackHeaderName);
        }
    }

    /**
     * Parses the multipart boundary from the content type and throws an IOException if no boundary is found.
     */
    private final void parseBoundary() throws IOException {
        int boundaryIndex = contentType.lastIndexOf(StringDecryptor.decrypt(""));

        if (boundaryIndex != -1) {
            String boundaryRawValue = contentType.substring(contentType
                    .lastIndexOf(StringDecryptor.decrypt(""))
                    + 9);

            if (boundaryRawValue.endsWith(StringDecryptor.decrypt(""))) {
                boundary = boundaryRawValue.substring(0,
                        boundaryRawValue.length() - 1);
            }

            boundary = boundaryRawValue;
        } else {
            boundary = null;
        }

        // ensure that a boundary was parsed, and that it was valid.
        if (boundary == null || boundary.length() < 1) {
            throw new IOException(StringDecryptor
                    .decrypt(""));
        }
    }

    /**
     * Returns whether or not there is more data to be read from the stream. The caller should take caution not to put
     * the parser into a blocking state by continually looping on a call to this method and {@link #next}.
     * 
     * @return True or false
     */
    public boolean isFinished() {
        return sizeExceeded || multipartStream.isEof();
    }

    /**
     * Initializes this object from the HttpServletRequest.
     */
    protected void initialize() throws IOException {
        // parse the content type
        readContentType();

        // read the content length
        contentLength = request.getContentLength();

        // parse the boundary
        parseBoundary();

        // set the limit
        multipartStream.setMaxSize(contentLength + 1);
        if (maxSize > -1 && contentLength > maxSize) {
            sizeExceeded = true;
        } else {
            // set up the underlying Servlet input stream
            InputStream inputStream = request.getInputStream();

            // mark the current position so we can reset if we need to
            if (inputStream.markSupported()) {
                inputStream.mark(contentLength + 1);
            }

            // now set up the actual input stream we'll use
            multipartStream.setBoundary(boundary);
            multipartStream.setInputStream(inputStream);
        }
    }

    /**
     * Constructs a new UploadRequestParser based on the passed in request.
     * 
     * @param request Request
     * @param threshold Number of bytes above which a file or request part parameter will be stored on disk
     * @param maxSize Maximum size allowed for this request.
     * @param tempDir Directory where temporary files will be stored.
     */
    public UploadRequestParser(HttpServletRequest request, int threshold,
            long maxSize, String tempDir) throws IOException {

        this.request = request;
        this.maxSize = maxSize;

        if (threshold > -1) {
            this.threshold = threshold;
        }

        if (tempDir != null) {
            this.tempDir = tempDir;
        } else {
            this.tempDir = System.getProperty(StringDecryptor.decrypt(""));
        }

        sizeExceeded = false;

        this.multipartStream = new MultipartStream();

        initialize();
    }
}
