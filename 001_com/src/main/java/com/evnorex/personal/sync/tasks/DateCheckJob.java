/*
 * Runs a timestamp update for a node under this task's id, and captures the timestamp before and
 * after so the update can be undone and done again. The first execute reads currentDate, runs the
 * update, and then reads previousDate. rollback writes currentDate back and sets the changed flag,
 * after which execute calls checkPrevious to write previousDate again. In every path, a positive
 * count from runner.update counts as success.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.node.Node2;
import unnamed.StringDecryptor;

import java.util.Date;

final class DateCheckJob extends SyncTask3
{
   
   private Node2 target;
   
   /**
    * Despite its name, this holds the timestamp read right after a successful update, which
    * checkPrevious writes back.
    */
   private Date previousDate;
   
   /**
    * The timestamp read before the update, which rollback restores.
    */
   private Date currentDate;
   
   /**
    * Set only by a successful rollback, and it sends later executes to checkPrevious.
    */
   private boolean changed;

   private static final String tag = StringDecryptor.decryptXorString("");
   
   public DateCheckJob( Node2 target, DbSession session )
   {
      super( tag, session );
      this.target = target;
      previousDate = null;
      currentDate = null;
      changed = false;
   }

   /**
    * Writes the post-update timestamp back for this id and target. Returns true only when
    * runner.update reports a positive count.
    */
   private boolean checkPrevious() throws Exception
   {
      boolean result;
      
      result = false;
      
      if ( runner.update( TextFormatter.footerText(), previousDate, Integer.valueOf( id ), target ) > 0 )
      {
         log( new StringBuilder( StringDecryptor.decryptXorString("") )
              .append( getName() )
              .append( StringDecryptor.decryptXorString("") )
              .append( previousDate )
              .append( StringDecryptor.decryptXorString("") )
              .append( target )
              .append( StringDecryptor.decryptXorString("") )
              .toString() );
         result = true;
      }
      
      return result;
   }

   /**
    * Restores the pre-update timestamp. If it reached no row, changed stays false and the next
    * execute repeats the first-run logic.
    */
   public boolean rollback() throws Exception
   {
      boolean result;
      
      result = false;
      
      if ( runner.update( TextFormatter.footerText(), currentDate, Integer.valueOf( id ), target ) > 0 )
      {
         log( new StringBuilder( StringDecryptor.decryptXorString("") )
              .append( getName() )
              .append( StringDecryptor.decryptXorString("") )
              .append( currentDate )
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
   
   public boolean execute() throws Exception
   {
      boolean result;
      
      if ( changed )
      {
         return checkPrevious();
      }
      result = false;
      
      // Runs only for a non-null target that ValueUtil.isNotNull rejects; otherwise nothing
      // happens and false is returned.
      if ( target != null && !ValueUtil.isNotNull( target ) )
      {
         // The first read must come before the update so that rollback has the old timestamp.
         currentDate = runner.queryTimestampPair( TextFormatter.colonText(), Integer.valueOf( id ), target );
         
         if ( runner.update( TextFormatter.endText(), Integer.valueOf( id ), target ) > 0 )
         {
            log( new StringBuilder( StringDecryptor.decryptXorString("") )
                 .append( getName() )
                 .append( StringDecryptor.decryptXorString("") )
                 .append( target )
                 .append( StringDecryptor.decryptXorString("") )
                 .toString() );
            // The second read is taken only after a successful update, so after a failed update
            // previousDate stays null.
            previousDate = runner.queryTimestampPair( TextFormatter.colonText(), Integer.valueOf( id ), target );
            result = true;
         }
      }
      
      return result;
   }
}
