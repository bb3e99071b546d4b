/*
 * Handles the server side of one exchange, reading a single serialized object from a servlet
 * request body and writing a single serialized object as the response body. bind must run before
 * readObject or writeObject, because both use only the fields it sets. readObject sets the
 * response content type before it reads. writeObject buffers the whole object first so the content
 * length is known. The instance holds per-request state, so ServiceServlet makes a new one for
 * each request.
 */
package com.evnorex.app.web.remote;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamConstants;
import java.io.ObjectStreamException;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.net.ProtocolException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.evnorex.app.transport.ServletObjectIo;

/**
 * Reads objects from the request and writes objects to the response.
 */
public final class ResponseStreamer {
    /**
     * ServletResponse
     */
    private HttpServletResponse response = null;
    /**
     * ServletRequest
     */
    private HttpServletRequest request = null;

    /**
     * Bind request and response
     */
    public synchronized void bind(HttpServletRequest complete, HttpServletResponse response)
           throws IOException {
        // Only stores the references; nothing is read or written until readObject or writeObject
        // runs.
        this.response = response;
        this.request = complete;
    }

    /**
     * Write Message
     */
    public void writeObject(Object toWrite)
           throws NotSerializableException, ProtocolException,
           StreamCorruptedException, ObjectStreamException, EOFException,
           OptionalDataException, IOException {
        // The object is fully serialized in memory first, so a serialization failure happens
        // before anything reaches the response.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(baos);
        // Use 1.1 version stream format
        out.useProtocolVersion(ObjectStreamConstants.PROTOCOL_VERSION_1);
        out.writeObject(toWrite);
        out.flush();
        out.close();
        byte[] result = baos.toByteArray();
        // The content length is set from the buffered bytes before the body is written, e.g. 250
        // serialized bytes gives a length of 250.
        response.setContentLength(result.length);
        BufferedOutputStream bos = new BufferedOutputStream(response.getOutputStream());
        bos.write(result);
        // Closing the buffer also closes the servlet output stream, so nothing more can be written
        // to this response afterwards.
        bos.close();
    }

    /**
     * Read Message from request
     */
    public Object readObject()
           throws NotSerializableException, ProtocolException,
                  StreamCorruptedException, ObjectStreamException, EOFException,
                  OptionalDataException, ClassNotFoundException, IOException {
        Object toReturn = null;
        ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(request.getInputStream()));
        // The filter is set before readObject, so classes outside the exchanged set are refused
        // while the request is being deserialized.
        in.setObjectInputFilter(ServletObjectIo.EXCHANGED_CLASSES);
        // The content type is set before reading, so it is already in place if reading fails and
        // the caller later writes an error result.
        response.setContentType(unnamed.z.c(""));
        toReturn = in.readObject();
        in.close();
        return toReturn;
    }
}
