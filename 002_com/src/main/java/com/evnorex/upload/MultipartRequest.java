package com.evnorex.upload;

import com.oreilly.servlet.multipart.FilePart;
import com.oreilly.servlet.multipart.MultipartParser;
import com.oreilly.servlet.multipart.ParamPart;
import com.oreilly.servlet.multipart.Part;
import com.evnorex.multipart.UploadFile;
import com.evnorex.fileops.FileFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import unnamed.StringDecryptor;

/**
 * Provides a parsing of a multipart/form-data request.  Files can be retrieved
 * as well as parameters.<p>
 *
 * Parsing is done with the cos multipart package.
 */

public final class MultipartRequest implements MultipartSource {

  // table of all files indexed by the unique name they define
  protected Hashtable files;

  // table of all request parameters
  protected Hashtable parameters;

  private static final int MAX_POST_SIZE = 1048576;  // 1 MB

  /**
   * Constructs a MultipartRequest that stores uploads in the directory
   * with the given path.
   *
   * @param request Servlet request object
   * @param dir path of the storage directory
   * @param maxSize maximum upload size
   * @exception IOException if an error occurs
   */
  public MultipartRequest(HttpServletRequest request,
                          String dir, int maxSize) throws IOException {
    this(request, new File(dir), maxSize);
  }

  /**
   * Constructs a MultipartRequest that stores uploads in the directory
   * with the given path, limited to 1 MB.
   *
   * @param request Servlet request object
   * @param dir path of the storage directory
   * @exception IOException if an error occurs
   */
  public MultipartRequest(HttpServletRequest request,
                          String dir) throws IOException {
    this(request, dir, MAX_POST_SIZE);
  }

