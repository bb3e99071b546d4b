/*
 * Provides a ServletContext that keeps its state in memory and logs to a file. Attributes and init
 * parameters live in Hashtables. Resource lookups treat the given path as a full URL. Context and
 * dispatcher lookups throw UnsupportedOperationException through throwUnsupported. Every log
 * overload builds one string and passes it to log(String), which writes through the PrintWriter
 * the constructor opened.
 */
package com.evnorex.cache;

import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Set;

import javax.servlet.RequestDispatcher;
import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;

/**
 * A minimal ServletContext that writes its log to a file and keeps
 * attributes and init parameters in memory.
 */
public final class MockServletContext implements ServletContext	
{
	private String contextPath;
	private Hashtable spareTable = new Hashtable (); 
	/**
	 * Hashtable rejects null keys and null values, so the attribute methods throw
	 * NullPointerException on a null name, and setAttribute also throws on a null value.
	 */
	private Hashtable attributes = new Hashtable ();
	/**
	 * Opened once by the constructor and shared by every log overload.
	 */
	private PrintWriter logWriter;
	/**
	 * Filled only through setInitParameter, so every value in it is a String.
	 */
	private Hashtable initParams = new Hashtable ();
	private String logFilePath = unnamed.x.d ("");

	public String getContextPath () 
	{
		return null;
	} // getContextPath


	/**
	 * @see javax.servlet.ServletContext#getServletContextName()
	 */
	public String getServletContextName () 
	{
		return null;
	} // getServletContextName


	/**
	 * @see javax.servlet.ServletContext#getContext(java.lang.String)
	 */
	public ServletContext getContext (String arg0) 
	{
		// throwUnsupported always throws, so the return below is never reached; it only satisfies
		// the compiler.
		throwUnsupported (); 
		return null;
	} // getContext


	 /**
	  * @see javax.servlet.ServletContext#getMajorVersion()
	  */
	public int getMajorVersion () 
	{
		// Together with getMinorVersion this reports version 2.2.
		return 2;
	} // getMajorVersion


	/**
	 * @see javax.servlet.ServletContext#getMimeType(java.lang.String)
	 */
	public String getMimeType (String arg0) 
	{
		return unnamed.x.d ("");
	} // getMimeType

	
	/**
	 * @see javax.servlet.ServletContext#getMinorVersion()
	 */
	public int getMinorVersion () 
	{
		return 2;
	} // getMinorVersion


	/**
	 * @see javax.servlet.ServletContext#getResource(java.lang.String)
	 */
	public URL getResource (String path) throws MalformedURLException 
	{
		// The path must be an absolute URL such as file:/tmp/a.txt; a context-relative path like
		// /WEB-INF/x has no protocol and throws MalformedURLException.
		return new URL (path);
	} // getResource
	

