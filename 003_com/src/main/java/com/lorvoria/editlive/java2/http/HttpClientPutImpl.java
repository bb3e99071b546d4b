package com.lorvoria.editlive.java2.http;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PutMethod;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.java2.URLUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

/**
* HTTP interface for putting data and attachments via HTTP PUT to the
* web server.
*/

public class HttpClientPutImpl extends HttpClientImageUploadBase implements HttpOperation {

    private static Log putLog = LogFactory.getLog(HttpClientPutImpl.class);

    /**
    * Initializes and makes the connection to the web server.
    *
    * @param url URL of the source document.
    * @param client HTTP Client to use.
    * @param parameters String[][] of name, value parameters to pass through.
    */
    public HttpClientPutImpl(URL url, HttpClient client, String parameters[][]) {
        super(url, client);
        for (int i = 0 ; i < parameters.length ; i++) {
            this.parameters.add(new NameValuePair(parameters[i][0], parameters[i][1]));
        }
        // parameters is already initialised here, because super(url, client) does not connect.
        connect();
    }

    /**
    * Initializes and makes the connection to the web server.
    *
    * @param url URL of the source document.
    * @param client HTTP Client to use.
    * @param file File to upload.
    */
    public HttpClientPutImpl(EditorCommandHandler edCommand, URL url, HttpClient client, File file) {
        // connect() runs inside the super constructor, before this class's parameters field is
        // initialised; createMethod does not use it.
        super(edCommand, url, client, file);
    }

    protected void createMethod() {
        // The target is the destination URL with the file name appended, e.g. a base URL plus
        // "photo.png".
        String uri = URLUtils.combineURL(getURL().toString(), _file.getName());
        PutMethod method;
        try
        {
            method = new PutMethod(uri);
        }
        catch (IllegalArgumentException iae)
        {
            // A URI the constructor rejects is retried once in encoded form.
            method = new PutMethod(URLUtils.encode(uri));
        }

        if (_edCommand != null && _edCommand.getConfig() != null 
        	&& "true".equalsIgnoreCase(_edCommand.getConfig().getItem("mediaSettings.httpUpload.expectContinueHeader")))
        {
        	// The Expect header is used only when the setting reads "true", ignoring case. A
        	// missing setting leaves it off.
        	method.setUseExpectHeader(true);
        }

        try {
            // The file stream is opened here and handed to the method as the request body.
            method.setRequestBody(new FileInputStream(_file));
        } catch (FileNotFoundException ex) {
            putLog.error("Failed to find file to upload.", ex);
            // The method stays unset, so connect() aborts without a request.
            return;
        }

        setMethod(method);

        // Runs after setMethod because addExtraData adds headers through getHttpMethod().
        addExtraData();
    }

    private Set parameters = new HashSet();
}
