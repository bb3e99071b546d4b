package org.apache.upload.cache;

import java.io.BufferedReader;
import java.io.IOException;
import java.security.Principal;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletInputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Wraps a request so that is could be passed on with additional parameters.
 */
public final class ParameterRequestWrapper implements HttpServletRequest {
    /**
     * original request.
     * 
     */
    protected HttpServletRequest request;
    /**
     * Parameters added on top of those of the wrapped request.
     * 
     */
    protected Map extraParameters;

    /**
     * Creates a wrapper for a request with an empty map of extra parameters.
     * 
     * @param request - the <code>HttpServletRequest</code>
     */
    public ParameterRequestWrapper(HttpServletRequest request) {
        this.request = request;
        this.extraParameters = new HashMap();
    }

    /**
     * Adds the value to the named parameter.
     * 
     * @param name - the parameter name.
     * @param value - the value to add.
     * @see #getParameter(String)
     */
    public void addParameter(String name, String value) {
        String[] original = (String[]) this.extraParameters.get(name);

        if (original == null) {
            original = new String[0];
        }

        String[] newArray = new String[original.length + 1];
        System.arraycopy(original, 0, newArray, 0, original.length);
        newArray[original.length] = value;
        this.extraParameters.put(name, newArray);
    }

    /**
     * @see HttpServletRequest#getContextPath()
     */
    public String getContextPath() {
        return request.getContextPath();
    }

    /**
     * Returns the wrapped request.
     * 
     * @return the <code>HttpServletRequest</code>
     */
    public HttpServletRequest getWrappedRequest() {
        return this.request;
    }

    // Methods below are just delegates

    /**
     * @see ServletRequest#getAttributeNames()
     */
    public Enumeration getAttributeNames() {
        return request.getAttributeNames();
    }

    /**
     * Always returns null.
     * 
     * @return the <code>StringBuffer</code>
     */
    public StringBuffer getRequestURL()

    {
        return null;
    }

    /**
     * @see HttpServletRequest#getRequestURI()
     */
    public String getRequestURI() {
        return request.getRequestURI();
    }

    /**
     * @see ServletRequest#getAttribute(String)
     */
    public Object getAttribute(String name) {
        return request.getAttribute(name);
    }

    /**
     * @see HttpServletRequest#getUserPrincipal()
     * @return the <code>Principal</code> of the request.
     */
    public Principal getUserPrincipal() {
        return request.getUserPrincipal();
    }

    /**
     * @see HttpServletRequest#getCharacterEncoding()
     */
    public String getCharacterEncoding() {
        return request.getCharacterEncoding();
    }

    /**
     * @see ServletRequest#getContentLength()
     */
    public int getContentLength() {
        return request.getContentLength();
    }

    /**
     * @see HttpServletRequest#getContentType()
     */
    public String getContentType() {
        return request.getContentType();
    }

    /**
     * @see HttpServletRequest#getRequestDispatcher(String)
     * @return the <code>RequestDispatcher</code>
     */
    public RequestDispatcher getRequestDispatcher(String path) {
        return request.getRequestDispatcher(path);
    }

    /**
     * @see HttpServletRequest#getHeaderNames()
     */
    public Enumeration getHeaderNames() {
        return request.getHeaderNames();
    }

    /**
     * @see HttpServletRequest#getAuthType()
     */
    public String getAuthType() {
        return request.getAuthType();
    }

    /**
     * @see HttpServletRequest#isSecure()
     */
    public boolean isSecure() {
        return request.isSecure();
    }

    /**
     * @see HttpServletRequest#getMethod()
     */
    public String getMethod() {
        return request.getMethod();
    }

    /**
     * @see HttpServletRequest#getRemoteHost()
     */
    public String getRemoteHost() {
        return request.getRemoteHost();
    }

    public int getRemotePort() {
        return request.getRemotePort();
    }

    public String getLocalName() {
        return request.getLocalName();
    }

    public String getLocalAddr() {
        return request.getLocalAddr();
    }

    public int getLocalPort() {
        return request.getLocalPort();
    }

    /**
     * @see HttpServletRequest#getRealPath(String)
     */
    public String getRealPath(String path) {
        return request.getRealPath(path);
    }

    /**
     * @see HttpServletRequest#getPathInfo()
     */
    public String getPathInfo() {
        return request.getPathInfo();
    }

    /**
     * @see HttpServletRequest#getLocales()
     */
    public Enumeration getLocales() {
        return request.getLocales();
    }

    /**
     * @see HttpServletRequest#getLocale()
     */
    public Locale getLocale() {
        return request.getLocale();
    }

    /**
     * @see HttpServletRequest#getCookies()
     */
    public Cookie[] getCookies() {
        return request.getCookies();
    }

    /**
     * @see HttpServletRequest#getDateHeader(String)
     */
    public long getDateHeader(String name) {
        return request.getDateHeader(name);
    }

