package com.lorvoria.editlive.java2.http;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.URIException;
import org.apache.commons.httpclient.methods.MultipartPostMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.java2.URLUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URL;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
* HTTP interface for posting data and attachments via HTTP to the
* web server.
*/

public class HttpClientPostImpl extends HttpClientImageUploadBase implements HttpOperation {

    private static Log postLog = LogFactory.getLog(HttpClientPostImpl.class);
    private String charset;
    private FilePart filePart;

    /**
    * Initializes and makes the connection to the web server.
    *
    * @param url URL of the source document.
    * @param f File to upload.
    */
    public HttpClientPostImpl(EditorCommandHandler edCommand, URL url, HttpClient client, File f) { 
        // The super constructor connects before this class's field initialisers run. Only the file
        // branch of createMethod, which uses neither parameters nor charset, can work from here.
        super(edCommand, url, client, f);
    }

    /**
    * Initializes and makes the connection to the web server.
    *
    * @param url URL of the source document.
    * @param value String of the parameter to pass through.
    * @param name String of the parameter to pass through.
    */
    public HttpClientPostImpl(EditorCommandHandler edCommand, URL url, HttpClient client, String name, String value, String charset) {
        super(url, client);
        // super(url, client) does not connect, so parameters is already initialised here.
        parameters.add(new NameValuePair(name, value));
        this.charset = charset;
        // Must be set before connect(), because addExtraData and the upload field name read it.
        this._edCommand = edCommand; 
        connect();
    }

    /**
    * Initializes and makes the connection to the web server.
    *
    * @param url URL of the source document.
    * @param params Array of String[] name, value parameters to pass through.
    */
    public HttpClientPostImpl(URL url, HttpClient client, String[][] params) {
        // _edCommand stays null here, so no configured data or callback headers are added.
        super(url, client);
        for (int i = 0; i < params.length; i++) {
            parameters.add(new NameValuePair(params[i][0], params[i][1]));        	 
        }
        connect();
    }

    protected void createMethod() {
        HttpMethod method;

        if (_file != null) {
            MultipartPostMethod postMethod;
            try
            {
                postMethod = new MultipartPostMethod(getURL().toString());
            }
            catch (IllegalArgumentException iae)
            {
                // A URL string the constructor rejects is tried once more in encoded form.
                postMethod = new MultipartPostMethod(URLUtils.encode(getURL().toString()));
            }
            try
            {
                filePart = createFilePart();
                postMethod.addPart(filePart);
                method = postMethod;
            }
            catch (FileNotFoundException ex)
            {
                postLog.error("Failed to find file to upload.", ex);
                // The method stays unset, so connect() aborts the attempt.
                return;
            }
        }
        else {
            PostMethod postMethod;
            try
            {
                postMethod = new PostMethod(getURL().toString());
            }
            catch (IllegalArgumentException iae)
            {
                // Escapes only the characters the URI rejects, so scheme and host stay intact.
                postMethod = new PostMethod();
                try
                {
                    postMethod.setURI(new URI(getURL().toString(), false));
                }
                catch (URIException ue)
                {
                    throw iae;
                }
            }
            if (charset != null) {
                // The charset header is only added when a charset was given; otherwise the
                // method's default Content-Type applies.
                postMethod.addRequestHeader("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
            }

            for (Iterator i = parameters.iterator(); i.hasNext();)
            {
                Object param = i.next();

                // Parameters come from a HashSet, so their order in the body is not preserved.
                if (param instanceof NameValuePair)
                {
                    postMethod.addParameter((NameValuePair)param);
                }
            }

            method = postMethod;
        }

        // Redirects are turned off here so that connect() handles them itself.
        method.setFollowRedirects(false);
        setMethod(method);

        // Runs after setMethod because addExtraData works through getHttpMethod().
        addExtraData();
    }

    protected HttpMethod getMethod() {
        return _method;
    }

    // Set to hold the upload parameters.
    private Set parameters = new HashSet();
	protected FilePart createFilePart() throws FileNotFoundException {
        // The form field name is taken from HttpUtils, based on the editor command handler.
        String uploadFieldName = HttpUtils.getUploadFieldName( _edCommand );

        FilePart filePart = new FilePart(uploadFieldName, _file) {
            // Override to disable the Content-Transfer-Encoding header.
            public String getTransferEncoding( ) { return null; }
        };
        return filePart;
	}
}
