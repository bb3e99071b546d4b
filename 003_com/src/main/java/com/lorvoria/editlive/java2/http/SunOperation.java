package com.lorvoria.editlive.java2.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * An HTTP request made through the JRE's own URL connection, for where the HTTP client library is
 * not used. The cookie set for a domain with {@link #setCookie(String, String)} is sent to it.
 */
public abstract class SunOperation {

    protected static String cookieDomain;
    protected static String cookieHeader;

    protected final URL url;
    protected URLConnection connection;
    protected InputStream responseStream;

    protected SunOperation(URL url) {
        this.url = url;
    }

    /** Opens the connection and makes the request. */
    protected abstract void connect();

    public static synchronized void setCookie(String domain, String cookie) {
        cookieDomain = domain;
        cookieHeader = cookie;
    }

    /** @return the response's status code, or -1 when there is none */
    public int getResponseCode() {
        if (connection instanceof HttpURLConnection) {
            try {
                return ((HttpURLConnection) connection).getResponseCode();
            } catch (IOException e) {
                return -1;
            }
        }
        return -1;
    }

    /** @return the response body, or null when the request failed */
    public InputStream getInputStream() {
        return responseStream;
    }
}
