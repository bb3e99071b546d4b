/*
 * An IOException subtype for upload failures, with or without a message.
 */
package com.evnorex.core.upload;

import java.io.IOException;

 public final class UploadException extends IOException
 { 
    public UploadException()
    { super(); } 

    public UploadException( String s )
    { super( s ); } 
 }
