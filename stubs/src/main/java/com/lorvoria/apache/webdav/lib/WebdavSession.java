// Stand-in for com.lorvoria.apache.webdav.lib.WebdavSession, a vendor-patched copy of Apache
// Slide's WebDAV client library (org.apache.webdav.lib), which no registry serves. Only the member
// the callers use: the shared commons-httpclient 3 client that WebDAV requests are sent with.
package com.lorvoria.apache.webdav.lib;

import org.apache.commons.httpclient.HttpClient;

public abstract class WebdavSession {

    /** The client every WebDAV session uses; the editor sets its own before opening a dialog. */
    public static HttpClient client;
}
