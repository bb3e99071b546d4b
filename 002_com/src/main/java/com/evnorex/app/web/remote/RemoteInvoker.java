/*
 * Sends one serialized command to a fixed URL and returns the single object the server sends back.
 * invoke serializes the whole command into memory first, so its byte count can go out as a request
 * property before the body. It then writes the body and reads the reply through a stream limited
 * to the classes in ServletObjectIo.EXCHANGED_CLASSES. invoke is synchronized, so calls on one
 * instance run one at a time, and the URL is set only by the constructor.
 */
package com.evnorex.app.web.remote;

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

import com.evnorex.app.transport.ServletObjectIo;

/**
 * Handles communication with server.
 */
public final class RemoteInvoker {
    /**
     * Server URL
     */
    private URL url;
    /**
     * Static, so every instance sends its value from the command under this same header name.
     */
    private static String sessionHeader = unnamed.z.c("");

    /**
     * Invoke a Command
     */
    public synchronized Object invoke(Object command)
           throws NotSerializableException, MalformedURLException, IOException,
           ClassNotFoundException {
        Object response = null;
        // Each call gets a new connection; openConnection does not connect yet, so the request
        // properties below can still be set.
        URLConnection connection = url.openConnection();
        ObjectInputStream in = null;
        ObjectOutputStream out = null;
        ByteArrayOutputStream baos = null;
        BufferedOutputStream dos = null;
        try {
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            // Get the out stream
            baos = new ByteArrayOutputStream();
            out = new ObjectOutputStream(baos);
            out.writeObject(command);
            out.flush();
            byte[] result = baos.toByteArray();
            connection.setRequestProperty(unnamed.z.c(""), unnamed.z.c(""));

            connection.setRequestProperty(unnamed.z.c(""), unnamed.z.c(""));

            // The command must be a Hashtable holding an Integer under the looked-up key;
            // otherwise this throws ClassCastException or NullPointerException before anything is
            // sent.
            connection.setRequestProperty(sessionHeader, ((Integer) ((Hashtable) command).get(unnamed.z.c(""))).toString());
            // The body length as decimal text, e.g. a 120-byte payload gives "120".
            connection.setRequestProperty(unnamed.z.c(""), new StringBuilder().append(result.length).toString());
            dos = new BufferedOutputStream(connection.getOutputStream());
            dos.write(result);
            dos.flush();
            // response, as it read from 'in'
            in = new ObjectInputStream(new BufferedInputStream(connection.getInputStream()));
            // The filter is set before readObject, so a reply containing a class outside the
            // allowed set is rejected during deserialization.
            in.setObjectInputFilter(ServletObjectIo.EXCHANGED_CLASSES);
            response = in.readObject();
        } finally {
            // The null checks cover a failure before a stream was created; the connection itself
            // is only dropped, not closed.
            if(in != null)
                in.close();
            if(out != null)
                out.close();
            if(baos != null)
                baos.close();
            if(dos != null)
                dos.close();
            connection = null;
        }
        return response;
    }

    @Override
    public String toString() {
        return new StringBuilder(unnamed.z.c("")).append(url).toString();
    }

    public RemoteInvoker(URL url) {
        this.url = url;
    }
}
