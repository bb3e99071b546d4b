package com.lorvoria.editlive.java2.http;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.common.pool.ThreadPool;

import java.awt.Image;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;

/**
* Allows for the retrieval of data (Image, X/HTML(XML), JAR) and the saving
* of data such as Source/Browsable X/HTML, Images and other attachments.
*/

public interface HttpManager {
    /**
     * Header names are kept in lower case. HTTP header names are case-insensitive, so these match
     * whatever case the server sends.
     */
    public final static String CONTENT_TYPE = "content-type";
    public final static String CONTENT_ENCODING = "content-encoding";
    /**
     * Read as a header name only; the value is still a string to be parsed by the caller.
     */
    public static final String CONTENT_LENGTH = "content-length";

    /**
     * Yields a DOM XML document into a string.
     *
     * @param url The URL of the XML document that should be
     * retrieved.
     *
     * @return The DOM XML document that was retrieved from the URL, null on error.
     */
    public String getXMLAsString(URL url);

    /**
     * Fetches and returns an java.awt.Image constructed from data at the given URL.
     *
     * @param url The URL of the Image that should be retrieved.
     *
     * @return The image that was retrieved from the URL, null on error.
     */
    public Image getImage(URL url);

    /**
    * Loads an image from the given URL asynchronously, invoking the given callbacks
    * when the image is loaded or failure occurs.
    *
    * @param url The URL of the Image that should be retrieved.
    * @param pool A thread pool to run the asynchronous processing logic.
    * @param callback An object which implements iportant callback methods for
    *   notificaiton of a successful retrieval or failure.
    *
    * @return The java.awt.Image to use until the actual image has been loaded, or null.
    */
    public Image getImageAsync(URL url, ThreadPool pool, ImageCallback callback);

    /**
     * Fetches and returns an InputStream to read data from, constructed from data at the given URL.
     *
     * @param url The URL of the data that should be retrieved.
     *
     * @return The InputStream with which data can be read from.
     */
    public InputStream getInputStream(URL url);

    /**
     * Fetches and returns an InputStream to read data from, constructed from data at the given URL
     *
     * @param url The URL of the data that should be retrieved.
     * @param ifModifiedSinceDate If the date is not NULL then it will cause this method to perform a
     * conditional get using the date supplied as the parameter here. If
     * the document has changed on the server since this data the document
     * will be retrieved otherwise it will not be download.
     *
     * @return The InputStream of data retrieved from the URL.
     */
    public InputStream getInputStream(URL url, Date ifModifiedSinceDate);

    /**
     * Fetches and returns a String constructed from data at the given URL.
     *
     * @param url The URL of the data that should be retrieved.
     *
     * @return The String that was retrieved from the URL.
     */
    public String getText(URL url);

    /**
     * Retrieves a spell library .jar file and delivers it to the library caller.
     *
     * @param pool a thread pool in which to run this task.
     * @param url the url of the jar that represents the spelling library.
     * @param spellCacheFile the location at which the jar file should be placed.
     * @param callback callback implementation for spelling performed operations.
     */
    public void downloadSpellingJarAsync(ThreadPool pool, URL url, File spellCacheFile, SpellCheckerCallback callback, boolean smartSpellCheckEnabled);

    /**
     * Uploads the given source file to the given destination URL.
     *
     * @param srcFile The file to upload.
     * @param dstURL The destination to upload the file to.
     *
     * @return The response that was received from the server.
     */
    public String uploadFile(EditorCommandHandler edCommand, URL dstURL, File srcFile);

    /**
     * PUTs the given source file to the given destination URL.
     *
     * @param srcFile The file to upload.
     * @param dstURL The destination to upload the file to.
     *
     * @return The response that was received from the server.
     */
    public String putFile(EditorCommandHandler edCommand, URL dstURL, File srcFile);

    /**
     * Uploads the given field and value (encoded with the given charset) to the given URL.
     *
     * @param dstURL The URL that the values should be uploaded to.
     * @param fieldName The name of the post field.
     * @param fieldValue The value of the post field.
     * @param contentTypeCharset The charset used to encode the values
     * before sending them.
     *
     * @return The InputStream of data that was returned from the server.
     */
    public InputStream uploadFile(EditorCommandHandler edCommand,
        URL dstURL, String fieldName, String fieldValue, String contentTypeCharset);

    /**
     * Returns the response of the last successful HTTP operation
     * performed.  Note: This value can be set by posting,
     * retrieving an image, retrieving a stylesheet or retrieving
     * a DTD.  The response should only be used if the last request
     * for one of these operations was successful, even if there
     * was a previous request that was also successful, the
     * response will still have been reset if a new request has
     * been made.
     *
     * An example is that DTD retrieval should only be performed
     * once. The second time that the DTD is retrieved the
     * response should not be used because the returned string
     * will not be the actual response.
     *
     * @return The String that represents the last response.
     */
    public String getResponse();

    /**
     * Gets the character set that was set as part of the content-type
     * header.
     *
     * @return The String representing the character set, or null
     * if one was not specified.
     */
    public String getCharset();

    /**
     * Returns whether the previous request was cached or not.
     *
     * @return True if the contents were successfully restored from
     * the cache.
     */
    public boolean wasCached();

    /**
    * Allows plugins to generate http events that can be listened for by
    * the java application.
    *
    * @param event The event that should be raised.
    */
    public void raiseEvent(TextEvent event);

    /**
     * Retrieves a particular response header from the last HTTP event.
     *
     * @param responseHeader The name of the header to retrieve.
     *
     * @return The String value of the header if it is defined, null otherwise.
     */
    public String getResponseHeader(String responseHeader);


    /**
     * Tells when the content of the last request stops being fresh, from its Expires or
     * Cache-Control max-age header.
     * @return the date, or null when the response gave none.
     */
    public Date getCacheExpiryDate();

    /**
     * Returns whether the last conditional request found the content unchanged.
     * @return True if the server answered 304 Not Modified.
     */
    public boolean isNotModified();

}
