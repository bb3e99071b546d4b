package com.evnorex.app.transport;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamConstants;
import java.io.ObjectStreamException;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.net.ProtocolException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import unnamed.StringDecryptor;

/**
 * Servlet object i/o
 */
public final class ServletObjectIo
{
    /** The classes the exchanged objects are made of; a stream holding any other class is not read. */
    public static final ObjectInputFilter EXCHANGED_CLASSES =
        ObjectInputFilter.Config.createFilter("java.lang.*;java.util.*;com.evnorex.**;!*");

    /** The response. */
    private HttpServletResponse response = null;

    /** The request. */
    private HttpServletRequest request = null;

    /**
     * Read object.
     *
     * @return the object
     *
     * @throws NotSerializableException   the not serializable exception
     * @throws ProtocolException          the protocol exception
     * @throws StreamCorruptedException   the stream corrupted exception
     * @throws ObjectStreamException      the object stream exception
     * @throws EOFException               the end-of-file exception
     * @throws OptionalDataException      the optional data exception
     * @throws ClassNotFoundException     the class not found exception
     * @throws IOException                signals that an i/o exception has occurred
     */
    public Object readObject() throws NotSerializableException,
                               ProtocolException,
                               StreamCorruptedException,
                               ObjectStreamException,
                               EOFException,
                               OptionalDataException,
                               ClassNotFoundException,
                               IOException
    {
        Object returnVal = null;
        ObjectInputStream in;

        in = new ObjectInputStream(new BufferedInputStream(request.getInputStream()));
        in.setObjectInputFilter(EXCHANGED_CLASSES);
        response.setContentType(StringDecryptor.decryptXorString(""));
        returnVal = in.readObject();
        in.close();

        return returnVal;
    }


    /**
     * Write object.
     *
     * @param _object             the object to write
     *
     * @throws NotSerializableException   the not serializable exception
     * @throws ProtocolException          the protocol exception
     * @throws StreamCorruptedException   the stream corrupted exception
     * @throws ObjectStreamException      the object stream exception
     * @throws EOFException               the end of file exception
     * @throws OptionalDataException      the optional data exception
     * @throws IOException                signals that an i/o exception has occurred
     */
    public void writeObject(Object _object) throws NotSerializableException,
                                            ProtocolException,
                                            StreamCorruptedException,
                                            ObjectStreamException,
                                            EOFException,
                                            OptionalDataException,
                                            IOException
    {
        ObjectOutputStream out;
        BufferedOutputStream bos = null;
        byte[] outbuf;

        ByteArrayOutputStream bufstream = new ByteArrayOutputStream();

        out = new ObjectOutputStream(bufstream);
        out.useProtocolVersion(ObjectStreamConstants.PROTOCOL_VERSION_1);
        out.writeObject(_object);
        out.flush();
        out.close();

        outbuf = bufstream.toByteArray();
        response.setContentLength(outbuf.length);

        bos = new BufferedOutputStream(response.getOutputStream());
        bos.write(outbuf);
        bos.close();
    }


    /**
     * Binds the request and the response.
     *
     * @param req_              the req
     * @param resp_             the resp
     *
     * @throws IOException signals that an i/o exception has occurred
     */
    public synchronized void bind(HttpServletRequest req_,
			       HttpServletResponse resp_) throws IOException
    {
        response = resp_;
        request  = req_;
    }
}