  /**
   * Object for tracking all aspects of a parse operation.  The instantiation
   * of this object causes an actual upload of the file to the store xdirectory.
   *
   * @param request Servlet request
   * @param dir File refernece to upload directory
   * @param maxSize maximum file size
   * @exception IOException if an error occured parsing file
   */
  public MultipartRequest(HttpServletRequest request,
                          File dir, int maxSize) throws IOException {
    parameters = new Hashtable();
    files = new Hashtable();

    if (request == null)
      throw new IllegalArgumentException(
        StringDecryptor.decrypt(""));
    if (maxSize <= 0)
      throw new IllegalArgumentException(
        StringDecryptor.decrypt(""));
    if (dir == null)
      throw new IllegalArgumentException(
        StringDecryptor.decrypt(""));


    // --MultipartparseReq startparse
    MultipartParser parser =
      new MultipartParser(request, maxSize);
    FileFactory fileFactory = new FileFactory(dir);

    Part part;
    while ((part = parser.readNextPart()) != null) {
      String name = part.getName();
      if (part.isParam()) {
        // paramPart
        ParamPart paramPart = (ParamPart) part;
        String value = paramPart.getStringValue();
        Vector existingValues = (Vector)parameters.get(name);
        if (existingValues == null) {
          existingValues = new Vector();
          parameters.put(name, existingValues);
        }
        existingValues.addElement(value);
      }
      else if (part.isFile()) {

        // File Part
        FilePart filePart = (FilePart)part;

        String fileName = filePart.getFileName();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecryptor.decrypt(""));
        String prefix =
          formatter.format(new java.util.Date());
        String suffix=null;
        int index = fileName != null ? fileName.lastIndexOf(StringDecryptor.decrypt("")) : -1;
        if (index != -1)
           suffix = fileName.substring(index, fileName.length());

        if (fileName != null) {
          // getFileName() gives us the on-the-client filename

          File localFile = fileFactory.createTempFile(prefix + StringDecryptor.decrypt(""),
                                                      suffix);
          BufferedOutputStream bos = null;
          try {
            bos =
              new BufferedOutputStream(new FileOutputStream(localFile));
            filePart.writeTo(bos);
          }
          finally  {if (bos != null) bos.close();}

          // get content type
          String contentType = filePart.getContentType();

          // add file to collection
          files.put(name,
                    new UploadFile(localFile, fileName, contentType,
                                             dir));
        }
        else {

          // fileName null if filePart had null or empty value in it.
          files.put(name, new UploadFile(null, null, null, null));
        }
      }
    }
    // --MultipartparseReq endparse
  }


  /**
   * Constructs a MultipartRequest to handle parsing the given Servlet Request
   * for multipart/form-data parts. The files uploaded, if any, will be stored
   * in the given directory and limited to maxPostSize; otherwise, and IOException will
   * be thrown.
   * <p>
   * This constructor actually parses the <tt>multipart/form-data</tt>
   * and throws an IOException if there's any problem reading or parsing
   * the request.
   *
   * @param request the servlet request
   * @param saveDirectory the directory in which to save any uploaded files
   * @param maxPostSize the maximum size of the POST content
   *
   * @exception IOException if the uploaded content is larger than maxPostSize
   */
  public MultipartRequest(ServletRequest request, String saveDirectory,
    int maxPostSize) throws IOException{
   this((HttpServletRequest) request, saveDirectory, maxPostSize);
  }

  /**
   * Constructs a MultipartRequest to handle parsing the given Servlet Request
   * for multipart/form-data parts. The files uploaded, if any, will be stored
   * in the given directory and limited to 1 MB; otherwise, and IOException will
   * be thrown.
   * <p>
   * This constructor actually parses the <tt>multipart/form-data</tt>
   * and throws an IOException if there's any problem reading or parsing
   * the request.
   *
   * @param request the servlet request
   * @param saveDirectory the directory in which to save any uploaded files
   *
   * @exception IOException if the uploaded content is larger than 1 MB
   */
  public MultipartRequest(ServletRequest request, String saveDirectory)
    throws IOException{
    this((HttpServletRequest) request, saveDirectory);
  }

  /**
   * Returns the names of all the parameters as an Enumeration of Strings.  It
   * returns an empty Enumeration if there are no parameters.
   *
   * @return the names of all the parameters as an Enumeration of Strings
   */
  @Override
  public Enumeration getParameterNames() {
    return parameters.keys();
  }

  /**
   * Returns the uploaded file, or null if no file was uploaded.
   *
   * @return the uploaded file
   * @exception UploadException if more than one file was uploaded
   */
  @Override
  public UploadFile getFile()
    throws UploadException {
    if (files.size() > 1){
      throw new UploadException(
        StringDecryptor.decrypt(""));
    }
    Enumeration fileNames = files.keys();
    if (fileNames.hasMoreElements()){
      String name = (String)fileNames.nextElement();
      return (UploadFile)files.get(name);
    }
    return null;
  }

  /**
   * Returns all values of the named parameter as an array of Strings, or null
   * if the parameter was not sent or was sent without a value.
   *
   * @return the parameter values
   * @param name the parameter name
   */
  @Override
  public String[] getParameterValues(String name) {
    try {
      // Retrieve values
      Vector values = (Vector)parameters.get(name);
      if (values == null || values.size() == 0) {
        return null;
      }


      // Create and return an array of String
      String[] valuesArray = new String[values.size()];
      values.copyInto(valuesArray);
      return valuesArray;
    } catch(Exception e) {
      return null;
    }
  }

  /**
   * Returns the value of the named parameter as a String, or null if the
   * parameter was not sent or was sent without a value.
   * <p>
   * If the parameter had multiple values, only the last one is returned.
   *
   * @return the parameter value
   * @param name the parameter name
   */
  @Override
  public String getParameter(String name) {
    try {
      // Retrieve values
      Vector values = (Vector)parameters.get(name);
      if (values == null || values.size() == 0) {
        return null;
      }

      // Return the last value
      String lastValue = (String)values.elementAt(values.size()-1);
      return lastValue;
    } catch(Exception e) {
      return null;
    }
  }
}
