// Stand-in for com.lorvoria.apache.webdav.lib.WebdavResource, a vendor-patched copy of Apache
// Slide's WebDAV client library (org.apache.webdav.lib), which no registry serves. Only the member
// the callers use: the extra request header sent with every WebDAV request made afterwards.
package com.lorvoria.apache.webdav.lib;

import org.apache.commons.httpclient.Header;

public class WebdavResource extends WebdavSession {

    /** Header added to each request of every resource; the dialogs name themselves with it. */
    public static Header _extraHeader;
}
