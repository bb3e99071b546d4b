/*
 * Serves a Hashtable kept in an XML file, keyed by a value held in the caller's session. init
 * reads three required initialization parameters, opens one XmlConfigStore on the file's real path
 * and loads a fallback table through it, and every later request shares that store. A GET streams
 * back the serialized table for the session key, or the fallback when nothing matches. A GET
 * carrying a particular header value is handled as a POST instead. A POST deserializes a Hashtable
 * from the request body and saves or replaces the element for the session key.
 */
package com.evnorex.config.xml2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import unnamed.StringDecryptor;

//--------------------------------------------------------------------------
//  CLASS: StoreServlet
//--------------------------------------------------------------------------

/**
 * Provides a servlet implementation for storing and retrieving
 * a hash table from an XML file.
 * <P/>
 * The XML file, the tag name and the attribute name used to
 * look up entries are given as initialization parameters.
 * A GET request returns the serialized Hashtable stored under
 * the key held in the session, or a default Hashtable if no
 * entry exists. A POST request reads a serialized Hashtable
 * and stores it under the session key.
 */

public final class StoreServlet extends HttpServlet
{
	private String storePath;
	private Hashtable defaultEntries;
	private String attrName;
	private String tagName;
	private static org.apache.log4j.Logger log = 
							org.apache.log4j.Logger.getLogger(StoreServlet.class);

	/**
	 * Created once in init and used by every request, so lookups and saves only work after init
	 * has succeeded.
	 */
	private XmlConfigStore store = null;
	/**
	 * Returns false without writing when no element exists for the key and the table is empty;
	 * otherwise the store rewrites the file.
	 */
	public boolean saveEntries (String key, Hashtable table)
		throws UnsupportedEncodingException, IOException
	{
		return store.saveOrReplace (tagName, attrName, key, table);
	}
	/**
	 * Only null counts as missing, so an empty parameter value passes; the message is logged
	 * before the exception stops initialization.
	 */
	private void requireParam (String param, String error)
		throws ServletException
	{
		if (param != null) {
			return;
		}
		log.error((Object)error);
		throw new ServletException (error);
	}
	public void init (ServletConfig conf)
				 throws ServletException
	{
		super.init (conf);
		log.info(
	StringDecryptor.decrypt("")
	);
	storePath = getInitParameter 
	(
	StringDecryptor.decrypt("")
	);
	requireParam (storePath, StringDecryptor
	.decrypt(""));	
	// The parameter is a path inside the web application; it is turned into a file system path
	// here because the store opens the file directly.
	String realPath = conf.getServletContext().getRealPath (storePath);
	log.info(realPath);

	tagName = getInitParameter
	(
	StringDecryptor.decrypt ("")
	);
	requireParam (tagName, StringDecryptor.decrypt
	(""));	
	attrName = getInitParameter 
	(
	StringDecryptor.decrypt ("")
	);
	requireParam (attrName, StringDecryptor.decrypt
	(""));	
			
	// The store must exist before the fallback table can be loaded through it. Any failure in
	// either step becomes a ServletException, so the servlet does not start.
	try {
	store = new XmlConfigStore(realPath);
	defaultEntries = loadEntries 
	(
	StringDecryptor.decrypt("")
	);
	
	}catch (ClassNotFoundException e) {
		e.printStackTrace();
		throw new ServletException 
	(
	StringDecryptor.decrypt("")
	);
	}catch (InstantiationException e) {
		e.printStackTrace();
		throw new ServletException 
		(
		StringDecryptor.decrypt("")
		);
	}catch (IllegalAccessException e) {	
	e.printStackTrace();
		throw new ServletException 
		(
		StringDecryptor.decrypt("")
		);
	} catch (Exception e) {
		e.printStackTrace();
		throw new ServletException 
		(
		StringDecryptor.decrypt("")
		);
	}
	}
	public void doGet
(HttpServletRequest request, HttpServletResponse response)
	throws ServletException, IOException
	{
		String jyCheck = request.getHeader
(StringDecryptor.decrypt(""));
		// A request whose header matches the expected value skips the read path and is treated as
		// an upload.
		if (jyCheck != null && jyCheck.equals 
	(StringDecryptor.decrypt(""))) {
			doPost (request, response);
			return;
		}
		response.setContentType 
	(StringDecryptor.decrypt(""));
		log.info(new StringBuilder 
		(StringDecryptor.decrypt(""))
		.append (request.getMethod ())
		.toString()
			);
		ServletOutputStream oStream = null;
		HttpSession session = request.getSession (true);
		// The key is null when the session lacks the attribute; findNode then matches no element,
		// and the fallback table is sent.
		String key = (String) 
		session.getAttribute(StringDecryptor.decrypt(""));
		ByteArrayOutputStream out = null;
		ObjectOutputStream objectStream = null;
		try {
		Hashtable table =  loadEntries (key);
		if (table == null) {
			log.info(
			new StringBuilder 
			(
			StringDecryptor.decrypt("")
			)
			.append (key)
			.append (StringDecryptor.decrypt(""))
			.toString ()
			);
			log.info(StringDecryptor
			.decrypt(""));
			table = defaultEntries;  				
		}
		// The table is serialized into memory first, so the exact byte count can be set as the
		// content length before the body is written.
		out = new ByteArrayOutputStream ();
		objectStream = new ObjectOutputStream (out);		
		objectStream.writeObject(table);
		objectStream.flush ();
		byte[] data = out.toByteArray ();
		response.setContentLength (data.length);
		oStream = response.getOutputStream();
		oStream.write (data);
		}finally {
			// Each stream is closed only if it was opened, because an exception can occur before
			// any of them exists.
			if (objectStream != null) {
				objectStream.close ();
			}
			if (out != null) {
				out.close ();
			}
			if (oStream != null) {
				oStream.close ();
			}
		}
	}

	
	public StoreServlet ()
	{
		// These fields stay null until init fills them.
		storePath = null;
		defaultEntries = null;
		attrName = tagName = null;
	}

