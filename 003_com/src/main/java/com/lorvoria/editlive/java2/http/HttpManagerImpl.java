package com.lorvoria.editlive.java2.http;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.common.pool.ThreadPool;
import com.lorvoria.editlive.custom.HTTPUrlCallback;
import com.lorvoria.editlive.java2.editor.image.ImageUtils;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The editor's HTTP layer. Reads go through the JRE's URL connections; uploads go through the
 * HTTP client operations, or through the JRE's connection when the "sun" layer is chosen.
 */
public class HttpManagerImpl implements HttpManager {

    private static final Log log = LogFactory.getLog(HttpManagerImpl.class);

    /** The layer that posts through the JRE's own connection. */
    public static final String SUN_LAYER = "sun";

    private static HTTPUrlCallback httpUrlCallback;
    private static String httpLayer;

    private String response;
    private String charset;
    private boolean cached;
    private boolean notModified;
    private Date expiryDate;
    private URLConnection lastConnection;
    private EditorCommandHandler lastCommandHandler;

    public static void setHTTPUrlCallback(HTTPUrlCallback callback) {
        httpUrlCallback = callback;
    }

    public static HTTPUrlCallback getHttpUrlCallback() {
        return httpUrlCallback;
    }

    /** Chooses the layer that uploads go through: "sun", or any other name for the HTTP client. */
    public static void setHttpLayerManager(String layerId) {
        httpLayer = layerId;
    }

    /** Sends the cookie with every request to the domain. */
    public static void setCookie(String domain, String cookie) {
        SunOperation.setCookie(domain, cookie);
    }

    private static boolean useSunLayer() {
        return SUN_LAYER.equalsIgnoreCase(httpLayer);
    }

    private URL transform(URL url) {
        return httpUrlCallback == null ? url : httpUrlCallback.transformUrl(url);
    }

    public InputStream getInputStream(URL url) {
        return getInputStream(url, null);
    }

    public InputStream getInputStream(URL url, Date ifModifiedSinceDate) {
        cached = false;
        notModified = false;
        expiryDate = null;
        charset = null;
        try {
            URL target = transform(url);
            URLConnection c = target.openConnection();
            lastConnection = c;
            if (ifModifiedSinceDate != null) {
                c.setIfModifiedSince(ifModifiedSinceDate.getTime());
            }
            String cookieDomain = SunOperation.cookieDomain;
            if (cookieDomain != null && target.getHost() != null
                    && (target.getHost().equals(cookieDomain) || (cookieDomain.startsWith(".") && target.getHost().endsWith(cookieDomain)))) {
                c.setRequestProperty("Cookie", SunOperation.cookieHeader);
            }
            if (c instanceof HttpURLConnection) {
                int code = ((HttpURLConnection) c).getResponseCode();
                if (code == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    notModified = true;
                    expiryDate = readExpiry(c);
                    return null;
                }
                if (code >= 400) {
                    log.debug("Request to " + target + " answered " + code);
                    return null;
                }
            }
            charset = readCharset(c.getContentType());
            expiryDate = readExpiry(c);
            byte[] bytes = HttpUtils.getBytesFromInputStream(c.getInputStream());
            return new ByteArrayInputStream(bytes);
        } catch (IOException e) {
            log.debug("Failed to read " + url, e);
            return null;
        }
    }

    private static String readCharset(String contentType) {
        if (contentType == null) {
            return null;
        }
        int i = contentType.toLowerCase().indexOf("charset=");
        if (i < 0) {
            return null;
        }
        String cs = contentType.substring(i + 8).trim();
        int end = cs.indexOf(';');
        if (end >= 0) {
            cs = cs.substring(0, end);
        }
        return cs.replaceAll("\"", "").trim();
    }

    private static Date readExpiry(URLConnection c) {
        String cacheControl = c.getHeaderField("Cache-Control");
        if (cacheControl != null) {
            int i = cacheControl.toLowerCase().indexOf("max-age=");
            if (i >= 0) {
                String age = cacheControl.substring(i + 8).split("[,;\\s]")[0];
                try {
                    return new Date(System.currentTimeMillis() + Long.parseLong(age) * 1000L);
                } catch (NumberFormatException e) {
                    // Fall through to Expires.
                }
            }
        }
        long expires = c.getExpiration();
        return expires > 0 ? new Date(expires) : null;
    }

    public String getText(URL url) {
        InputStream in = getInputStream(url);
        if (in == null) {
            return null;
        }
        try {
            byte[] bytes = HttpUtils.getBytesFromInputStream(in);
            String text = new String(bytes, charset != null ? charset : "UTF-8");
            response = text;
            return text;
        } catch (IOException e) {
            return null;
        }
    }

    public String getXMLAsString(URL url) {
        return getText(url);
    }

