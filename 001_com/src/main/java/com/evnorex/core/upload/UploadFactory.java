/*
 * Builds FormData as an UploadRequest, which parses the multipart request when it is constructed;
 * saveDir and maxPostSize are passed straight through.
 */
package com.evnorex.core.upload;

import java.io.File;
import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

public final class UploadFactory
{ 
   public static FormData create( HttpServletRequest request, File saveDir, int maxPostSize ) throws IOException
   { return new UploadRequest( request, saveDir, maxPostSize ); } 
}
