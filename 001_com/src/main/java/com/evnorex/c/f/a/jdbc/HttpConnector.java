package com.evnorex.c.f.a.jdbc;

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

/**
 * HttpConnector 
 * This class provides methods to write and
 * read objects or text to and from URL's.
  */

public final class HttpConnector {
    
    private URLConnection connection;
    private ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
    private ObjectOutputStream objectStream;
    private byte[] requestBody;
    private boolean useCaches = false;
    private boolean doOutput = true;
    private boolean doInput = true;
    

    public HttpConnector(String name)
        throws MalformedURLException, IOException {
        //creates a URL object and a URLConnection object.
        URL url = new URL(name);
        connection = url.openConnection();

    }
    
    //Convenience Constructor

    public HttpConnector(URL url)
        throws MalformedURLException, IOException {
    //creates a URLConnection object.
        connection = url.openConnection();

    }
    

    //It creates an object output stream to write objects
    //into the buffer that becomes the request body.

    public void openObjectStream()
        throws IOException {
        //creates an object outbound stream for writing
        objectStream = new ObjectOutputStream(byteBuffer);

    }

    //The following methods are convenience methods used to 
    //set the properties of the URLConnection. Stream activity
    //is preset to true and the caches are preset to false. 
    //They are applied to the connection by the configure or
    //configureDefaults method.
    public void setDoOutput(boolean value) {
        doOutput = value;
    }

    public void setDoInput(boolean value) {
        doInput = value;
    }

    public void setUseCaches(boolean value) {
        useCaches = value;
    }

    public void configure(
        boolean uc,
        boolean dO,
        boolean dI) {
        setUseCaches(uc);
        setDoOutput(dO);
        setDoInput(dI);
        connection.setUseCaches(useCaches);
        connection.setDoOutput(doOutput);
        connection.setDoInput(doInput);

    }

    //This method will set the stream activity to true and the caches to false
    public void configureDefaults() {
        configure(false, true, true);

    }

    //writes the object to the buffered byte array.
    //You will need to flush the stream by calling the 
    //flushStream method before preparing the request body.
    public void writeObject(Object obj)
        throws IOException {
        objectStream.writeObject(obj);

    }

   //reads one object from the given stream and closes it.
    public Object readObject(InputStream is)
        throws IOException, ClassNotFoundException {
        BufferedInputStream bis = new BufferedInputStream(is);
        ObjectInputStream ois = new ObjectInputStream(bis);
        ois.setObjectInputFilter(ServletObjectIo.EXCHANGED_CLASSES);
        Object obj = ois.readObject();
        ois.close();
        return obj;

    }
   //reads all lines of the given stream, without line breaks, and closes it.
    public StringBuilder readLines(InputStream is) 
    throws IOException {
        // Create a buffered reader to improve performance.
        BufferedReader reader = 
            new BufferedReader(
                new InputStreamReader(is));
        StringBuilder buff = new StringBuilder(300);
        String line = null;
        while((line = reader.readLine()) != null) 
           buff.append(line);
        reader.close();
        return buff;
        
    }

    public void writeBytes(OutputStream os, byte[] bytes)
        throws IOException {
        BufferedOutputStream bos = new BufferedOutputStream(os);
        bos.write(bytes);
        bos.flush();
        bos.close();        
    }

    //flushes the object stream output so that the 
    //total byte array can be written to the output stream 
    //of the URLConnection.
    public void flushStream() throws IOException {
        objectStream.flush();

    }

    public void prepareRequestBody() {
        //prescribes the request body and request properties
        //prior to writing it to the connection.
        requestBody = byteBuffer.toByteArray();
        connection.setRequestProperty(StringDecryptor.decryptXorString(""),  StringDecryptor.decryptXorString(""));
        connection.setRequestProperty(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        connection.setRequestProperty(StringDecryptor.decryptXorString(""),
            (new StringBuilder()).append(requestBody.length)
            .toString());

    }

    public void sendBody()
        throws IOException {
        //call to write the prescribed request body to the 
        //output of the URL connection.
        writeBytes(connection.getOutputStream(), requestBody);

    }

    public Object readResponseObject()
        throws IOException, ClassNotFoundException {
        return  readObject(connection.getInputStream());

    }
    public StringBuilder readText()
    throws IOException {
        return  readLines(connection.getInputStream());

    }
          

}
