/*
 * Runs one HTTP request against a URL and exposes the response body, status and headers. The
 * constructor may rewrite the URL through the global URL callback. A subclass's createMethod must
 * build the request and pass it to setMethod; connect then executes it, following redirects,
 * retrying recoverable failures, handling 304 and prompting for credentials. The body stream is
 * kept in _in, and connect ends by calling postExecute. The getters read the shared _method, _url
 * and _in fields, so they are only meaningful after connect has run.
 */
package com.lorvoria.editlive.java2.http;

import org.apache.commons.httpclient.Credentials;
import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpRecoverableException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.java2.URLUtils;
import com.lorvoria.editlive.languages.Languages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
* HTTP interface operation implementation.
*/

public abstract class HttpClientImplBase implements HttpOperation {

    private final static Log log = LogFactory.getLog(HttpClientImplBase.class);

    /**
     * Set only when the server answers 304; otherwise it stays false.
     */
    private boolean notModified = false;

    URL _url;
    protected HttpMethod _method;
    /**
     * Null until a request succeeds or a local file opens, and again after a 304 or a failed
     * authentication. The finally block in connect checks this field to decide whether to release
     * the connection.
     */
    protected InputStream _in;
    protected HttpClient _client;

    /**
     * The callback's transformed URL replaces the caller's URL. All requests, redirects and log
     * lines use it, not the original.
     */
    public HttpClientImplBase(URL url, HttpClient client)
    {
        //Transform the URL if an HttpUrlCallback is in use.
        if (HttpManagerImpl.getHttpUrlCallback() != null)
        {
            _url = HttpManagerImpl.getHttpUrlCallback().transformUrl(url);
            if (log.isDebugEnabled())
            {
                log.debug("HttpUrlCallback transformed '" + url +
                    "' to '" + _url + "'.");
            }
        }
        else
        {
            _url = url;
        }
        _client = client;
    }

    protected HttpMethod getHttpMethod()
    {
        return _method;
    }

    protected void setMethod(HttpMethod method)
    {
        this._method = method;
    }

    protected abstract void createMethod();

    protected void postExecute()
    {
    }

    protected URL getURL()
    {
        return _url;
    }

    protected void setURL(URL newUrl)
    {
        this._url = newUrl;
    }

