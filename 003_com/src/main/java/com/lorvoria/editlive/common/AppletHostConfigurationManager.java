package com.lorvoria.editlive.common;

import org.apache.commons.httpclient.HttpClient;

/**
 * Gives the editor's HttpClient the proxy that the Java runtime is set to use for web addresses
 * (the http.proxyHost and http.proxyPort properties, which a browser's Java plug-in also sets).
 */
public class AppletHostConfigurationManager {

    /** Without a proxy host set, the client connects directly. */
    public void configure(HttpClient client) {
        String host = System.getProperty("http.proxyHost");
        if (host != null && host.trim().length() > 0) {
            client.getHostConfiguration().setProxy(host.trim(), Integer.getInteger("http.proxyPort", 80).intValue());
        }
    }
}
