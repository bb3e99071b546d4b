/*
 * Sends serialized Java objects to a URL and reads back an object or text. The calls go in this
 * order: the constructor opens the URLConnection; configure or useDefaults sets it up;
 * openObjectStream and writeObject serialize into an in-memory buffer; flushStream empties the
 * object stream; prepareRequest copies the buffer into payload and sets request headers, including
 * its length; sendPayload sends it; and receive or readResponse reads the reply. The buffer and
 * the payload are kept in fields between these calls.
 */
package com.evnorex.cache.servlet2;

import com.evnorex.app.transport.ServletObjectIo;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import unnamed.StringDecryptor;

public final class UrlTransport {
    private URLConnection connection;
    private ByteArrayOutputStream buffer;
    private byte[] payload;
    private ObjectOutputStream objectOut;

    /**
     * These setters only record the flags; configure is what passes them to the connection.
     */
    public void setDoOutput(boolean set) {
        doOutput = set;
    }

    public StringBuilder readResponse() throws IOException {

        return readText(connection.getInputStream());
    }

    public void openObjectStream() throws IOException {
        objectOut = new ObjectOutputStream(this.buffer);
    }

    public void sendPayload() throws IOException {
        writeBytes(connection.getOutputStream(), payload);
    }

    /**
     * Line terminators are dropped, so the lines are joined with nothing between them. The reader,
     * and with it the given stream, is closed.
     */
    public StringBuilder readText(InputStream in) throws IOException {
        BufferedReader input = new BufferedReader(new InputStreamReader(in));

        String line = null;
        StringBuilder html = new StringBuilder(300);

        while ((line = input.readLine()) != null) {
            html.append(line);
        }
        input.close();
        return html;
    }

    private boolean doOutput = true;
    private boolean doInput = true;
    private boolean useCaches = false;

    public void setDoInput(boolean t) {
        doInput = t;
    }

    public UrlTransport(String url) throws java.net.MalformedURLException,
            IOException {
        this(new URL(url));
    }

    /**
     * URLConnection accepts these settings only before it connects, so this must come before
     * sendPayload, receive or readResponse.
     */
    public void configure(boolean useCaches, boolean doOutput,
                          boolean doInput) {
        setUseCaches(useCaches);
        setDoOutput(doOutput);
        setDoInput(doInput);
        connection.setUseCaches(useCaches);
        connection.setDoOutput(doOutput);
        connection.setDoInput(doInput);
    }

    public void setUseCaches(boolean set) {
        useCaches = set;
    }

    public void useDefaults() {
        configure(false, true, true);
    }

    public Object deserialize(InputStream inp) throws IOException,
        ClassNotFoundException {
            BufferedInputStream buf = new BufferedInputStream(inp);
            ObjectInputStream objectIn = new ObjectInputStream(buf);
            // The filter from ServletObjectIo is set before readObject, so a class it rejects
            // makes deserialization fail.
            objectIn.setObjectInputFilter(ServletObjectIo.EXCHANGED_CLASSES);
            Object anObject = objectIn.readObject();
            objectIn.close();
            return anObject;
        }

    public UrlTransport(URL url) throws MalformedURLException,
            IOException {
        connection = url.openConnection();
        buffer = new ByteArrayOutputStream();

    }

    /**
     * openObjectStream must come first, or objectOut is null; the bytes go to the buffer, not to
     * the network.
     */
    public void writeObject(Object object) throws IOException {
        objectOut.writeObject(object);
    }

    public Object receive() throws IOException, ClassNotFoundException {
        return deserialize(connection.getInputStream());
    }

    /**
     * Closing the buffered stream also closes the stream passed in.
     */
    public void writeBytes(OutputStream out, byte[] in) throws
        IOException {
            BufferedOutputStream output =
                new BufferedOutputStream(out);
            output.write(in);
            output.flush();
            output.close();
        }

    /**
     * Pushes bytes that the ObjectOutputStream still holds into the buffer; without this,
     * prepareRequest could snapshot an incomplete payload.
     */
    public void flushStream() throws IOException {
        objectOut.flush();
    }

    public void prepareRequest() {
        // payload is a copy taken now, so objects written later are not sent. The last header
        // carries its byte count, for example 512 for a 512-byte payload.
        payload = buffer.toByteArray();
        connection.setRequestProperty(
            StringDecryptor.
            decrypt(
                "") ,
            StringDecryptor.
            decrypt(
                ""));
        connection.setRequestProperty(
            StringDecryptor.
            decrypt(
                "") ,
            StringDecryptor.
            decrypt(
                ""));

        connection.setRequestProperty(
            StringDecryptor.
            decrypt(
                "") ,
            payload.length +
            "");
    }
}