    /**
     * Each pass through the loop, whether a redirect, a retry or a post-authentication retry, uses
     * one of the three slots. If every slot is used without success, _in stays null and
     * postExecute still runs.
     */
    protected void connect()
    {
        int maxRetries = 3;
        int attemptCount = 0;

        for (int i = 0; i < maxRetries; ++i)
        {
            try
            {
            	//Attempt to read from local file; no post-execution step is run for local files.
            	if (isLocalFileProtocol()) {
            		try
            		{
	                    URL urlToConnect = getURL();
						_in = urlToConnect.openStream();
            		}
            		catch (Exception e)
            		{
            			log.debug("Failed to load from a file, returning null.", e);
            			return; //break out of method
            		}
            		return;
            	}

                /*  Attempt to execute the HTTP request. */
                createMethod();

                // A subclass whose createMethod fails (for example, the upload file is missing)
                // never calls setMethod. In that case connect stops before executing anything.
                if (getHttpMethod() == null)
                {
                    log.debug("HttpMethod was not created.  Aborting connection attempt.");
                    return;
                }

                // HttpClient is told nothing about redirects here. Each 3xx is handled below by
                // changing the URL and building a fresh method on the next pass.
                int resultCode = _client.executeMethod(getHttpMethod());

                //Automatically follow any redirects encountered.
                if (resultCode >= 200 && resultCode < 300)
                {
                    _in = getHttpMethod().getResponseBodyAsStream();
                    break;
                }
                else if (resultCode == HttpStatus.SC_MOVED_PERMANENTLY ||
                    resultCode == HttpStatus.SC_MOVED_TEMPORARILY ||
                    resultCode == HttpStatus.SC_SEE_OTHER ||
                    resultCode == HttpStatus.SC_TEMPORARY_REDIRECT)
                {
                    Header locationHeader = getHttpMethod().getResponseHeader("location");

                    if (locationHeader != null)
                    {
                        String location = locationHeader.getValue();

                        try
                        {
                            // The Location value is resolved against the current URL, so a
                            // relative path such as "next/page" replaces the last segment of the
                            // current path.
                            URL newUrl = new URL(getURL(), location);
                            setURL(newUrl);
                        }
                        catch (MalformedURLException mfe)
                        {
                            log.error("Server redirected to an invalid URL.", mfe);
                            break;
                        }
                    }
                    else
                    {
                        log.error("Redirect received from server but no location sepecified.");
                        break;
                    }
                }
                else if (resultCode == 304)
                {
                    // A 304 means the caller's cached copy is still current. There is no body to
                    // read, and the finally block releases the connection.
                    _in = null;
                    notModified = true;
                    break;
                }
                else if (resultCode == HttpStatus.SC_UNAUTHORIZED ||
                    resultCode == 407) // proxy authentication
                {
                    // This reads the challenge for either server (401) or proxy (407)
                    // authentication.
                    AuthorizationInformation httpAuthInfo = HttpUtils.getHttpAuthInfo(resultCode, getHttpMethod(), _client, getURL());
                    _in = null;

                    if (httpAuthInfo == null)
                    {
                        log.error("Authentication requested from server but no authentiation method provided.");
                        break;
                    }

                    // Setting i to 0 lets the ++i step bring it to 1, which leaves two more
                    // attempts after each successful credential prompt. Repeated challenges keep
                    // resetting it, so the loop ends only when the user supplies no credentials.
                    i = 0;
                    if (!authenticate(httpAuthInfo))
                    {
                        break;
                    }
                }
                else if (resultCode >= 300 && resultCode < 400 && resultCode != 300 && resultCode != 304 && resultCode != 305)
                {
                    //Any other redirect; relative locations are resolved against the current URL.
                    log.debug("Redirect received.");
                    Header locationHeader = getHttpMethod().getResponseHeader("location");
                    if (locationHeader == null)
                    {
                        log.error("Redirect received from server but no location sepecified.");
                        break;
                    }
                    String location = locationHeader.getValue();
                    log.debug("Redirecting to: " + location);
                    // A location without a colon has no scheme, so it is joined onto the current
                    // URL. A location that contains a scheme is used as it stands.
                    if (location.indexOf(':') < 0)
                    {
                        location = URLUtils.combineURL(getURL().toString(), location);
                    }
                    setURL(new URL(location));
                }
                else
                {
                    log.debug("Received error while downloading file.\nSrc: " + getURL().toString() + "\nResponse: " + getHttpMethod().getStatusLine());
                    break;
                }
            }
            catch (HttpRecoverableException httpEx)
            {
                // attemptCount is shared by both retry branches, and the loop bound of three
                // passes also applies, so a recoverable error can retry at most until the slots
                // run out.
                if (attemptCount < maxRetries)
                {
                    log.warn("Recoverable exception thrown while downloading, retrying.", httpEx);
                    attemptCount++;
                    continue;
                }
                else
                {
                    log.error("Exception thrown while downloading resource: " + getURL(), httpEx);
                    break;
                }
            }
            catch (HttpException httpEx)
            {
                log.error("Exception thrown while downloading resource: " + getURL(), httpEx);
                break;
            }
            catch (java.net.ConnectException httpEx)
            {
                log.error("Exception thrown while downloading resource: " + getURL(), httpEx);
                break;
            }
            catch (IOException ex)
            {
                // Only an IOException whose message contains "broken pipe" is counted and logged
                // as retryable.
                if (attemptCount < maxRetries && ex.getMessage() != null && ex.getMessage().indexOf("broken pipe") >= 0)
                {
                    log.warn("IOException thrown while downloading , retrying.", ex);
                    attemptCount++;
                    continue;
                }
                else
                {
                    log.error("IOException thrown while downloading resource: " + getURL(), ex);
                    continue;
                }
            }
            finally
            {
                // When a body stream was obtained, the connection stays open so the caller can
                // read _in. Otherwise it is released on every exit from the pass, including break
                // and continue.
                if ((getHttpMethod() != null) && (_in == null))
                {
                    getHttpMethod().releaseConnection();
                }
            }
        }

        postExecute();
    }

    boolean isLocalFileProtocol() {
        // The protocol is lowercased first so the check does not depend on how the URL's scheme
        // was written.
        String protocol = getURL().getProtocol().toLowerCase();
        return URLUtils.isLocalFileProtocol(protocol);
    }

