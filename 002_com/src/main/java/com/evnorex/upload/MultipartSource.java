package com.evnorex.upload;

import com.evnorex.multipart.UploadFile;

import java.util.Enumeration;

/**
 * <p>Title: MultipartSource.java</p>
 * <p>Description: Wrapper for retreiving items from a multipart parse</p>
 */

public interface MultipartSource {

  public String getParameter(String name);

  public Enumeration getParameterNames();

  public UploadFile getFile() throws UploadException;

  public String[] getParameterValues(String name);
}
