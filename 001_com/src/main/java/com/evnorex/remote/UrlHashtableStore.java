/*
 * Keeps a serialized Hashtable at a URL made by resolving a path against a base URL. readTable
 * downloads the table and deserializes it through a class filter. writeTable serializes the table
 * in memory and sends the bytes as the request body on a connection to the same URL. The
 * one-argument constructor supplies a default path from StringDecryptor.
 */
package com.evnorex.remote;

import unnamed.StringDecryptor;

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

public final class UrlHashtableStore implements HashtableStore {

    public final static String EXPORTED_TEXT = StringDecryptor.decryptXorString( "" );

    private final static org.apache.log4j.Logger
        log = org.apache.log4j.Logger.getLogger( UrlHashtableStore.class );

    private String path = null;
    URL baseUrl = null;

    private final static String INTERNAL_TEXT = StringDecryptor.decryptXorString( "" );

    public UrlHashtableStore( URL inUrl ) throws MalformedURLException {
        this( inUrl, StringDecryptor.decryptXorString( "" ) );
    }

    @Override
    public Hashtable readTable()
        throws OptionalDataException, ClassNotFoundException, IOException {

        Hashtable data = null;
        InputStream bytsrd = null;
        ObjectInputStream objrd = null;
        BufferedInputStream bufrd = null;

        // The path is resolved relative to baseUrl, so an absolute path or a full URL in path
        // replaces part or all of the base.
        URL resource = new URL( baseUrl, path );

        try {
            bytsrd = resource.openStream();
            bufrd = new BufferedInputStream(bytsrd);
            objrd = new ObjectInputStream(bufrd);
            // The filter must be set before readObject. It rejects every class except Hashtable,
            // Map.Entry and String, so any other content fails with an InvalidClassException.
            objrd.setObjectInputFilter( ObjectInputFilter.Config.createFilter( "java.util.Hashtable;java.util.Map$Entry;java.lang.String;!*" ) );
            data = (Hashtable) objrd.readObject();
        }
        finally {
            // Closing the object stream also closes the buffered and URL streams beneath it. A
            // close failure is logged and swallowed, while read errors still propagate.
            try {
                if ( objrd != null )
                    objrd.close();
            }
            catch( IOException e ) {
                e.printStackTrace();
                log.error( (Object) StringDecryptor.decryptXorString( "" ) );
            }
        }

        return data;
    }

    public UrlHashtableStore( URL inUrl, String inFile ) throws MalformedURLException {
        this.baseUrl = inUrl;
        this.path = inFile;
    }

    @Override
    public void writeTable(Hashtable data) throws ProtocolException, IOException {

        ByteArrayOutputStream bytstr = null;
        ObjectOutputStream objstr = null;

        URL resource = new URL( baseUrl, path );
        URLConnection conn = resource.openConnection();

        DataOutputStream dataout = null;
        InputStream datain = null;

        // Output must be enabled before getOutputStream is called. Caching and user interaction
        // are turned off for this request.
        conn.setDoOutput( true );
        conn.setRequestProperty( StringDecryptor.decryptXorString( "" ), StringDecryptor.decryptXorString( "" ) );
        conn.setAllowUserInteraction( false );
        conn.setUseCaches( false );

        try {
            // The table is serialized into memory first, so its byte count is known before the
            // body is written; that count is sent as a request property below.
            bytstr = new ByteArrayOutputStream();
            objstr = new ObjectOutputStream(bytstr);
            objstr.writeObject( data );
            objstr.flush();

            byte buffer[] = bytstr.toByteArray();

            conn.setRequestProperty( StringDecryptor.decryptXorString( "" ), StringDecryptor.decryptXorString( "" ) );
            conn.setRequestProperty( StringDecryptor.decryptXorString( "" ), buffer.length + "" );

            dataout = new DataOutputStream( conn.getOutputStream() );
            dataout.write( buffer );
            dataout.flush();
            // Opening the input stream completes the exchange; for an HTTP URL an error status
            // shows up here as an IOException. The response body is never read.
            datain = conn.getInputStream();
        }
        finally {
            // Close failures are logged and swallowed, so they do not replace an exception thrown
            // by the write itself.
            try {
                if( objstr != null )
                    objstr.close();

                if( bytstr != null )
                    bytstr.close();

                if( dataout != null )
                    dataout.close();

                if( datain != null )
                    datain.close();
            }
            catch( IOException e ) {
                e.printStackTrace();
                log.error( (Object) StringDecryptor.decryptXorString( "" ) );
            }
        }
    }
}
