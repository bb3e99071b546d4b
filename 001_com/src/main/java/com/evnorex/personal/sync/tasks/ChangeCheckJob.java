/*
 * Sets a stored value for a threshold key to an expected value, and keeps the value it replaced so
 * the change can be undone and done again. The first execute reads the current value, writes
 * expectedValue only when the two differ, and remembers what was read. rollback writes that
 * remembered value back and sets the changed flag, after which execute only rewrites expectedValue
 * through hasChanged. In every path, a positive count from runner.update counts as success.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.LocalizedStrings;
import unnamed.StringDecryptor;

public final class ChangeCheckJob extends SyncTask3
{
   
   private Integer threshold;
   
   /**
    * Value that execute writes for the threshold key; hasChanged writes it again after a rollback.
    */
   private Node2 expectedValue;
   
   /**
    * Captured by the first execute. A rollback before any execute passes null to the update.
    */
   private Node2 currentValue;
   
   /**
    * Set only by a successful rollback, and it switches execute to the rewrite path.
    */
   private boolean changed;

   private static final String LABEL = LocalizedStrings.getInstance().getStringWithoutMnemonic( StringDecryptor.decryptXorString("") );
   
   public ChangeCheckJob( Integer threshold, Node2 expectedValue, DbSession session )
   {
      super( LABEL, session );
      this.threshold = threshold;
      this.expectedValue = expectedValue;
      currentValue = null;
      changed = false;
   }

   /**
    * Writes expectedValue again for threshold and logs it. Returns true only when the update
    * reports a positive count.
    */
   private boolean hasChanged()
   {
      boolean result;
      
      result = false;
      
      if ( runner.update( TextFormatter.buildHeaderPrefix(), expectedValue, threshold ) > 0 )
      {
         log( new StringBuilder( StringDecryptor.decryptXorString("") )
              .append( getName() )
              .append( StringDecryptor.decryptXorString("") )
              .append( expectedValue )
              .append( StringDecryptor.decryptXorString("") )
              .append( threshold )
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
      
      if ( runner.update( TextFormatter.buildHeaderPrefix(), currentValue, threshold ) > 0 )
      {
         log( new StringBuilder( StringDecryptor.decryptXorString("") )
              .append( getName() )
              .append( StringDecryptor.decryptXorString("") )
              .append( currentValue )
              .append( StringDecryptor.decryptXorString("") )
              .append( threshold )
              .append( StringDecryptor.decryptXorString("") )
              .toString() );
         result = true;
      }
      
      // Only a rollback that reached a row switches later executes to the rewrite path, so a
      // failed rollback leaves the first-run logic in place.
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
         return hasChanged();
      }
      result = false;
      
      // Without a threshold or an expected value nothing is read or written, and false is
      // returned.
      if ( threshold != null && expectedValue != null )
      {
         // The read happens before any write, so rollback can restore exactly this value.
         currentValue = ValueUtil.createNull( runner.update( TextFormatter.labelText3(), threshold ) );
         
         // When the values are equal there is no write and false is returned, so there is no
         // change to undo.
         if ( !expectedValue.equals( currentValue ) )
         {
            if ( runner.update( TextFormatter.buildHeaderPrefix(), expectedValue, threshold ) > 0 )
            {
               log( new StringBuilder( StringDecryptor.decryptXorString("") )
                    .append( getName() )
                    .append( StringDecryptor.decryptXorString("") )
                    .append( expectedValue )
                    .append( StringDecryptor.decryptXorString("") )
                    .append( threshold )
                    .append( StringDecryptor.decryptXorString("") )
                    .toString() );
               result = true;
            }
         }
      }

      return result;
   }
}
