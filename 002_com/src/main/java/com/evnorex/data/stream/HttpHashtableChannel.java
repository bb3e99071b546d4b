/*
 * Moves Hashtables over HTTP with Java serialization to and from one URL, which each call builds
 * by resolving path against baseUrl. write serializes the table into memory first so its byte
 * count can go out as a request property. It then sends the bytes and opens the response stream
 * before closing everything. read fetches the URL and deserializes one object through a filter
 * that admits only Hashtable, Map.Entry and String. No connection or stream is kept between calls.
 */
package com.evnorex.data.stream;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;

import unnamed.StringDecryptor;

public final class HttpHashtableChannel implements HashtableChannel {
	private String path = null;
	private static org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger( HttpHashtableChannel.class );
	
	public static final String CONTENT_TYPE_KEY = StringDecryptor.decrypt("");
	@Override
	public void write(Hashtable table) throws ProtocolException, IOException {
		// Resolution follows java.net.URL rules, so a relative path is taken against baseUrl and
		// an absolute one replaces it.
		URL url = new URL( baseUrl, path );
		DataOutputStream out = null;
		InputStream in = null;
		URLConnection conn = url.openConnection();
		// Output has to be enabled, and request properties set, before getOutputStream is called,
		// because that call connects.
		conn.setDoOutput( true );
		conn.setRequestProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
		conn.setAllowUserInteraction( false );
		conn.setUseCaches( false );
		
		ByteArrayOutputStream bytes = null;
		ObjectOutputStream oos = null;
		try {
			// Serializing into a byte array first gives the exact length for the property set
			// below, but the whole serialized table is held in memory.
			bytes = new ByteArrayOutputStream();
			oos = new ObjectOutputStream( bytes );
			oos.writeObject( table );
			oos.flush();
			byte[] data = bytes.toByteArray();
			conn.setRequestProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			// The length goes out as decimal text: 1234 serialized bytes give "1234".
			conn.setRequestProperty(StringDecryptor.decrypt(""), (new StringBuilder()).append(data.length).toString());
			out = new DataOutputStream(conn.getOutputStream());
			out.write( data );
			// Opening the response stream completes the exchange and, for HTTP, turns an error
			// status into an IOException. Its body is never read, only closed.
			out.flush();
			in = conn.getInputStream();
		}
		finally {
			// Close failures are printed, logged and swallowed, so they never replace an exception
			// thrown in the try block. The first close that fails skips the closes after it.
			try {
				if (oos != null)
					oos.close();
				if (bytes != null)
					bytes.close();
				if (out != null)
					out.close();
				if (in != null)
					in.close();
			} catch (IOException e) {
				e.printStackTrace();
				log.error((Object) StringDecryptor.decrypt(""));
			}
		}
	}

	/**
	 * Base against which path is resolved on every read and write. It is package-visible.
	 */
	URL baseUrl = null;
	
	/**
	 * Delegates to the two-argument constructor with a fixed default path.
	 */
	public HttpHashtableChannel(URL baseUrl) throws MalformedURLException {
		this(baseUrl, StringDecryptor.decrypt(""));
	}

	private static final String ACCEPT_KEY = StringDecryptor.decrypt("");

	public HttpHashtableChannel(URL baseUrl, String path) throws MalformedURLException {
		this.baseUrl = baseUrl;
		this.path = path;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Hashtable read() throws OptionalDataException, ClassNotFoundException, IOException {
		URL url = new URL( baseUrl, path );
		InputStream in = null;
		ObjectInputStream ois = null;
		BufferedInputStream bis = null;
		Hashtable result = null;
		try {
			in = url.openStream();
			bis = new BufferedInputStream(in);
			ois = new ObjectInputStream(bis);
			// The filter is set before readObject. Its trailing !* rejects every class not listed,
			// so a table holding any other type fails with InvalidClassException.
			ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.util.Hashtable;java.util.Map$Entry;java.lang.String;!*"));
			// The cast throws ClassCastException if the stream holds another accepted type, such
			// as a bare String.
			result = (Hashtable)ois.readObject();
		}
		finally {
			try {
				// Closing the ObjectInputStream also closes the buffered and URL streams it wraps.
				if (ois != null)
					ois.close();
			} catch (IOException e) {
				e.printStackTrace();
				log.error((Object) StringDecryptor.decrypt(""));
			}
		}
		return result;
	}
}