	/**
	 * @see javax.servlet.ServletContext#getResourceAsStream(java.lang.String)
	 */
	public InputStream getResourceAsStream (String path) 
	{
		try {
			// On a malformed path or an I/O failure, the stack trace is printed and the method
			// returns null instead of throwing.
			return (new URL (path)).openStream ();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	} // getResourceAsStream
	
	
	public Set getResourcePaths (String arg0) 
	{
		return null;
	} // getResourcePaths


	/**
	 * @see javax.servlet.ServletContext#getRequestDispatcher(java.lang.String)
	 */
	public RequestDispatcher getRequestDispatcher (String arg0) 
	{
		throwUnsupported ();
		return null;
	} // getRequestDispatcher


	/**
	 * @see javax.servlet.ServletContext#getNamedDispatcher(java.lang.String)
	 */
	public RequestDispatcher getNamedDispatcher (String arg0) 
	{
		throwUnsupported ();
		return null;
	} // getNamedDispatcher


	/**
	 * @see javax.servlet.ServletContext#getServlet(java.lang.String)
	 */
	public Servlet getServlet (String arg0) throws ServletException 
	{
		return null;
	} // getServlet


	/**
	 * @see javax.servlet.ServletContext#getServlets()
	 */
	public Enumeration getServlets () 
	{
		return null;
	} // getServlets
	

	public Enumeration getServletNames () 
	{
		return null;
	} // getServletNames


	/**
	 * @see javax.servlet.ServletContext#log(java.lang.String)
	 */
	public void log (String message)
	{
		logWriter.write (message);
	} // log
	
	
	/**
	 * @see javax.servlet.ServletContext#log(java.lang.Exception, java.lang.String)
	 */
	public void log (Exception exception, String msg) 
	{
		// String.valueOf turns a null msg into the text "null" instead of throwing; a null
		// exception message is appended the same way.
		log (new StringBuilder (String.valueOf (msg)).append (unnamed.x.d ("")).append (exception.getMessage ()).toString ());
	} // log


	/**
	 * @see javax.servlet.ServletContext#log(java.lang.String, java.lang.Throwable)
	 */
	public void log (String message, Throwable throwable) 
	{
		// Same joining as the Exception overload; a null throwable itself would throw
		// NullPointerException here.
		log (new StringBuilder (String.valueOf (message)).append (unnamed.x.d ("")).append (throwable.getMessage ()).toString ());
	} // log


	/**
	 * @see javax.servlet.ServletContext#getRealPath(java.lang.String)
	 */
	public String getRealPath (String arg0) 
	{
		return System.getProperty (unnamed.x.d (""));
	} // getRealPath


	/**
	 * @see javax.servlet.ServletContext#getServerInfo()
	 */
	public String getServerInfo () 
	{
		return unnamed.x.d ("");
	} // getServerInfo


	/**
	 * @see javax.servlet.ServletContext#getInitParameter(java.lang.String)
	 */
	public String getInitParameter (String arg0) 
	{
		// The cast holds because setInitParameter only stores Strings; an unknown name gives null.
		return (String) initParams.get (arg0);
	} // getInitParameter


	/**
	 * @see javax.servlet.ServletContext#getInitParameterNames()
	 */
	public Enumeration getInitParameterNames () 
	{
		// Lists the names added through setInitParameter.
		return initParams.keys ();
	} // getInitParameterNames


	 /**
	  * @see javax.servlet.ServletContext#getAttribute(java.lang.String)
	  */
	public Object getAttribute (String arg0) 
	{
		return attributes.get (arg0);
	} // getAttribute


	/**
	 * @see javax.servlet.ServletContext#getAttributeNames()
	 */
	public Enumeration getAttributeNames () 
	{
		return attributes.keys ();
	} // getAttributeNames

	
	/**
	 * @see javax.servlet.ServletContext#setAttribute(java.lang.String, java.lang.Object)
	 */
	public void setAttribute (String arg0, Object arg1) 
	{
		// A second call with the same name replaces the earlier value.
		attributes.put (arg0, arg1);
	} // setAttribute
	
	
	/**
	 * @see javax.servlet.ServletContext#removeAttribute(java.lang.String)
	 */
	public void removeAttribute (String arg0) 
	{
		attributes.remove (arg0);
	} // removeAttribute
	
	
	/**
	 * @param logPathname
	 * @throws IOException
	 */
	public MockServletContext (String logPathname) throws IOException 
	{
		logFilePath = logPathname;
		// The FileWriter appends, so earlier log contents are kept; the true second argument turns
		// on PrintWriter autoflush. If the file cannot be opened, the IOException leaves the
		// constructor and no instance is created.
		logWriter = new PrintWriter (new FileWriter (logFilePath, true), true);
	} // ctor
	
	
	private void throwUnsupported ()
	{
		// Shared by the methods this context does not support.
		throw new UnsupportedOperationException (unnamed.x.d (""));
	} // throwUnsupported


	/**
	 * 
	 * add a new init parameter
	 * @param paramName
	 * @param paramValue
	 */
	public void setInitParameter (String paramName, String paramValue)
	{
		// A later call with the same name overwrites the earlier value; a null name or value
		// throws NullPointerException.
		this.initParams.put (paramName, paramValue);
	} // setInitParameter
} // MockServletContext
