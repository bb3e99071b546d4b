package com.lorvoria.editlive.java2.http;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.methods.MultipartPostMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.custom.HTTPHeaders;
import com.lorvoria.editlive.custom.HTTPRequestCallback;
import com.lorvoria.editlive.java2.config.XMLConfig;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
* HTTP interface for uploading images via HTTP to the server.
*/

public abstract class HttpClientImageUploadBase extends HttpClientImplBase {
    /**
     * Shared by every upload subclass; only configuration entries that cannot be applied are
     * logged here, at debug level.
     */
    private static Log uploadLog = LogFactory.getLog(HttpClientImageUploadBase.class);

    protected File _file;
    protected EditorCommandHandler _edCommand;

    /**
     * Does not connect; a subclass using this constructor must set its own fields and then call
     * connect() itself.
     */
    public HttpClientImageUploadBase(URL url, HttpClient client) {
        super(url, client);
    }

    /**
    * Initializes and makes the connection to the web server.
    *
    * @param edCommand The editor command handler.
    * @param url URL of the source document.
    * @param client HTTP Client to use.
    * @param file File to upload.
    */
    public HttpClientImageUploadBase(EditorCommandHandler edCommand, URL url, HttpClient client, File file) {
        super(url, client);
        _file = file;
        _edCommand = edCommand;
        // connect() runs inside this constructor, so _file and _edCommand must be assigned first.
        // Subclass field initialisers have not run yet at this point, so a subclass createMethod
        // sees them as null.
        connect();
    }

    /**
    * Indicates any cleanup required after the HTTP method has been executed.
    */
    protected void postExecute() {
        // The base step runs first, then the callback is given the response headers.
        super.postExecute();
        //Give the upload callback the response headers.
        if (_edCommand != null && _edCommand.getImageUploadHttpRequestCallback() != null) {
            HTTPRequestCallback callback = _edCommand.getImageUploadHttpRequestCallback();
            HTTPHeaders headers = new HTTPHeaders();
            // Response headers are carried to the callback in an HTTPHeaders object, filled
            // through its addRequestHeader method.
            Header[] respHeaders = getHttpMethod().getResponseHeaders();
            for (int i=0; i < respHeaders.length; i++) {
                headers.addRequestHeader(respHeaders[i].getName(), respHeaders[i].getValue());
            }
            HttpUtils.passResponseThroughImageUploadCallback(this, headers, callback);
        }
    }

    /**
    * Adds extra data to the post, may be overriden by child classes, however
    * it is recommended that they still call <code>super.addExtraData()</code>
    * so that parsed data is collected.
    */
    protected void addExtraData() {
        // General upload settings are applied before the image-specific ones. Both lists are added
        // rather than merged, so a name present in both is sent twice.
        if (_edCommand != null) {
            XMLConfig config = _edCommand.getConfig();
            Vector v = config.getList("mediasettings.httpUpload");
            addConfiguredData(getHttpMethod(), v);

            v = config.getList("mediasettings.images.httpImageUpload");
            addConfiguredData(getHttpMethod(), v);
        }

        //Any custom headers from the upload callback are applied to the HTTP Method object.
        if (_file != null && _edCommand != null && _edCommand.getImageUploadHttpRequestCallback() != null) {
            // The callback is keyed by the local path of the file being uploaded.
            HTTPHeaders headers = _edCommand.getImageUploadHttpRequestCallback().getRequestHeaders(_file.getPath());
            for (Iterator iter = headers.getHeaders().iterator(); iter.hasNext();) {
                // Each entry is a two-element array: name at index 0, value at index 1.
                String[] headerPair = (String[])iter.next();
                getHttpMethod().addRequestHeader(headerPair[0], headerPair[1]);
            }
        }
    }

    /**
     * Each element is a Hashtable whose keys XMLID, name and data are matched ignoring case. Any
     * other keys are ignored.
     */
    private void addConfiguredData(HttpMethod postMethod, Vector v) {
        for (int i = 0; i < v.size(); i++) {
            Hashtable ht = (Hashtable)v.elementAt(i);
            String childXmlID = null;
            String propName = null;
            String propData = null;

            Enumeration enumeration = ht.keys();
            while (enumeration.hasMoreElements()) {
                Object o = enumeration.nextElement();
                if (o.toString().equalsIgnoreCase("XMLID")) {
                    childXmlID = ht.get(o).toString();
                } else if (o.toString().equalsIgnoreCase("name")) {
                    propName = ht.get(o).toString();
                } else if (o.toString().equalsIgnoreCase("data")) {
                    propData = ht.get(o).toString();
                }
            }

            // Repository entries are skipped silently.
            if("repository".equalsIgnoreCase(childXmlID))
            {
                continue;
            }
            else if (childXmlID != null && childXmlID.equalsIgnoreCase("httpUploadData") && propName != null && propData != null && !propName.equals("")) {
                // httpUploadData becomes a request header and httpPostData becomes a form
                // parameter. Either kind with a null name, null data or empty name falls through
                // to the "Unknown child type" log.
                postMethod.addRequestHeader(propName, propData);
            } else if (childXmlID != null && childXmlID.equalsIgnoreCase("httpPostData") && propName != null && propData != null && !propName.equals("")) {
                    // Only POST and multipart POST accept parameters; any other method, such as
                    // PUT, just logs.
                    if (postMethod instanceof PostMethod) {
                        ((PostMethod)postMethod).addParameter(propName, propData);
                    }
                    else if (postMethod instanceof MultipartPostMethod) {
                        ((MultipartPostMethod)postMethod).addParameter(propName, propData);
                    }
                    else {
                        uploadLog.debug("Unsupported post type: " + postMethod.getClass());
                    }
            } else {
                uploadLog.debug("Unknown child type: " + childXmlID);
            }
        }
    }

}
