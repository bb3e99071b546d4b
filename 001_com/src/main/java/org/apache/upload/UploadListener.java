package org.apache.upload;

import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import org.apache.web.core.Cell;
import org.apache.web.core.TaskQueue;

import unnamed.StringDecryptor;

public interface UploadListener {

   void onRequest(HttpServletRequest request) throws ServletException;
   void onSession(TaskQueue session);
   TaskQueue getSession();
   void onItem(Cell item);
   void onStart();
   void onEnd();
   Cell getLastItem();
   Hashtable getErrors();
   Hashtable getHeaders();
   Hashtable getParameters();

   String HEADER_ENCODING = StringDecryptor.decryptXorString("");
}
