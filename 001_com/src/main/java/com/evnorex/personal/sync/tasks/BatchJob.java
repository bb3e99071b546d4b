/*
 * Groups one ItemTask per Thought under a LineEntry's key into one undoable task. The first
 * execute runs the item tasks and keeps those that succeed. rollback undoes the kept tasks and
 * sets the done flag, and any later execute replays the same kept tasks instead of building new
 * ones. Whenever an execute, replay or rollback changes something, it logs and then flushes and
 * commits TaskQueue's registry.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.entry.LineEntry;
import unnamed.StringDecryptor;

import java.util.Vector;

public final class BatchJob extends SyncTask3
{

   /**
    * Holds only the item tasks whose execute returned true, so rollback and reapply never touch
    * items that failed the first time.
    */
   private Vector results;
   
   /**
    * Set by rollback and never cleared, so every execute after a rollback replays the recorded
    * tasks.
    */
   private boolean done;
   
   private Thought[] items;
   
   private LineEntry view;
   
   private static final String tag = LocalizedStrings.getInstance().getStringWithoutMnemonic( StringDecryptor.decryptXorString("") );
   
   public BatchJob( LineEntry folder, Thought[] items, DbSession session )
   {
      super( tag, session );
      view = folder;
      this.items = items;
      results = new Vector();
      done = false;
   }

   public boolean execute() throws Exception
   {
      boolean result;
      int i;
      ItemTask item;
      
      // After a rollback the kept ItemTasks are run again rather than rebuilt from items.
      if ( done )
      {
         return reapply();
      }
      result = false;
      i = 0;
      
      // With no view or no items, nothing runs and execute returns false.
      if ( view != null && items != null )
      {
         while ( i < items.length )
         {
            // Each task gets the view's key, the Thought's id and this task's runner; an empty
            // items array skips the loop and leads to a false result.
            item = new ItemTask( new Integer( view.getKey() ), items[i].getId(), runner );      
            if ( item.execute() )
            {
               results.add( item );
            }
            i++;
         }
         
         // Logging, flush and commit happen only when at least one item task succeeded. For
         // example, three items with one success keep one task and return true.
         if ( results.size() > 0 )
         {
            log( new StringBuilder( StringDecryptor.decryptXorString("") )
                 .append( getName() )
                 .append( StringDecryptor.decryptXorString("") )
                 .append( results.size() )
                 .append( StringDecryptor.decryptXorString("") )
                 .toString() );
            TaskQueue.getRegistry().flush();
            TaskQueue.getRegistry().commit();
            result = true;
         }
      }
      
      return result;
   }

   /**
    * Runs every kept task again and ignores each task's own result. It then flushes and commits,
    * and it returns true even when the list is empty.
    */
   private boolean reapply() throws Exception
   {
      int i;
      
      i = 0;
      
      while ( i < results.size() )
      {
         ( (ItemTask) results.get( i ) ).execute();
         i++;
      }
      
      log( new StringBuilder( StringDecryptor.decryptXorString("") )
           .append( getName() )
           .append( StringDecryptor.decryptXorString("") )
           .append( results.size() )
           .append( StringDecryptor.decryptXorString("") )
           .toString() );
      TaskQueue.getRegistry().flush();
      TaskQueue.getRegistry().commit();
      
      return true;
   }

   /**
    * Rolls back the kept tasks in the order they ran, flushes and commits, and marks the job so
    * the next execute replays.
    */
   public boolean rollback() throws Exception
   {
      int i;
      
      i = 0;
      
      while ( i < results.size() )
      {
         ( (ItemTask) results.get( i ) ).rollback();
         i++;
      }
      
      log( new StringBuilder( StringDecryptor.decryptXorString("") )
           .append( getName() )
           .append( StringDecryptor.decryptXorString("") )
           .append( results.size() )
           .append( StringDecryptor.decryptXorString("") )
           .toString() );
      TaskQueue.getRegistry().flush();
      TaskQueue.getRegistry().commit();
      done = true;
      
      return true;
   }

}
