/*
 * Accepts a request unless the node id it refers to matches the id of one of the given items, and
 * uses that test to build a copy of a result tree. accepts picks where the id comes from by
 * request type: the argument, one named attribute, or both halves of a node pair. filterTree
 * copies the root's title and details, then rebuilds each group with only the requests that
 * accepts rejects, so the output lists the requests touching excluded items. Groups left empty are
 * dropped.
 */
package com.evnorex.personal.filter;

import com.evnorex.query.result.ConfigEntry;
import com.evnorex.query.result.Entry;
import com.evnorex.query.result.Request;
import com.evnorex.query.result.Timetable;
import com.evnorex.cache.TemplateValue;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.personal.attribute.NodePairAttributes;

import java.util.Enumeration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

final public class ExclusionFilter implements Timetable
{
   final static Logger LOG = LoggerFactory.getLogger(ExclusionFilter.class);

   /**
    * Items whose ids are excluded; null or empty means nothing is excluded.
    */
   protected Item[] trees;
   
   public ExclusionFilter(Item[] trees)
   {
      this.trees = trees;
   }
   
   private boolean isAllowed(String token)
   {
      // Compares the token with each item's id as text. With item ids 4 and 9, token "9" gives
      // false and "5" gives true; a null token also gives true.
      if(token != null && trees != null && trees.length > 0) {
         for(int i = 0; i < trees.length; i++) {
            if(trees[i].getId().toString().equals(token) == true) {
               return false;
            }
         }
      } else {
         return true;  // no rules
      }

      return true;
   }
   
   @Override
   public boolean accepts(Request request)
   {
      if(request != null) {
         String type = request.getType();

         if(type.equals(StringDecryptor.decrypt("")) == true
            || type.equals(StringDecryptor.decrypt("")) == true
            || type.equals(StringDecryptor.decrypt("")) == true) {
            return isAllowed(request.getArgument());
         } else if(type.equals(StringDecryptor.decrypt("")) == true) {
            TemplateValue child;
            
            // A missing attribute falls through to the final true, so the request is accepted.
            if((child = request.getAttribute(StringDecryptor.decrypt(""))) != null) {
               return isAllowed(child.getText());
            }
         } else if(type.equals(StringDecryptor.decrypt("")) == true) {
            TemplateValue child;
            
            if((child = request.getAttribute(StringDecryptor.decrypt(""))) != null) {
               return isAllowed(child.getText());
            }
         } else if(type.equals(StringDecryptor.decrypt("")) == true) {
            TemplateValue child;
            
            if((child = request.getAttribute(StringDecryptor.decrypt(""))) != null) {
               return isAllowed(child.getText());
            }
         } else if(type.equals(StringDecryptor.decrypt("")) == true) {
            // The argument is split into two nodes, and the request is rejected if either of them
            // is excluded.
            Node2[] temp = NodePairAttributes.splitPair(request.getArgument());
            
            if(isAllowed(temp[0].toString()) == false ||
               isAllowed(temp[1].toString()) == false) {
               
               // one of the two nodes is excluded
               return false;
            }
         }
      }
      
      // Null requests and unrecognised types are accepted.
      return true;
   }


   public Entry filterTree(Entry root)
   {
      Entry output = null;

      // A null root returns null.
      if(root != null) {
         LOG.info(StringDecryptor.decrypt("") + root.getName());
         
         output = new Entry(root.getTitle()); 
   
         int i;
   
         // Details are copied as they are, without filtering.
         for(i = 0; i < root.getDetailCount(); i++) {
            output.add(root.getDetail(i));
         }
   
         Enumeration<ConfigEntry> children;

         if((children = root.getGroups()) != null) {
            while(children.hasMoreElements() == true) {
               ConfigEntry child = children.nextElement();
   
               try {
                  // The copy keeps the group's name, mode and flag but starts with no requests.
                  ConfigEntry copy =
                             new ConfigEntry(child.getName(), child.getMode(), child.getFlag());

                  // the copy keeps only the requests that accepts() rejects
                  for(i = 0; i < child.getRequestCount(); i++) {
                     Request cref = child.getRequest(i);
                     LOG.debug(StringDecryptor.decrypt("") + cref.getArgument() + 
                       StringDecryptor.decrypt("") + cref.getAction() + StringDecryptor.decrypt("") + 
                       cref.getType() + StringDecryptor.decrypt("") + cref.getLabel());
                     
                     if(accepts(cref) == true) {
                        LOG.info(StringDecryptor.decrypt(""));

                        // don't add
                        continue;
                     }
   
                     LOG.info(StringDecryptor.decrypt(""));
                     copy.addRequest(cref);
                  }
   
                  // Groups with nothing kept are not added.
                  if(copy.getRequestCount() > 0) {
                     output.addGroup(copy);
                  }
               } catch (Exception exc) {
                  // An exception while copying one group drops only that group, and the loop
                  // continues with the next one.
                  LOG.error(StringDecryptor.decrypt(""), exc);
               }
            }
         }
      }
      
      return output;
   }
}
