/*
 * Hands a file thought's content to a web page by placing the thought, its file paths and the
 * empty-page text in the HTTP session, then returning a container that points at a content page.
 * FileConnector creates it by reflection and calls setContentUrl before any request, and
 * FileConnector.getContent forwards here. Only the two-argument getContent does work; the other
 * overloads throw.
 */
package com.evnorex.personal.model.file;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.g.remote.ContentContainer;
import com.evnorex.bfc.g.remote.ContentProvider;

import java.io.File;
import java.net.URLEncoder;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class ContentAdapter implements ContentProvider {

   private String emptyPageText;
   private String contentUrl;
   
   public ContentAdapter() {
      // getBundle throws MissingResourceException when no fileconnector bundle is on the
      // classpath, so construction fails before FileStore.initialized is set.
      ResourceBundle bundle = ResourceBundle
      .getBundle("fileconnector");
      
      emptyPageText = bundle.getString("empty-page");
      // Building any adapter marks the file store as initialized.
      FileStore.initialized = true;
   }

   public void setContentUrl(String s) {
      contentUrl = s;
   }
   
   /**
    * The page URL is the session's BASE_PATH followed by contentUrl. If setContentUrl was never
    * called, or BASE_PATH is absent, string concatenation puts the text null into the URL.
    */
   public ContentContainer getContent(ThoughtId thoughtId, Object r1)
         throws Exception {
     
     HttpServletRequest request = (HttpServletRequest)r1;
     // getSession() with no argument creates a session when the request has none, so the
     // attributes set below always have a session to go into.
     HttpSession session = request.getSession();
     //get value and store it as a string
       Object pkId = FileStore.getPkFieldId(thoughtId);
       String strID = pkId == null ? null : pkId.toString();
         // An id that FileStore cannot map to a key ends the request here, before anything is
         // written to the session.
         if (strID == null) {
            throw new Exception("Could not get content for id: " + thoughtId);
         }
         Thought t = FileStore.createVirtualThoughtFromPath(strID);
         
         
         String absoluteURL = "";
         StringBuffer select = new StringBuffer(absoluteURL);
         select.append("?");
         select.append("idString=");
         select.append(URLEncoder.encode(strID, "UTF-8"));
         
         
         //Get the path now
         String path = "";
         // Attached files are joined with semicolons; for example, a.txt and b.txt in folder C:\x
         // give C:\x\a.txt;C:\x\b.txt.
         File[] attachments = FileStore.listThoughtFiles(t, false, false, false);
         if (attachments.length != 0){
           path+= attachments[0].getPath();
           for (int i = 1; i < attachments.length; i++){
             path += ";" + attachments[i].getPath();
           }
         }
         else
         {
           // With no attached files, the key string itself is used as the path.
           path = strID;
         };
         
         session.setAttribute("fileConnectorThought", t);
         // Each _COMMA_ in the key or in the file paths is turned back into a comma before the
         // page reads the path.
         session.setAttribute("fileConnectorPath", path.replaceAll("_COMMA_", ","));
         session.setAttribute("fcEmpty", emptyPageText);
         String base = (String)session.getAttribute("BASE_PATH");
         String contentPage = base + this.contentUrl;
         return new ContentContainer(new Vector(), contentPage);
   }
   
 
 
   public ContentContainer getContent(ThoughtId thoughtId, String typeOfSearch, Object r3) throws Exception {
     throw new UnsupportedOperationException("Method getContent() not yet implemented.");

   }
   
   public ContentContainer getContent(ThoughtId thoughtId, String fileContent, String typeOfSearch, Object r1)
     throws Exception {
    
       throw new UnsupportedOperationException("Method getContent() not yet implemented.");
   }
   
   
  
}
