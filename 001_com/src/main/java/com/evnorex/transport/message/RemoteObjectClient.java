package com.evnorex.transport.message;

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

public final class RemoteObjectClient {

    /**
     * all requests for data go to this url
     */
    private URL url;

    public RemoteObjectClient(URL replyTo) {
        url = replyTo;
    }

    @Override
    public String toString() {
        return StringDecryptor.decryptXorString("") + url;
    }


    /**
     * exchange performs remote command handling using serialized object
     * transfer. This connects to the url and sends the passed object over the
     * wire then waits for a return object to be sent. This method is
     * synchronous; that is, control is not relinquished until the reply is
     * received.
     *
     * @param o object to be sent
     * @return object to be returned from connection
     * @throws NotSerializableException if serialization fails
     * @throws MalformedURLException    if connection to url fails
     * @throws IOException              if the connection or stream fails
     * @throws ClassNotFoundException   if classloader can't find message classes
     */
    public Object exchange(Object o) throws NotSerializableException, MalformedURLException, IOException,
            ClassNotFoundException {

        Object rtn = null;

        URLConnection conn = url.openConnection();
        ObjectInputStream objin = null;

        try {
            conn.setUseCaches(false);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
            conn.setRequestProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));

            // serialize this object into the output stream
            ObjectOutputStream objout = new ObjectOutputStream(new BufferedOutputStream(conn.getOutputStream()));
            objout.writeObject(o);
            objout.flush();
            objout.close();

            // read back object returned from server
            objin = new ObjectInputStream(new BufferedInputStream(conn.getInputStream()));
            objin.setObjectInputFilter(ServletObjectIo.EXCHANGED_CLASSES);
            rtn = objin.readObject();
        }
        finally {
            if (objin != null) {
                objin.close();
            }
            conn = null;
        }
        return rtn;
    }
}
