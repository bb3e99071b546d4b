/*
 * Sends an HTTP POST either as one url-encoded name/value field or as a multipart/form-data upload
 * of one file, and passes the response headers to an image upload callback when one is registered.
 * Each constructor stores its payload and then calls connect, so building the object performs the
 * whole request. connect opens the connection and calls sendPost, which writes the body, opens the
 * response stream and runs handleCallbacks; the response code is read after that. Each constructor
 * sets only one of uploadFile and nameValuePair, and sendPost picks its mode by whether uploadFile
 * is null.
 */
package com.lorvoria.editlive.java2.http;

import org.apache.commons.httpclient.NameValuePair;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.custom.HTTPHeaders;
import com.lorvoria.editlive.custom.HTTPRequestCallback;
import com.lorvoria.editlive.java2.URLUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SunPostImpl extends SunOperation {

    private static final org.apache.commons.logging.Log log = org.apache.commons.logging.LogFactory.getLog(SunPostImpl.class);

    /**
     * Set only by the file constructor; when non-null, sendPost sends a multipart upload instead
     * of the name/value form.
     */
    private java.io.File uploadFile;
    /**
     * Set only by the name/value constructor and read only when uploadFile is null.
     */
    private org.apache.commons.httpclient.NameValuePair nameValuePair;
    /**
     * Supplies the optional image upload callback, which adds request headers and receives
     * response headers, and the upload field name.
     */
    protected com.lorvoria.editlive.common.EditorCommandHandler commandHandler;

    /**
     * Opens and closes the single file part after two dashes and is also named in the Content-Type
     * request header, so both uses must match; its text must not occur inside the uploaded bytes.
     */
    protected final static byte[] boundary = org.apache.commons.httpclient.HttpConstants.getAsciiBytes("----------------314159265358979323846");
    protected final static byte[] crlf = org.apache.commons.httpclient.HttpConstants.getAsciiBytes("\r\n");
    protected final static byte[] quote = org.apache.commons.httpclient.HttpConstants.getAsciiBytes("\"");
    protected final static byte[] twoDashes = org.apache.commons.httpclient.HttpConstants.getAsciiBytes("--");
    /**
     * These ASCII fragments are written in sequence by sendPost to build the part header.
     */
    protected final static byte[] contentDispositionHeader = org.apache.commons.httpclient.HttpConstants.getAsciiBytes("Content-Disposition: form-data; name=");
    protected final static byte[] contentTypeHeader = org.apache.commons.httpclient.HttpConstants.getAsciiBytes("Content-Type: ");
    protected final static byte[] charsetParam = org.apache.commons.httpclient.HttpConstants.getAsciiBytes("; charset=");
    protected final static byte[] contentTransferEncodingHeader = org.apache.commons.httpclient.HttpConstants.getAsciiBytes("Content-Transfer-Encoding: ");
    protected final static byte[] filenameParam = org.apache.commons.httpclient.HttpConstants.getAsciiBytes("; filename=");

    /**
     * Uploads file as one multipart form part; the request has been sent by the time the
     * constructor returns.
     */
    public SunPostImpl(EditorCommandHandler edCommand, URL url, File file) {
        super(url);
        this.uploadFile = file;
        this.commandHandler = edCommand;
        connect();
    }

    /**
     * Posts a single field whose value is url-encoded; as with the file form, the request is sent
     * during construction.
     */
    public SunPostImpl(EditorCommandHandler edCommand, URL url, String name, String value) {
        super(url);
        this.nameValuePair = new NameValuePair(name, value);
        this.commandHandler = edCommand;
        connect();
    }

    protected void connect() {

        try {
            if (url.getProtocol().startsWith("http")) {
                // Any protocol starting with http, https included, gets output enabled, which
                // getOutputStream in sendPost needs, and caching off. The setFollowRedirects call
                // below is static, so it changes redirect handling for every HttpURLConnection in
                // the JVM.
                connection = url.openConnection();
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setAllowUserInteraction(true);
                // disable file caching
                connection.setUseCaches(false);

                // set up redirect behaviour (true == follow redirects)
                HttpURLConnection.setFollowRedirects(true);
            } else {
                connection = url.openConnection();
            }
        } catch (IOException ex) {
            // If the connection cannot be opened, nothing is sent and the response code is not
            // read.
            log.error("Failed to open connection stream to '" + url + "'.", ex);
            return;
        }

        // The body must be written before the response code is read, since reading the response
        // completes the request.
        sendPost();
        getResponseCode();
    }

    /**
     * Every failure while getting or writing the output stream logs and returns early, so neither
     * responseStream nor the callbacks are reached in that case.
     */
    private void sendPost() {
        if (uploadFile == null) {
            OutputStream out = null;
            try {
                out = connection.getOutputStream();
            } catch (IOException ex) {
                log.error("Failed to obtain output stream to write data to " + url, ex);
                return;
            }
            // For name q the body is q= followed by the encoded value, turned into bytes with the
            // platform default charset.
            final String contentString = nameValuePair.getName() + "=" + URLUtils.encode(nameValuePair.getValue());
            try {
                out.write(contentString.getBytes());
            } catch (IOException ex) {
                log.error("Could not write name/value pair data to " + url, ex);
                return;
            } finally {
                // Flush and close run even after a failed write, so the stream is released either
                // way.
                try {
                    out.flush();
                    out.close();
                } catch (IOException ex) {
                    log.warn("Failed to close output stream to '" + url + "'.", ex);
                }
            }
        } else {
            OutputStream out = null;
            FileInputStream in = null;
            // Callback headers for this file path are set first; each entry is a two-element array
            // of name then value. Every request property here must be set before getOutputStream,
            // because a URLConnection rejects new properties once it has connected.
            if (commandHandler.getImageUploadHttpRequestCallback() != null) {
                final HTTPHeaders requestHeaders = commandHandler.getImageUploadHttpRequestCallback().getRequestHeaders(uploadFile.getPath());
                final List headers = requestHeaders.getHeaders();
                for (Iterator iterator = headers.iterator(); iterator.hasNext();) {
                    final String[] header = (String[]) iterator.next();
                    connection.setRequestProperty(header[0], header[1]);
                }
            }

            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + new String(boundary));

            connection.setRequestProperty("Accept", "application/octet-stream");

            // The cookie is sent only when the host equals cookieDomain, or cookieDomain starts
            // with a dot and ends the host name; domain .b.c matches host a.b.c but not host b.c.
            if (cookieDomain != null) {
                if (url.getHost().equals(cookieDomain) || (cookieDomain.startsWith(".") && url.getHost().endsWith(cookieDomain))) {
                    connection.setRequestProperty("Cookie", cookieHeader);
                }
            }
            try {
                out = connection.getOutputStream();
            } catch (IOException ex) {
                log.error("Failed to obtain output stream to write data to " + url, ex);
                return;
            }

            try {
                in = new FileInputStream(uploadFile);
            } catch (FileNotFoundException ex) {
                // The output stream is closed here because the finally block that normally closes
                // it comes later and is not reached.
                log.error("Could not find file '" + uploadFile.getAbsolutePath() + "' for POST.", ex);
                try {
                    out.close();
                } catch (IOException closeEx) {
                    log.warn("Failed to close output stream to '" + url + "'.", closeEx);
                }
                return;
            }

            // For a file named x.png the body is --boundary CRLF, Content-Disposition: form-data;
            // name="field"; filename="x.png" CRLF, Content-Type: application/octet-stream CRLF
            // CRLF, the raw file bytes, then CRLF --boundary-- CRLF.
            byte[] buf = new byte[2048];
            int len;
            try {
                /* First, write the boundary part of the header */
                out.write(twoDashes);
                out.write(boundary);
                out.write(crlf);

                /* Next, write the content disposition part of the header */
                out.write(contentDispositionHeader);
                out.write(quote);
                out.write(org.apache.commons.httpclient.HttpConstants.getAsciiBytes(getUploadFieldName()));
                out.write(quote);
                out.write(filenameParam);
                out.write(quote);
                out.write(org.apache.commons.httpclient.HttpConstants.getAsciiBytes(uploadFile.getName()));
                out.write(quote);

                out.write(crlf);

                /* Now, write the content type part of the headers */
                out.write(contentTypeHeader);
                out.write(org.apache.commons.httpclient.HttpConstants.getAsciiBytes("application/octet-stream"));

                out.write(crlf);
                out.write(crlf);

                /*  Copy the file data */
                while ((len = in.read(buf)) >= 0) {
                    // read returns -1 only at end of file, so the loop copies each chunk of up to
                    // 2048 bytes until the file is exhausted.
                    out.write(buf, 0, len);
                }

                /* Write out the trailer boundary */
                out.write(crlf);
                out.write(twoDashes);
                out.write(boundary);
                out.write(twoDashes);
                out.write(crlf);
            } catch (IOException ex) {
                log.error("Failed to write to stream when posting data from '" + uploadFile.getAbsolutePath() + "'.", ex);
                return;
            } finally {
                try {
                    in.close();
                    out.flush();
                    out.close();
                } catch (IOException ex) {
                    log.warn("Failed to close input and output streams from '" + uploadFile.getAbsolutePath() + "' to '" + url + "'.", ex);
                }
            }
        }

        // Both modes arrive here after a successful write. On an error status getInputStream
        // throws, which is logged, and responseStream is left as it was.
        try {
            responseStream = connection.getInputStream();
        } catch (IOException ex) {
            log.error("Failed to open a stream to receive the post response body.", ex);
        }
        handleCallbacks();
    }

    /**
     * Being protected, this can be overridden to change the form field name written in the part
     * header.
     */
    protected String getUploadFieldName() {
        return HttpUtils.getUploadFieldName(commandHandler);
    }

    /**
     * Runs only when a callback is registered and the protocol is exactly http, so https responses
     * skip it; that check is what makes the cast to HttpURLConnection hold. Each value of each
     * response header is copied, including the status line that the JDK lists under a null key,
     * and the collected headers go to the callback together with this operation.
     */
    public void handleCallbacks() {
        final HTTPRequestCallback imageUploadHttpRequestCallback = commandHandler.getImageUploadHttpRequestCallback();
        if (imageUploadHttpRequestCallback != null && url.getProtocol().equals("http")) {
            final HTTPHeaders responseHeaders = new HTTPHeaders();
            final Map headers = ((HttpURLConnection) connection).getHeaderFields();

            final Iterator iter = headers.keySet().iterator();
            while (iter.hasNext()) {
                final String key = (String) iter.next();
                final List values = (List) headers.get(key);
                for (int i = 0; i < values.size(); i++) {
                    responseHeaders.addRequestHeader(key, (String) values.get(i));
                }
            }

            HttpUtils.passResponseThroughImageUploadCallback(this, responseHeaders, imageUploadHttpRequestCallback);
        }
    }
}