    /**
     * @see HttpServletRequest#getHeader(String)
     */
    public String getHeader(String name) {
        return request.getHeader(name);
    }

    /**
     * @see HttpServletRequest#getHeaders(String)
     */
    public Enumeration getHeaders(String name) {
        return request.getHeaders(name);
    }

    /**
     * @see HttpServletRequest#getIntHeader(String)
     */
    public int getIntHeader(String name) {
        return request.getIntHeader(name);
    }

    /**
     * @see HttpServletRequest#setAttribute(String, Object)
     */
    public void setAttribute(String name, Object value) {
        request.setAttribute(name, value);
    }

    /**
     * @see HttpServletRequest#getRequestedSessionId()
     */
    public String getRequestedSessionId() {
        return request.getRequestedSessionId();
    }

    /**
     * @see HttpServletRequest#getPathTranslated()
     */
    public String getPathTranslated() {
        return request.getPathTranslated();
    }

    /**
     * @see HttpServletRequest#getRemoteAddr()
     */
    public String getRemoteAddr() {
        return request.getRemoteAddr();
    }

    /**
     * @see HttpServletRequest#getServletPath()
     */
    public String getServletPath() {
        return request.getServletPath();
    }

    /**
     * @see HttpServletRequest#getSession(boolean)
     * @return the <code>HttpSession</code>
     */
    public HttpSession getSession(boolean create) {
        return request.getSession(create);
    }

    /**
     * @see HttpServletRequest#getServerName()
     */
    public String getServerName() {
        return request.getServerName();
    }

    /**
     * @see HttpServletRequest#getServerPort()
     */
    public int getServerPort() {
        return request.getServerPort();
    }

    /**
     * @see ServletRequest#getProtocol()
     */
    public String getProtocol() {
        return request.getProtocol();
    }

    /**
     * @see ServletRequest#getInputStream()
     */
    public ServletInputStream getInputStream() throws IOException {
        return request.getInputStream();
    }

    /**
     * @see HttpServletRequest#getSession()
     * @return the <code>HttpSession</code>
     */
    public HttpSession getSession() {
        return request.getSession();
    }

    /**
     * @see ServletRequest#getReader()
     */
    public BufferedReader getReader() throws IOException {
        return request.getReader();
    }

    /**
     * @see HttpServletRequest#getScheme()
     */
    public String getScheme() {
        return request.getScheme();
    }

    /**
     * @see HttpServletRequest#getParameterValues(String)
     */
    public String[] getParameterValues(String name) {
        String[] result = request.getParameterValues(name);

        if (result == null) {
            result = (String[]) this.extraParameters.get(name);
        }

        return result;
    }

    /**
     * @see HttpServletRequest#getParameterNames()
     */
    public Enumeration getParameterNames() {
        Enumeration enumeration = request.getParameterNames();

        Vector allNames = new Vector();

        while (enumeration.hasMoreElements()) {
            allNames.add(enumeration.nextElement());
        }

        Iterator it = this.extraParameters.keySet().iterator();

        while (it.hasNext()) {
            allNames.add(it.next());
        }

        return Collections.enumeration(allNames);
    }

    /**
     * Always returns null.
     * 
     * @return the <code>Map</code>
     */
    public Map getParameterMap() {
        return null;
    }

    /**
     * @see HttpServletRequest#getParameter(String)
     */
    public String getParameter(String name) {
        String result = request.getParameter(name);

        if (result == null) {
            String[] values = (String[]) this.extraParameters.get(name);

            if (values != null && values.length > 0) {
                result = values[0];
            }
        }

        return result;
    }

    /**
     * @see HttpServletRequest#getQueryString()
     */
    public String getQueryString() {
        return request.getQueryString();
    }

    /**
     * @see HttpServletRequest#isRequestedSessionIdFromURL()
     */
    public boolean isRequestedSessionIdFromURL() {
        return request.isRequestedSessionIdFromURL();
    }

    /**
     * Always returns false.
     * 
     * @return <code>false</code>
     */
    public boolean isRequestedSessionIdFromCookie() {
        return false;
    }

    /**
     * @see HttpServletRequest#isUserInRole(String)
     */
    public boolean isUserInRole(String role) {
        return request.isUserInRole(role);
    }

    /**
     * @see javax.servlet.ServletRequest#removeAttribute(java.lang.String)
     */
    public void removeAttribute(String name) {
        request.removeAttribute(name);
    }

    /**
     * Ignores the given encoding.
     */
    public void setCharacterEncoding(String encoding) {
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#getRemoteUser()
     */
    public String getRemoteUser() {
        return request.getRemoteUser();
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#isRequestedSessionIdFromUrl()
     */
    public boolean isRequestedSessionIdFromUrl() {
        return request.isRequestedSessionIdFromUrl();
    }

    /**
     * @see javax.servlet.http.HttpServletRequest#isRequestedSessionIdValid()
     */
    public boolean isRequestedSessionIdValid() {
        return request.isRequestedSessionIdValid();
    }
}
