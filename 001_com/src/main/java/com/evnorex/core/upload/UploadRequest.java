package com.evnorex.core.upload;

import com.oreilly.servlet.multipart.FilePart;
import com.oreilly.servlet.multipart.MultipartParser;
import com.oreilly.servlet.multipart.ParamPart;
import com.oreilly.servlet.multipart.Part;
import com.evnorex.core.cache.file.FileTarget;
import com.evnorex.file.ops.TempFileManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import unnamed.StringDecryptor;

//---------------------------------------------------------------------------
//
//    UploadRequest is a class that handles HTTP Multipart POST requests,
//    especially those that contain file uploads.  This class can receive
//    arbitrarily large files (up to an artificial limit you can set) and
//    fully preserves all the data (by storing uploaded files on disk
//    rather than in memory).
//
//---------------------------------------------------------------------------

//------------------------------------------------------------------------------
//
//    This class provides easy access to the data in an HttpServletRequest,
//    especially one that a multipart/form-data encoding.  The data can contain
//    zero or more parameters (which can be accessed using getParameter()) and
//    zero or more files (which can be accessed using getFile()).  If there is
//    more than one file, getFile() throws an UploadException.  In all the
//    methods here, 'parameter' means a form input field that is not a file,
//    and 'file' means a form input field that is a file.
//
//    UploadRequest is constructed with a limit on the maximum request size.
//    A default size of 1Mb is provided.
//
//------------------------------------------------------------------------------

public final class UploadRequest implements FormData
{ 
    // these are the key data members
    protected Hashtable params = new Hashtable(); // name - Vector of values
    protected Hashtable files = new Hashtable();  // name - FileTarget

    private static final int DEFAULT_SIZE_LIMIT = 1 * 1024 * 1024;  // 1 Mb

    public UploadRequest( HttpServletRequest request, String saveDirectory ) throws IOException
    { 
        this( request, saveDirectory, DEFAULT_SIZE_LIMIT ); } 

    public UploadRequest( HttpServletRequest request, String saveDirectory, int maxPostSize ) throws IOException
    {
        this( request, new File( saveDirectory ), maxPostSize );
    }

    public UploadRequest( HttpServletRequest request, File saveDir, int maxPostSize ) throws IOException
    {
        // Sanity check values
        if( request == null )
          throw new IllegalArgumentException( StringDecryptor.decryptXorString( "" ));

        if( maxPostSize <= 0 )
          throw new IllegalArgumentException( StringDecryptor.decryptXorString( "" ));
      
            if( saveDir == null )
                throw new IllegalArgumentException( StringDecryptor.decryptXorString( "" ));
            
            MultipartParser parser = new MultipartParser( request, maxPostSize ); // this parses the request

            Part part;

            TempFileManager tfm = new TempFileManager( saveDir );

            while( ( part = parser.readNextPart() ) != null )
            {
                String name = part.getName();

                if(part.isParam())
                {
                    // It's a parameter part, add it to the vector of values
                    ParamPart paramPart = (ParamPart) part;
                    String value = paramPart.getStringValue();

                    Vector existingValues = (Vector) params.get( name );

                    if( existingValues == null )
                    {
                        existingValues = new Vector();
                        params.put( name, existingValues );
                    }

                    existingValues.addElement( value );
                }
                else
                    if( part.isFile() )
                    {
                        FilePart filePart = (FilePart) part;
                        String fileName = filePart.getFileName();

                        SimpleDateFormat sdf = new SimpleDateFormat( StringDecryptor.decryptXorString( "" ));

                        String curTime = sdf.format( new Date() );
                        
                        String fileExtension = null;
                        int index = ( fileName != null ) ? fileName.lastIndexOf( StringDecryptor.decryptXorString( "" )) : -1;

                        if( index != -1 )
                            fileExtension = fileName.substring(index, fileName.length());

                        if( fileName != null )
                        {
                            File file = tfm.createTempFile( curTime + StringDecryptor.decryptXorString( "" ), fileExtension );

                            BufferedOutputStream bufferedOutputStream = null;

                            try
                            {
                                bufferedOutputStream = new BufferedOutputStream (new FileOutputStream( file ));
                                filePart.writeTo( bufferedOutputStream );
                            }
                            finally
                            {
                                if( bufferedOutputStream != null )
                                    bufferedOutputStream.close();
                            }

                            String contentType = filePart.getContentType();
                            files.put( name, new FileTarget( file, fileName, contentType, saveDir ));
                        }
                        else
                        {
                            // No file was submitted; store an empty
                            // entry anyway (nothing is written to disk)
                            files.put( name, new FileTarget( null, null, null, null ));
                        }
                    } //end if file
            } // end while more parts 
    } // end ctor

    // Implementation of FormData methods


    public String getParameter( String name )
    {
        try
        {
            Vector values = (Vector) params.get( name );

            if((values == null) || (values.size() == 0))
                return null;

            String value = (String) values.elementAt( values.size() - 1 );

            return value;
        }
        catch( Exception e )
        { return null; }
    }

    public Enumeration getParameterNames()
    { return params.keys(); }

    public String[] getParameterValues( String name )
    {
        try
        {
            Vector values = (Vector) params.get( name );

            if((values == null) || (values.size() == 0))
                return null;

            String[] valuesArray = new String[ values.size() ];
            values.copyInto( valuesArray );
            return valuesArray;
        }
        catch( Exception e )
        { return null; } 
    }

    public FileTarget getFile() throws UploadException
    {
        if( files.size() > 1 )
            throw new UploadException( StringDecryptor.decryptXorString( "" ));

        for( Enumeration e = files.keys(); e.hasMoreElements(); )
        {
            String name = (String) e.nextElement();
            return (FileTarget) files.get( name );
        }

        // If we make it here there must have been no files
        return null;
    }

    public UploadRequest( ServletRequest request, String saveDirectory, int maxPostSize ) throws IOException
    {
        this( (HttpServletRequest)request, saveDirectory, maxPostSize );
    }

    public UploadRequest( ServletRequest request, String saveDirectory ) throws IOException
    {
        this( (HttpServletRequest)request, saveDirectory );
    }
} // end UploadRequest
