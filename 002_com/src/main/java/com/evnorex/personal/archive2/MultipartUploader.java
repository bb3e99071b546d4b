/*
 * Builds a multipart form request body and sends it through an HttpURLConnection. Callers first
 * add parts with addField and its variants; these append boundary lines and part headers to the
 * shared buffer and record an UploadPoint wherever file contents belong. send then appends the
 * closing boundary and writes buffer slices and files alternately. Header pairs from putField,
 * addFieldMap and addFieldPairs are kept separately in fields and joined by applyHeaders. The
 * static post helpers create a new uploader for each call, add their arguments and send at once.
 */
package com.evnorex.personal.archive2;

import com.evnorex.common.util.ProgressTracker;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.EncodedStrings;

import unnamed.StringDecryptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Posts multipart form data over HTTP. All form parts are collected in one
 * StringBuilder (buffer); for each file only its offset in the buffer is kept,
 * and its contents are streamed to the connection in chunks of up to 50000
 * bytes when the request is sent. The post methods return the connection's
 * input stream.
 */
public final class MultipartUploader {
    /**
     * Connection the request is written to.
     */
    HttpURLConnection connection;
    /**
     * Name-value pairs that can be joined into a single request header.
     */
    Map fields;
    /**
     * Formats the megabyte counts in the failure message with exactly two fraction digits.
     */
    private final NumberFormat numberFormat;
    /**
     * The sum of all attached file lengths; it supplies the total shown in the failure message.
     */
    long totalBytes;
    StringBuilder buffer = new StringBuilder(10240);
    /**
     * Zero is passed to setChunkedStreamingMode, which then uses the connection's default chunk
     * length.
     */
    final int chunkMode;
    String boundary;
    /**
     * Offsets are in increasing order, because each one is buffer.length() at the moment its file
     * was added.
     */
    ArrayList<UploadPoint> uploadPoints;
    private ProgressTracker progressListener;
    final static Logger logger = LoggerFactory.getLogger(MultipartUploader.class);
    /**
     * Shared by all instances to build boundary tokens.
     */
    private static Random random = new Random();

    public MultipartUploader(String url) throws IOException {
        this(new URL(url));
    }