	public void doPost
(HttpServletRequest request, HttpServletResponse response)
	throws ServletException, IOException
	{
		ObjectInputStream objectStream = null;
		log.info(StringDecryptor.decrypt
		(""));
	response.setContentType 
(StringDecryptor.decrypt(""));
	log.info(new StringBuilder 
(StringDecryptor.decrypt("")
		).append (request.getMethod ())
		.toString()
		);
	HttpSession session = request.getSession (true);
	String key = (String) 
session.getAttribute(StringDecryptor
			.decrypt(""));
	log.info(new StringBuilder (StringDecryptor
			.decrypt(""))
	.append (key)
	.toString());
    try {     
    	// Only the Hashtable and String classes are resolved. Any other class in the body,
    	// including a key or value of another type, ends the read with InvalidClassException
    	// before anything is saved.
    	objectStream = new ObjectInputStream (request.getInputStream ()) {
    		protected Class resolveClass (ObjectStreamClass desc)
    			throws IOException, ClassNotFoundException
    		{
    			String name = desc.getName ();
    			if (!Hashtable.class.getName ().equals (name)
    				&& !String.class.getName ().equals (name)) {
    				throw new InvalidClassException (name);
    			}
    			return super.resolveClass (desc);
    		}
    	};
    	Hashtable table = (Hashtable) objectStream.readObject ();
    	
    	log.info(new StringBuilder (StringDecryptor
			.decrypt(""))
    	.append (table)
    	.toString());
    	// The posted table replaces the whole element that currently holds this key.
    	saveEntries (key, table);
    }catch (ClassNotFoundException e) {
    	e.printStackTrace();
    	throw new ServletException (e.getMessage());
    } 
    finally {
    	if (objectStream != null) {
    		objectStream.close ();
    	}
    }
	}

	/**
	 * Returns null when no element with the configured tag has the configured attribute equal to
	 * the key.
	 */
	private Hashtable loadEntries (String key)
	{
	
		return store.lookup (tagName, attrName, key);
	}

}
//-------------------------------------------------------------------------
// END CLASS: StoreServlet
//-------------------------------------------------------------------------
