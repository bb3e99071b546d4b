/*
 * Sets a string value for a node under this task's id, and keeps enough state to undo and redo the
 * change exactly. Before writing, execute saves the old string and two timestamps. It skips the
 * write when nothing would change, and after a successful write it reads the two timestamps again.
 * rollback writes the old string and the old timestamps together and sets the changed flag, after
 * which execute calls reapply to write the new string and the new timestamps. A positive count
 * from runner.update counts as success.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.node.Node2;
import unnamed.StringDecryptor;

import java.util.Date;

final class DateUpdateJob extends SyncTask3
{
   
   private Node2 target;
   
   /**
    * Read during the first execute and written back by rollback. It may be null when nothing was
    * stored.
    */
   private String oldValue;
   
   private String newValue;
   
   /**
    * Timestamp read with the same query as createdDate, but after the update; reapply restores it.
    */
   private Date previousDate;
   
   /**
    * Timestamp read with the same query as modifiedDate, but after the update; reapply restores
    * it.
    */
   private Date expiryDate;
   
   /**
    * Pre-update value of the first timestamp, which rollback restores.
    */
   private Date createdDate;
   
   /**
    * Pre-update value of the second timestamp, which rollback restores.
    */
   private Date modifiedDate;
   
   /**
    * Set only by a successful rollback, and it sends later executes to reapply.
    */
   private boolean changed;

   private static final String tag = StringDecryptor.decryptXorString("");
   
   public DateUpdateJob( Node2 target, String value, DbSession session )
   {
      super( tag, session );
      this.target = target;
      newValue = value;
      previousDate = null;
      expiryDate = null;
      oldValue = null;
      createdDate = null;
      modifiedDate = null;
      changed = false;
   }

   public boolean execute() throws Exception
   {
      boolean result;
      boolean update;
      
      if ( changed )
      {
         return reapply();
      }
      result = false;
      
      // A null target or a null new value makes execute return false without any reads.
      if ( target != null && newValue != null )
      {
         // All three reads happen before any write, so rollback restores the exact prior state
         // even when the update itself changes the timestamps.
         oldValue = runner.queryStringPair( TextFormatter.getDelimiter(), Integer.valueOf( id ), target );
         createdDate = runner.queryTimestampPair( TextFormatter.marginText2(), Integer.valueOf( id ), target );
         modifiedDate = runner.queryTimestampPair( TextFormatter.closingText3(), Integer.valueOf( id ), target );
         update = true;
         
         // skip the update when the value would not change
         if ( oldValue == null )
         {
            // For example, a missing old value with a new value of "" counts as no change, so no
            // update runs and execute returns false.
            if ( newValue.length() == 0 )
            {
               update = false;
            }
         }
         else 
         {
            // When there is an old value, only exact string equality skips the write, so a
            // difference in case or spacing still triggers an update.
            if ( newValue.equals( oldValue ) )
            {
               update = false;
            }
         }

         if ( update )
         {         
            if ( runner.update( TextFormatter.menuText(), newValue, Integer.valueOf( id ), target ) > 0 )
            {
               log( new StringBuilder( StringDecryptor.decryptXorString("") )
                    .append( getName() )
                    .append( StringDecryptor.decryptXorString("") )
                    .append( newValue )
                    .append( StringDecryptor.decryptXorString("") )
                    .append( target )
                    .append( StringDecryptor.decryptXorString("") )
                    .toString() );
               // Both timestamps are read again after the write, so reapply can restore the values
               // the update produced rather than its own write time.
               previousDate = runner.queryTimestampPair( TextFormatter.marginText2(), Integer.valueOf( id ), target );
               expiryDate = runner.queryTimestampPair( TextFormatter.closingText3(), Integer.valueOf( id ), target );
               result = true;
            }
         }
      }
      
      return result;
   }

   /**
    * Writes the new value and the post-update timestamps in one update, and logs when a row was
    * affected.
    */
   private boolean reapply() throws Exception
   {
      boolean result;
      
      result = false;
      
      if ( runner.update( TextFormatter.captionText2(), newValue, previousDate, expiryDate, Integer.valueOf( id ), target ) > 0 )
      {
         log( new StringBuilder( StringDecryptor.decryptXorString("") )
              .append( getName() )
              .append( StringDecryptor.decryptXorString("") )
              .append( newValue )
              .append( StringDecryptor.decryptXorString("") )
              .append( previousDate )
              .append( StringDecryptor.decryptXorString("") )
              .append( expiryDate )
              .append( StringDecryptor.decryptXorString("") )
              .append( target )
              .append( StringDecryptor.decryptXorString("") )
              .toString() );
         result = true;
      }
      
      return result;
   }

   /**
    * If this update reaches no row, changed stays false and the next execute runs the full
    * first-run logic again.
    */
   public boolean rollback() throws Exception
   {
      boolean result;
      
      result = false;
      
      if ( runner.update( TextFormatter.captionText2(), oldValue, createdDate, modifiedDate, Integer.valueOf( id ), target ) > 0 )
      {
         log( new StringBuilder( StringDecryptor.decryptXorString("") )
              .append( getName() )
              .append( StringDecryptor.decryptXorString("") )
              .append( oldValue )
              .append( StringDecryptor.decryptXorString("") )
              .append( createdDate )
              .append( StringDecryptor.decryptXorString("") )
              .append( modifiedDate )
              .append( StringDecryptor.decryptXorString("") )
              .append( target )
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