    /**
     * Creates an uploader writing to the given connection, which must be an
     * instance of java.net.HttpURLConnection.
     */
    public MultipartUploader(URLConnection connection) throws IOException {
        chunkMode = 0;
        fields = new HashMap();
        totalBytes = 0;
        // Three random base-36 tokens after a fixed prefix make it unlikely that the boundary text
        // occurs inside a part.
        boundary = StringDecryptor.decrypt("") + randomToken() + randomToken() + randomToken();
        uploadPoints = new ArrayList<UploadPoint>();
        this.connection = (HttpURLConnection) connection;
        // Output must be enabled before send calls getOutputStream. The content-type property
        // carries the boundary so the receiver can split the parts.
        connection.setDoOutput(true);
        connection.setRequestProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + boundary);
        numberFormat = NumberFormat.getInstance();
        numberFormat.setParseIntegerOnly(false);
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumFractionDigits(2);
    }

    /**
     * Static, so one counter is shared by every instance. send resets it before each file and
     * copyStream adds to it.
     */
    private static long bytesWritten;

    public void setProgressListener(ProgressTracker p) {
        progressListener = p;
    }

    public MultipartUploader(URL url) throws IOException {
        this(url.openConnection());
    }

    final class UploadPoint {
        int offset;
        File file;

        UploadPoint(int _offset, File _file) {
            offset = _offset;
            file = _file;
        }
    }

    /**
     * Adds a form part. A File value is sent as the file's contents, any other
     * value as its string form.
     */
    public void addField(String key, Object value) throws IOException {
        // A null value throws NullPointerException on toString.
        if (value instanceof File)
            writeFile(key, (File) value);
        else
            writeField(key, value.toString());
    }

    /**
     * Adds all pairs of the map to the header pairs; null is ignored.
     */
    public void addFieldMap(Map fieldMap) throws IOException {
        if (fieldMap == null)
            return;
        fields.putAll(fieldMap);
    }

    private void addUploadPoint(int point, File file) {
        uploadPoints.add(new UploadPoint(point, file));
        // File.length() returns 0 for a missing file, so such a file adds nothing to the total.
        totalBytes += file.length();
    }

    /**
     * Sets a header pair for the outgoing request
     */
    public void putField(String name, String value) throws IOException {
        fields.put(name, value);
    }

    private void applyHeaders() {
        StringBuilder header = new StringBuilder();
        // Pairs are joined in the HashMap's unspecified iteration order, with a separator between
        // pairs but none after the last.
        for (Iterator it = fields.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            header.append(entry.getKey().toString() + StringDecryptor.decrypt("") + entry.getValue());
            if (it.hasNext())
                header.append(StringDecryptor.decrypt(""));
        }
        // Without any pairs no property is set.
        if (header.length() > 0)
            connection.setRequestProperty(StringDecryptor.decrypt(""), header.toString());
    }

    public InputStream execute() throws IOException {
        return send(0);
    }

    /**
     * fileLimit is the number of file-content bytes to leave out, counted from the first file; 0
     * sends everything. Call this once, after all parts are added, because it closes the output
     * stream.
     */
    public InputStream send(long fileLimit) throws IOException {
        // The closing boundary and the line after it are appended before streaming starts, so they
        // go out in the remainder after the last file.
        writeBoundary();
        writeLine(StringDecryptor.decrypt(""));
        connection.setChunkedStreamingMode(chunkMode);
        OutputStream out = connection.getOutputStream();
        int bufferIndex = 0, totalWritten = 0;
        for (Iterator it = uploadPoints.iterator(); it.hasNext(); ) {
            UploadPoint p = (UploadPoint) it.next();
            // Example: if part text fills buffer chars 0 to 399 before file A, this pass writes
            // those chars and then A's bytes. The next point continues from 400.
            int length = p.offset - bufferIndex;
            String firstPart = buffer.substring(bufferIndex, p.offset);
            try {
                out.write(firstPart.getBytes());
                bufferIndex += length;
                out.flush();
                logger.debug(StringDecryptor.decrypt(""));
                logger.debug(firstPart);
                bytesWritten = 0;
                // copyStream closes the file's stream when it completes normally.
                copyStream(new FileInputStream(p.file), out, p.file.length(), fileLimit);
                totalWritten += bytesWritten;
                // Subtracting this file's size carries the rest of the skip into the next file.
                // For example, a limit of 120000 with a 100000-byte first file leaves 20000 bytes
                // to skip in the second.
                if (fileLimit > 0)
                    fileLimit -= p.file.length();
                logger.debug(StringDecryptor.decrypt(""));
            } catch (Exception ex) {
                // Any failure while writing a slice or a file shows the sent and total megabytes
                // and ends the request with null, so callers must handle a null stream.
                String template = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                // 1048576 bytes make one megabyte; a total of 3145728 bytes shows as 3.00 in the
                // default locale's number format.
                double sentMegabytes = (double) (totalWritten + bytesWritten) / 1048576;
                double totalMegabytes = (double) totalBytes / 1048576;
                template = template.replaceAll(StringDecryptor.decrypt(""), numberFormat.format(sentMegabytes));
                template = template.replaceAll(StringDecryptor.decrypt(""), numberFormat.format(totalMegabytes));
                Launcher.showInfo(template);
                return null;
            }
        }
        // Everything after the last file, including the closing boundary. With no files this is
        // the whole buffer.
        String remainder = buffer.substring(bufferIndex, buffer.length());
        out.write(remainder.getBytes());
        out.flush();
        logger.debug(StringDecryptor.decrypt(""));
        logger.debug(remainder);
        out.close();
        // HttpURLConnection throws IOException here when the response has an error status.
        return connection.getInputStream();
    }

    /**
     * Copies the input to the output after skipping its first skip bytes,
     * reports the progress in kilobytes and closes the input.
     */
    private void copyStream(InputStream in, OutputStream out, long length, long skip) throws Exception {
        // The array size sets the most bytes read or written per call.
        byte[] chunk = new byte[50000];
        long sent = 0L;
        if (progressListener != null)
            progressListener.setTotal((int) (length / 1024L));
        synchronized (in) {
            int read;
            while ((read = in.read(chunk, 0, chunk.length)) >= 0) {
                int start = 0;
                if (skip > 0L) {
                    // A chunk that ends inside the skipped range is dropped whole, but it still
                    // counts toward sent, so progress includes skipped bytes.
                    skip -= (long) read;
                    if (skip >= 0L) {
                        sent += (long) read;
                        if (progressListener != null) {
                            progressListener.setCompleted((int) (sent / 1024L));
                            bytesWritten += (long) chunk.length;
                        }
                        continue;
                    }
                    // the chunk holds the end of the skipped part
                    start = read + (int) skip;
                }
                // skip is now negative, so start = read + skip. For example, a skip of 30000
                // before a 50000-byte read leaves -20000, so writing starts at index 30000 and
                // sends 20000 bytes.
                out.write(chunk, start, read - start);
                bytesWritten += (long) chunk.length;
                // Once past the skipped range, later chunks are written from their first byte.
                skip = 0L;
                sent += (long) read;
                out.flush();
                if (progressListener != null)
                    progressListener.setCompleted((int) (sent / 1024L));
            }
        }
        out.flush();
        // The input is closed here, so the caller hands over the stream it passed in.
        in.close();
    }

    protected void writeChar(char ch) throws IOException {
        buffer.append(ch);
    }

    /**
     * Base 36 uses digits and lower-case letters; a negative long gives a leading minus sign.
     */
    protected static String randomToken() {
        return Long.toString(random.nextLong(), 36);
    }

    protected void writeCrlf() throws IOException {
        buffer.append(StringDecryptor.decrypt(""));
    }

    protected void writeLine(String value) throws IOException {
        writeText(value);
        writeCrlf();
    }

    private void writeBoundary() throws IOException {
        // No line break is added, so whatever the caller writes next continues the boundary line.
        writeText(StringDecryptor.decrypt("") + boundary);
    }

    protected void writeText(String text) throws IOException {
        buffer.append(text);
    }

    /**
     * Adds a form part for every two subsequent elements, the first of each
     * two giving the part's name. A trailing odd element is ignored.
     */
    public void addFieldArray(Object[] objects) throws IOException {
        if (objects == null)
            return;
        for (int i = 0; i < objects.length - 1; i += 2) {
            addField(objects[i].toString(), objects[i + 1]);
        }
    }

    private void writeFileHeader(String fieldName) throws IOException {
        // First ends the boundary line, then opens the part header with the field name, which is
        // closed by the quote.
        writeCrlf();
        writeText(StringDecryptor.decrypt(""));
        writeText(fieldName);
        writeChar('"');
    }

    private void writeFile(String field, File file) throws IOException {
        writeBoundary();
        writeFileHeader(field);
        writeText(StringDecryptor.decrypt(""));
        // The full path, not just the file name, goes into the header.
        writeText(file.getPath());
        writeChar('"');
        writeCrlf();
        writeText(StringDecryptor.decrypt(""));
        String contentType = HttpURLConnection.guessContentTypeFromName(file.getPath());
        // Fallback used when the content type cannot be guessed from the name.
        if (contentType == null)
            contentType = StringDecryptor.decrypt("");
        writeLine(contentType);
        // The blank line that ends the part headers; the file bytes go right after it, before the
        // next CRLF.
        writeCrlf();
        // The position recorded here is where send inserts this file's contents.
        addUploadPoint(buffer.length(), file);
        writeCrlf();
    }

    /**
     * @see MultipartUploader#postMap
     */
    public static InputStream postFields(URL url, Map fields) throws IOException {
        return new MultipartUploader(url).postMap(fields);
    }

    public void writeField(String field, String value) throws IOException {
        writeBoundary();
        writeFileHeader(field);
        // Ends the header line and adds the blank line; the value and its line break follow.
        writeCrlf();
        writeCrlf();
        writeLine(value);
    }

    /**
     * Adds header pairs from every two subsequent elements
     */
    public void addFieldPairs(String[] pairs) throws IOException {
        if (pairs == null)
            return;
        // A trailing odd element is ignored, as in addFieldArray.
        for (int i = 0; i < pairs.length - 1; i += 2) {
            putField(pairs[i], pairs[i + 1]);
        }
    }

    /**
     * Creates a new MultipartUploader with the passed URL. The parameters are added to the outgoing request and posted.
     */
    public static InputStream postFourFields(URL url, String name1, Object val1, String name2, Object val2,
                                             String name3, Object val3, String name4, Object val4) throws IOException {
        return new MultipartUploader(url).postFourFields(name1, val1, name2, val2, name3, val3, name4, val4);
    }

    /**
     * Adds the header pairs and the form parts and sends the request.
     */
    public InputStream post(String[] values, Object[] files) throws IOException {
        addFieldPairs(values);
        addFieldArray(files);
        return execute();
    }

    public InputStream postFourFields(String name1, Object val1, String name2, Object val2,
                                      String name3, Object val3, String name4, Object val4) throws IOException {
        addField(name1, val1);
        // Passes down through the shorter post overloads, each adding one part in argument order,
        // until post(key, value) sends.
        return post(name2, val2, name3, val3, name4, val4);
    }

    /**
     * Adds a form part for every map entry and sends the request.
     */
    public InputStream postMap(Map fields) throws IOException {
        // The map entries become form parts, not header pairs.
        addFieldsMap(fields);
        return execute();
    }

    public InputStream post(String key, Object value) throws IOException {
        addField(key, value);
        return execute();
    }

    public static InputStream postMaps(URL url, Map m1, Map m2) throws IOException {
        return new MultipartUploader(url).postMaps(m1, m2);
    }

    public static InputStream post(URL url, String[] values, Object[] files) throws IOException {
        return new MultipartUploader(url).post(values, files);
    }

    public static InputStream post(URL url, String key, Object value) throws IOException {
        return new MultipartUploader(url).post(key, value);
    }

    public InputStream post(String name, Object val, String name1, Object val1, String name2, Object val2) throws IOException {
        addField(name, val);
        return post(name1, val1, name2, val2);
    }

    public static InputStream post(URL url, String name, Object val, String name1, Object val1,
                                   String name2, Object val2) throws IOException {
        return new MultipartUploader(url).post(name, val, name1, val1, name2, val2);
    }

    public static InputStream post(URL url, String name, Object val, String name1, Object val1) throws IOException {
        return new MultipartUploader(url).post(name, val, name1, val1);
    }

    /**
     * Parts are added in the map's iteration order, and a null value throws NullPointerException
     * in addField.
     */
    public void addFieldsMap(Map dataMap) throws IOException {
        if (dataMap == null) return;
        for (Iterator it = dataMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry record = (Map.Entry) it.next();
            addField(record.getKey().toString(), record.getValue());
        }
    }

    /**
     * Adds two form parts and sends the request.
     */
    public InputStream post(String name1, Object val1, String name2, Object val2) throws IOException {
        addField(name1, val1);
        return post(name2, val2);
    }

    /**
     * The first map becomes header pairs and the second becomes form parts.
     */
    public InputStream postMaps(Map fields, Map files) throws IOException {
        addFieldMap(fields);
        addFieldsMap(files);
        return execute();
    }

    /**
     * Adds form parts from the name-value pairs in the array and sends the request.
     */
    public InputStream postArray(Object[] files) throws IOException {
        addFieldArray(files);
        return execute();
    }

    public static InputStream postObjects(URL url, Object[] files) throws IOException {
        return new MultipartUploader(url).postArray(files);
    }
}