    public Image getImage(URL url) {
        InputStream in = getInputStream(url);
        if (in == null) {
            return null;
        }
        try {
            byte[] bytes = HttpUtils.getBytesFromInputStream(in);
            return bytes.length == 0 ? null : Toolkit.getDefaultToolkit().createImage(bytes);
        } catch (IOException e) {
            return null;
        }
    }

    /** Loads the image on a pool thread and tells the callback; returns null meanwhile. */
    public Image getImageAsync(final URL url, ThreadPool pool, final ImageCallback callback) {
        Runnable task = new Runnable() {
            public void run() {
                Image image = new HttpManagerImpl().getImage(url);
                // the image view reads the size as soon as it is told, so it is told once the image has loaded
                ImageUtils.waitForImageToLoad(image);
                if (callback != null) {
                    callback.imageLoaded(image, image == null);
                }
            }
        };
        if (pool != null) {
            pool.borrowObject().setTask(task);
        } else {
            new Thread(task, "Image loader").start();
        }
        return null;
    }

    /**
     * Downloads the dictionary into the cache file on a pool thread. With a cached file, the
     * download is conditional on its date.
     */
    public void downloadSpellingJarAsync(ThreadPool pool, final URL url, final File spellCacheFile,
            final SpellCheckerCallback callback, final boolean smartSpellCheckEnabled) {
        Runnable task = new Runnable() {
            public void run() {
                HttpManagerImpl loader = new HttpManagerImpl();
                Date since = spellCacheFile.exists() ? new Date(spellCacheFile.lastModified()) : null;
                InputStream in = loader.getInputStream(url, since);
                if (in == null) {
                    if (loader.isNotModified()) {
                        callback.spellingJarNotModified(spellCacheFile);
                    } else {
                        callback.spellingJarReady(spellCacheFile.exists() ? spellCacheFile : null);
                    }
                    return;
                }
                try {
                    if (since != null) {
                        callback.spellingJarModified();
                    }
                    HttpUtils.writeStreamToFile(in, spellCacheFile);
                    callback.spellingJarReady(spellCacheFile);
                } catch (IOException e) {
                    log.error("Failed to store the spelling dictionary in " + spellCacheFile, e);
                    callback.spellingJarReady(null);
                }
            }
        };
        if (pool != null) {
            pool.borrowObject().setTask(task);
        } else {
            new Thread(task, "Dictionary loader").start();
        }
    }

    private String readResponse(InputStream in) {
        if (in == null) {
            response = null;
            return null;
        }
        try {
            response = new String(HttpUtils.getBytesFromInputStream(in), "UTF-8");
        } catch (IOException e) {
            response = null;
        }
        return response;
    }

    public String uploadFile(EditorCommandHandler edCommand, URL dstURL, File srcFile) {
        lastCommandHandler = edCommand;
        if (useSunLayer()) {
            SunPostImpl post = new SunPostImpl(edCommand, dstURL, srcFile);
            post.handleCallbacks();
            return readResponse(post.getInputStream());
        }
        HttpClientPostImpl post = new HttpClientPostImpl(edCommand, dstURL, EditorCommandHandler.getHttpClient(), srcFile);
        return readResponse(post.getInputStream());
    }

    public String putFile(EditorCommandHandler edCommand, URL dstURL, File srcFile) {
        lastCommandHandler = edCommand;
        HttpClientPutImpl put = new HttpClientPutImpl(edCommand, dstURL, EditorCommandHandler.getHttpClient(), srcFile);
        return readResponse(put.getInputStream());
    }

    public InputStream uploadFile(EditorCommandHandler edCommand, URL dstURL, String fieldName, String fieldValue,
            String contentTypeCharset) {
        lastCommandHandler = edCommand;
        if (useSunLayer()) {
            SunPostImpl post = new SunPostImpl(edCommand, dstURL, fieldName, fieldValue);
            post.handleCallbacks();
            return post.getInputStream();
        }
        HttpClientPostImpl post = new HttpClientPostImpl(edCommand, dstURL, EditorCommandHandler.getHttpClient(),
                fieldName, fieldValue, contentTypeCharset);
        return post.getInputStream();
    }

    public String getResponse() {
        return response;
    }

    public String getCharset() {
        return charset;
    }

    public boolean wasCached() {
        return cached;
    }

    public boolean isNotModified() {
        return notModified;
    }

    public Date getCacheExpiryDate() {
        return expiryDate;
    }

    /** Passes the event to the editor of the last upload, if there was one. */
    public void raiseEvent(TextEvent event) {
        if (lastCommandHandler != null) {
            lastCommandHandler.broadcastEditorEvent(event);
        } else {
            log.debug("No editor to pass the event to: " + event);
        }
    }

    public String getResponseHeader(String responseHeader) {
        return lastConnection == null ? null : lastConnection.getHeaderField(responseHeader);
    }
}
