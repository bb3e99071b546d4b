/*
 * Adds a target's string to the XML item list stored under an id, and can also place the target in
 * the registry's row layout. The first execute reads the stored XML and its modified date, then
 * inserts the target at the given index or appends it when the index is -1. It writes the new XML
 * and saves the resulting date. rollback removes the target from the layout, writes back the
 * original XML and date, and sets the changed flag, after which execute calls reapply. A positive
 * count from runner.update counts as success.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.cache.XmlItemStore;
import com.evnorex.common.node.Node2;
import com.evnorex.autocomplete.ItemRowLayout;
import com.evnorex.personal.view.LocalizedStrings;
import unnamed.StringDecryptor;

import java.util.Date;

public final class ItemUpdateJob extends SyncTask3
{
   
   private ItemRowLayout database;
   
   private Integer id;
   
   private Node2 target;
   
   /**
    * Insert position. -1 means append, and execute then replaces it with the position that
    * appendItem returns.
    */
   private int index;
   
   /**
    * Starts as a copy of the stored XML, but after an insert it holds the new XML, which reapply
    * writes.
    */
   private String previousValue;
   
   /**
    * XML as read before any change, which rollback restores.
    */
   private String currentValue;
   
   /**
    * Layout position used by execute and reapply. It stays -1 when there is no layout.
    */
   private int previousIndex;
   
   /**
    * Modified date read before the change, which rollback restores with currentValue.
    */
   private Date date;
   
   /**
    * Modified date read after the successful write, which reapply restores with the new XML.
    */
   private Date lastDate;
   
   /**
    * Set only by a successful rollback, and it sends later executes to reapply.
    */
   private boolean changed;
   
   private static final String tag = LocalizedStrings.getInstance().getStringWithoutMnemonic( StringDecryptor.decryptXorString("") );
   
   public ItemUpdateJob( Integer id, Node2 target, DbSession session )
   {
      this( id, target, -1, true, session );
   }
   
   public ItemUpdateJob( Integer id, Node2 target, boolean usePresentation, DbSession session )
   {
      this( id, target, -1, usePresentation, session );
   }
   
   public ItemUpdateJob( Integer id, Node2 target, int index, DbSession session )
   {
      this( id, target, index, true, session );
   }
   
   public ItemUpdateJob( Integer id, Node2 target, int index, boolean usePresentation, DbSession session )
   {
      super( tag, session );
      this.id = id;
      this.target = target;
      this.index = index;
      previousValue = null;
      lastDate = null;
      currentValue = null;
      date = null;
      // Without presentation the layout is never touched, and only the stored XML changes.
      if ( usePresentation )
      {
         database = TaskQueue.getRegistry().getRowLayout();
      }
      else
      {
         database = null;         
      }
      previousIndex = -1;
      changed = false;
   }

   public boolean execute() throws Exception
   {
      boolean result;
      XmlItemStore items;
      
      if ( changed )
      {
         return reapply();
      }
      result = false;
      
      // With a null id or target, nothing is read and false is returned.
      if ( id != null && target != null )
      {
         currentValue = store.getXml();
         date = store.getModified();
         previousValue = currentValue;
         items = XmlItemStore.fromXml( previousValue, store );
         
         // A target already in the list leads to no write and a false result, so callers see
         // nothing to undo.
         if ( items.indexOf( target.toString() ) == -1 )
         {
            if ( index != -1 )
            {
               items.insertItem( index, target.toString() );
            }
            else
            {
               // For example, appending to a list of three items usually yields index 3, which is
               // then logged and used for the layout.
               index = items.appendItem( target.toString() );   
            }
            previousValue = items.toXmlString();
            
            if ( runner.update( TextFormatter.listText(), previousValue, id ) > 0 )
            {
               log( new StringBuilder( StringDecryptor.decryptXorString("") )
                    .append( getName() )
                    .append( StringDecryptor.decryptXorString("") )
                    .append( target )
                    .append( StringDecryptor.decryptXorString("") )
                    .append( index )
                    .append( StringDecryptor.decryptXorString("") )
                    .toString() );
               // The date is read after the write, so reapply restores the value the write
               // produced.
               lastDate = store.getModified();
               if ( database != null )
               {
                  previousIndex = index;
                  database.insertItem( previousIndex, target );
               }
               result = true;
            }
         }
      }
      
      return result;
   }

   /**
    * Puts the target back into the layout at its earlier position, then writes the new XML and the
    * post-change date in one update.
    */
   private boolean reapply()
   {
      boolean result;
      
      result = false;
      
      if ( database != null )
      {
         database.insertItem( previousIndex, target );   
      }
      
      if ( runner.update( TextFormatter.infoText2(), previousValue, lastDate, id ) > 0 )
      {
         log( new StringBuilder( StringDecryptor.decryptXorString("") )
              .append( getName() )
              .append( StringDecryptor.decryptXorString("") )
              .append( target )
              .append( StringDecryptor.decryptXorString("") )
              .append( index )
              .append( StringDecryptor.decryptXorString("") )
              .append( lastDate )
              .append( StringDecryptor.decryptXorString("") )
              .toString() );
         result = true;
      }
      
      return result;
   }
   
   public boolean rollback() throws Exception
   {
      boolean result;
      
      result = false;
      
      // The layout entry is removed even when the database update that follows reaches no row.
      if ( database != null )
      {
         database.removeItem( target );   
      }
      
      if ( runner.update( TextFormatter.infoText2(), currentValue, date, id ) > 0 )
      {
         log( new StringBuilder( StringDecryptor.decryptXorString("") )
              .append( getName() )
              .append( StringDecryptor.decryptXorString("") )
              .append( target )
              .append( StringDecryptor.decryptXorString("") )
              .append( index )
              .append( StringDecryptor.decryptXorString("") )
              .append( date )
              .append( StringDecryptor.decryptXorString("") )
              .toString() );
         result = true;
      }
      
      if ( result )
      {
         changed = true;
      }
      
      return result;
   }
   
}
