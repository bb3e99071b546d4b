/*
 * Rejects requests whose referenced node or file was modified at or after a cutoff date and
 * accepts the rest. getModifiedDate finds the date by request type: the store's date for a node
 * named by the argument or by an attribute, a file's last-modified time chosen by index with the
 * node date as fallback, or a stored file record's time. Requests with no resolvable date are
 * accepted.
 */
package com.evnorex.personal.filter;

import com.evnorex.cache.TemplateValue;
import com.evnorex.query.result.Request;
import com.evnorex.query.result.Timetable;
import com.evnorex.common.text.SyncTarget;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.FileRecord;
import com.evnorex.personal.brainfile.PersonalFacade;

import java.io.File;
import java.util.Date;

import unnamed.StringDecryptor;

final public class ModifiedDateFilter implements Timetable
{
   protected PersonalFacade store;
   /**
    * A null cutoff makes accepts reject every request.
    */
   protected Date cutoff;
      
   public ModifiedDateFilter(SyncTarget editorHost, Date cutoff)
   {
      store = PersonalFacade.of(editorHost);
      this.cutoff = cutoff;
   }
   
   
   // date of the node or file the request refers to, or null
   protected Date getModifiedDate(Request request)
   {
      Date value = null;
      
      String type = request.getType();
      
      if(type.equals(StringDecryptor.decrypt("")) == true
         || type.equals(StringDecryptor.decrypt("")) == true
         || type.equals(StringDecryptor.decrypt("")) == true) {
            Node2 node;
            Item leaf;

            // A date is read only when the node resolves and the store has an item for it;
            // otherwise the result stays null.
            if((node = PersonalFacade.toNode(request.getArgument())) != null) {
               if((leaf = store.getItem(node, false, false)) != null) {
                  value = store.getDate(node);
               }
            }
      } else if(type.equals(StringDecryptor.decrypt("")) == true) {
         TemplateValue child;
         
         if((child = request.getAttribute(StringDecryptor.decrypt(""))) != null) {
            Node2 node;
            Item leaf;

            if((node = PersonalFacade.toNode(child.getText())) != null) {
               if((leaf = store.getItem(node, false, false)) != null) {
                  value = store.getDate(node);
               }
            }
         }
      } else if(type.equals(StringDecryptor.decrypt("")) == true) {
         TemplateValue child;
         
         if((child = request.getAttribute(StringDecryptor.decrypt(""))) != null) {
            Node2 node;
            Item leaf;

            if((node = PersonalFacade.toNode(child.getText())) != null) {
               if((leaf = store.getItem(node, false, false)) != null) {
                  value = store.getDate(node);
               }
            }
         }
      } else if(type.equals(StringDecryptor.decrypt("")) == true) {
         TemplateValue child;
         
         if((child = request.getAttribute(StringDecryptor.decrypt(""))) != null) {
            Node2 node = PersonalFacade.toNode(child.getText());
            // The argument must be a decimal integer; other text throws NumberFormatException,
            // which is not caught here.
            int ref = Integer.parseInt(request.getArgument());
            
            if(node != null) {
               Item leaf;
               
               if((leaf = store.getItem(node, false, false)) != null) {         
                  File file;

                  // The file's last-modified time takes priority over the node date when the store
                  // has a file for the index.
                  if((file = store.getFile(ref)) != null) {
                     value = new Date(file.lastModified());
                  } else {
                     value = store.getDate(node);
                  }
               }
            }
         }
      } else if(type.equals(StringDecryptor.decrypt("")) == true) {
         TemplateValue child;         

         if((child = request.getAttribute(StringDecryptor.decrypt(""))) != null) {
            // The attribute text is parsed as a record index and, like the argument above, must be
            // a decimal integer.
            int ref = Integer.parseInt(child.getText());
            FileRecord rec;
            
            if((rec = store.getFileRecord(ref)) != null) {
               value = rec.modifiedAt;
            }            
         }
      }
      
      return value;
   }
   
   @Override
   public boolean accepts(Request request)
   {
      Date c2;

      if(cutoff == null) {
         return false;
      }

      Date c1 = cutoff;
      
      if((c2 = getModifiedDate(request)) != null) {
         // With the cutoff at 1000 ms, a date of 1000 or 1500 ms rejects the request and a date of
         // 999 ms accepts it.
         if(c1.equals(c2) == true || c1.before(c2) == true) {
            return false;
         }
      }
      
      // most commands we allow
      return true;
   }
}
