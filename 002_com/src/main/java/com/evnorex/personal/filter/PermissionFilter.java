/*
 * Maps six request types to read, execute, move, write, share and delete permissions taken from a
 * StyledNode's lock flags. Each permission is granted when its lock is not set.
 */
package com.evnorex.personal.filter;

import com.evnorex.query.result.Request;
import com.evnorex.query.result.Timetable;
import com.evnorex.personal.events.StyledNode;

import unnamed.StringDecryptor;

final public class PermissionFilter implements Timetable
{   
   private StyledNode rules;
   
   public PermissionFilter(StyledNode permRec)
   {
      rules = permRec;
   }

   public boolean allowsShare()
   {
      // With no rules, every allows method returns false, so requests of those six types are
      // rejected.
      if(rules != null) {
         return rules.isShareLocked() ? false : true;
      }
      
      return false;
   }

   public boolean allowsWrite()
   {
      if(rules != null) {
         return rules.isWriteLocked() ? false : true;
      }
      
      return false;
   }

   public boolean allowsDelete()
   {
      if(rules != null) {
         return rules.isDeleteLocked() ? false : true;
      }
      
      return false;
   }

   public boolean allowsMove()
   {
      if(rules != null) {
         return rules.isMoveLocked() ? false : true;
      }
      
      return false;
   }

   public boolean allowsRead()
   {
      if(rules != null) {
         return rules.isReadLocked() ? false : true;
      }
      
      return false;
   }

   public boolean allowsExecute()
   {
      if(rules != null) {
         return rules.isExecuteLocked() ? false : true;
      }
      
      return false;
   }

   @Override
   public boolean accepts(Request request)
   {
      if(request != null) {
         String type = request.getType();

         if(type.equals(StringDecryptor.decrypt("")) == true) {
            return allowsRead();
         } else if(type.equals(StringDecryptor.decrypt("")) == true) {
            return allowsExecute();
         } else if(type.equals(StringDecryptor.decrypt("")) == true) {
            return allowsMove();
         } else if(type.equals(StringDecryptor.decrypt("")) == true) {
            return allowsWrite();
         } else if(type.equals(StringDecryptor.decrypt("")) == true) {
            return allowsShare();
         } else if(type.equals(StringDecryptor.decrypt("")) == true) {
            return allowsDelete();
         }
      }

      // Null requests and other types are accepted, even when rules is null.
      return true;
   }
}
