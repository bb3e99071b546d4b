/*
 * Sends one serialized object to a fixed URL and reads one serialized object back. invoke
 * serializes the argument into memory first, so its byte count can go into a request header. It
 * then sets the request headers, writes the bytes and deserializes the reply through
 * ServletObjectIo.EXCHANGED_CLASSES, the filter the servlet side also applies. invoke is
 * synchronized, so calls on one instance run one at a time, and each call opens its own
 * connection.
 */
package com.evnorex.app.transport;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;

import unnamed.StringDecryptor;

/**
 * Remote object caller
 */
public final class RemoteObjectCaller
{
    /** The payload header. */
    private static String PAYLOAD_HEADER = StringDecryptor.decryptXorString("");

    /** The url. */
    private URL url;

    /**
     * Invoke.
     *
     * @param _namedParams    the named parameters
     *
     * @return        the object
     *
     * @throws NotSerializableException    the not serializable exception
     * @throws MalformedURLException    the malformed URL exception
     * @throws IOException                signals that an i/o exception has occurred
     * @throws ClassNotFoundException    the class not found exception
     */
    public synchronized Object invoke(Object _namedParams) throws NotSerializableException,
                                                                    MalformedURLException,
                                                                    IOException,
                                                                    ClassNotFoundException
    {
        // A new connection for every call; nothing is kept between invocations.
        URLConnection connection = url.openConnection();
        Object returnVal = null;
        ObjectInputStream in = null;
        ObjectOutputStream out2 = null;
        ByteArrayOutputStream bufstream = null;
        BufferedOutputStream out = null;

        try
        {
            connection.setUseCaches(false);
            // Output must be enabled before getOutputStream is called, which happens further down.
            connection.setDoOutput(true);
            connection.setDoInput(true);

            // Serializing to memory first makes the full length known before the body is sent.
            bufstream = new ByteArrayOutputStream();

            out2 = new ObjectOutputStream(bufstream);
            out2.writeObject(_namedParams);
            out2.flush();

            byte outbuf[] = bufstream.toByteArray();

            connection.setRequestProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
            connection.setRequestProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
            // The argument must be a Hashtable holding an Integer under this key; any other type
            // throws ClassCastException, and a missing entry throws NullPointerException before
            // anything is sent.
            connection.setRequestProperty(PAYLOAD_HEADER, Integer.toString(((Integer) ((Hashtable) _namedParams).get(StringDecryptor.decryptXorString(""))).intValue()));
            connection.setRequestProperty(StringDecryptor.decryptXorString(""), outbuf.length + "");

            out = new BufferedOutputStream(connection.getOutputStream());
            out.write(outbuf);
            out.flush();

            in = new ObjectInputStream(new BufferedInputStream(connection.getInputStream()));
            // The filter rejects reply classes outside java.lang, java.util and com.evnorex
            // packages, so a reply holding any other class fails in readObject.
            in.setObjectInputFilter(ServletObjectIo.EXCHANGED_CLASSES);
            returnVal = in.readObject();
        }
        finally
        {
        	// Each stream is closed only if it was created before any exception, so a failure part
        	// way through still closes what exists.
        	if (in != null)
        	{
        		in.close();
        	}
        	if (out2 != null)
        	{
        		out2.close();
        	}
        	if (bufstream != null)
        	{
        		bufstream.close();
        	}
        	if (out != null)
        	{
        		out.close();
        	}

            connection = null;
        }

        return returnVal;
    }


    /**
     * Constructor
     *
     * @param _url                           the url
     */
    public RemoteObjectCaller(URL _url)
    {
        url = _url;
    }


    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return StringDecryptor.decryptXorString("") + url;
    }
}
