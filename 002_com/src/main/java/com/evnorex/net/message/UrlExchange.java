/*
 * Performs one request and reply round trip over a URL connection: the argument object is
 * Java-serialized into the request body, then a single reply object is deserialized from the
 * response and returned. Each call opens a new connection from the stored URL.
 */
package com.evnorex.net.message;

import com.evnorex.app.transport.ServletObjectIo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import unnamed.StringDecryptor;

public final class UrlExchange {
	// the address the objects are exchanged with
	private URL url;

	// Sends one object and reads the reply object
	public Object exchange(Object pipe)
			throws NotSerializableException, MalformedURLException, IOException, ClassNotFoundException {
		Object aStream = null;

		// network connection
		URLConnection conn = url.openConnection();

		ObjectInputStream object = null;

		try {
			conn.setUseCaches(false);
			// Output must be enabled before getOutputStream is called, otherwise the connection
			// will not accept a request body.
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setRequestProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			conn.setRequestProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

			// lastly we need to wrap
			ObjectOutputStream toss = new ObjectOutputStream(new BufferedOutputStream(conn.getOutputStream()));

			// send
			toss.writeObject(pipe);
			// Flushing pushes the buffered bytes through, and closing the output ends the request
			// body before the response is read.
			toss.flush();
			toss.close();

			// read
			object = new ObjectInputStream(new BufferedInputStream(conn.getInputStream()));
			// The filter is set before readObject so it governs which classes the reply may
			// contain.
			object.setObjectInputFilter(ServletObjectIo.EXCHANGED_CLASSES);
			aStream = object.readObject();
		}
		finally {
			if (object != null) object.close();
			conn = null;
		}

		return aStream;
	}

	// Description text
	public String toString() {
		return new StringBuilder(StringDecryptor.decrypt("")).append(url).toString();
	}

	// Standard Constructor
	public UrlExchange(URL url) {
		this.url = url;
	}
}
