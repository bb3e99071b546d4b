/*
 * Gives read access to submitted form fields by name, as one value or all values, plus one
 * uploaded file, which may throw UploadException.
 */
package com.evnorex.core.upload;

import java.util.Enumeration;

import com.evnorex.core.cache.file.FileTarget;

public interface FormData
{ 
    String getParameter( String name )
     ;

    String[] getParameterValues( String name )
     ;

    Enumeration getParameterNames()
     ;

    FileTarget getFile()
     throws UploadException;
}
