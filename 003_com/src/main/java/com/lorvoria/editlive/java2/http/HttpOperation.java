package com.lorvoria.editlive.java2.http;

import java.io.IOException;
import java.io.InputStream;

/**
 * One HTTP request and its response.
 */
public interface HttpOperation {

    /** @return the response body, or null when the request failed */
    InputStream getInputStream();

    byte[] getByteArray() throws IOException;

    /** @return true when a conditional request found the resource unchanged */
    boolean isNotModified();

    int getResponseCode();

    String getResponseMessage();

    String getCharset();

    String getResponseHeader(String responseHeader);
}
