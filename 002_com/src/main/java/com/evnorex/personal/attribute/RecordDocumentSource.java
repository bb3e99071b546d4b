/*
 * Wraps an Item as a page entry that offers only a description and a name, taken from the item's
 * label and id. It has no content object, no attributes and no attribute names, so getObject,
 * getChild and getNames return null.
 */
package com.evnorex.personal.attribute;

import com.evnorex.cache.PageEntry;
import com.evnorex.cache.TemplateValue;
import com.evnorex.model.Item;

import unnamed.StringDecryptor;

final public class RecordDocumentSource implements PageEntry
{
   private Item source;

   
   @Override
   public String getPrefix()
   {
      return StringDecryptor.decrypt("");
   }

   @Override
   public Object getObject()
   {
      return null;
   }

   @Override
   public TemplateValue getChild(String token)
   {
      return null;
   }

   @Override
   public String getPageName()
   {
      return StringDecryptor.decrypt("");
   }

   @Override
   public String[] getNames()
   {
      return null;
   }

   @Override
   public String getDescription()
   {
      if(source != null) {
         return source.getLabel();
      }

      return null;
   }

   @Override
   public String getName()
   {
      // A null item yields null for both the name and the description.
      if(source != null) {
         return source.getId().toString();
      }

      return null;
   }

   public RecordDocumentSource(Item source)
   {
      this.source = source;
   }
}