    /**
    * Gets an <code>InputStream</code> containing the data from the HTTP
    * response body.
    *
    * @return An <code>InputStream</code> containing the data from the HTTP
    * response body.
    */
    public InputStream getInputStream()
    {
        return _in;
    }

    /**
    * Gets an array of bytes containing the input stream contents.
    *
    * @return An array of bytes containing the input stream contents.
    */
    public byte[] getByteArray() throws IOException
    {
        // Returns null when connect produced no stream, such as after a 304, an error or a failed
        // local file read.
        if (_in == null)
        {
            return null;
        }

        // The whole stream is read into memory, and _in is replaced with an in-memory copy. Later
        // calls to this method or to getInputStream can then read the same bytes again instead of
        // finding an exhausted stream.
        byte[] bytes = HttpUtils.getBytesFromInputStream(_in);
        _in = new ByteArrayInputStream(bytes);
        return bytes;
    }

    /**
    * Returns whether or not the requested resource has been modified
    * since it was last downloaded.
    *
    * @return The boolean if the requested resource was modified.
    */
    public boolean isNotModified()
    {
        return notModified;
    }

    /**
    * Returns the HTTP status code for the last request.
    *
    * @return The int response code from the last request.
    */
    public int getResponseCode()
    {
        // connect must have created a method. If createMethod failed or the URL was a local file,
        // _method is null here.
        return getHttpMethod().getStatusCode();
    }

    /**
    * Returns the HTTP response message for the last request.
    *
    * @return The String response message from the last request.
    */
    public String getResponseMessage()
    {
        return getHttpMethod().getStatusText();
    }

    /**
     * Returns true only when the auth manager supplies credentials, and connect then retries the
     * request. Returning false makes connect stop.
     */
    private boolean authenticate(AuthorizationInformation httpAuthInfo)
    {
        log.debug("enter doAuthentication()");

        // Builds the prompt text that mentions the proxy host from the language resources. It is
        // passed to the credential prompt whether or not a proxy is in use.
        String proxyMsg = Languages.getString(304, httpAuthInfo.getProxyHost());
        log.debug("IsNTLM: " + httpAuthInfo.isNTLM() + "   " + httpAuthInfo.isProxyUsed() + "   " + httpAuthInfo.getProxyHost());

        log.debug("Requesting credentials.");

        UsernamePasswordCredentials unamePasswd = (UsernamePasswordCredentials)httpAuthInfo.getCredentials();

        Credentials cred2 = AuthManager.getAuthManager().getCredentials(httpAuthInfo.getHostRealm(),
            unamePasswd, httpAuthInfo.isNTLM(), httpAuthInfo.isProxyUsed(),
            proxyMsg, httpAuthInfo.getClient());

        log.debug("Cred2 supplied: " + (cred2 != null));

        if (cred2 != null)
        {
            if (httpAuthInfo.isProxyUsed())
            {
                // The credentials are stored twice: once for the parsed realm and host, and once
                // as the default with null realm and host. The default lets a later challenge for
                // a different realm reuse them.
                _client.getState().setProxyCredentials(httpAuthInfo.getParsedRealm(), httpAuthInfo.getProxyHost(), cred2);
                _client.getState().setProxyCredentials(null, null, cred2);
            }
            else
            {
                _client.getState().setCredentials(httpAuthInfo.getParsedRealm(), httpAuthInfo.getProxyHost(), cred2);
                _client.getState().setCredentials(null, null, cred2);
            }

            return true;
        }
        else
        {
            return false;
        }
    }

    public String getCharset()
    {
        // A response charset is only reported for GET requests. POST and PUT operations always
        // return null here.
        if (getHttpMethod() instanceof org.apache.commons.httpclient.methods.GetMethod)
        {
            return ((org.apache.commons.httpclient.methods.GetMethod)getHttpMethod()).getResponseCharSet();
        }
        else
        {
            return null;
        }
    }

    public String getResponseHeader(String responseHeader)
    {
        HttpMethod method = getHttpMethod();
        String result = null;

        // Returns null when no request was built or the header is absent, instead of failing.
        if (method != null)
        {
            Header header = method.getResponseHeader(responseHeader);
            if (header != null)
            {
                result = header.getValue();
            }
        }

        return result;
    }

}
