/*
 * Declares callbacks for an upload's request, session, each item, start and end, plus accessors
 * for the last item and for error, header and parameter tables.
 */
package org.apache.upload;

import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import unnamed.StringDecryptor;

public interface UploadListener {

   void onRequest(HttpServletRequest request) throws ServletException;
   void onSession(HttpSession session);
   HttpSession getSession();
   void onItem(UploadItem item);
   void onStart();
   void onEnd();
   UploadItem getLastItem();
   Hashtable getErrors();
   Hashtable getHeaders();
   Hashtable getParameters();

   /**
    * As an interface field this is implicitly public static final.
    */
   String HEADER_ENCODING = StringDecryptor.decryptXorString("");
}
