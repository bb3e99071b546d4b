/*
 * A bounded, synchronized stack of SyncTask3 entries: push adds at the front, and peek and pop
 * read from the front. When the bound is reached, push drops the entry at the back. peek and pop
 * return null on an empty queue, and push ignores null.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.personal.model.phoenix.command.Command;

import java.util.Enumeration;
import java.util.Vector;

final class CommandQueue
{
   
   private Vector<Command> commands;
   
   private int maxSize;

   protected static final int MAX_SIZE = 100;
   
   protected static final int MIN_SIZE = 0;

   public CommandQueue()
   {
      this( MAX_SIZE );
   }
   
   public CommandQueue( int maxSize )
   {
      commands = new Vector<Command>();
      // A negative size falls back to MAX_SIZE. Zero equals MIN_SIZE and switches off the limit in
      // push.
      this.maxSize = ( maxSize >= 0 ? maxSize : MAX_SIZE );
   }
   
   public synchronized int size()
   {
      return commands.size();
   }

   public synchronized void clear()
   {
      commands.clear();
   }

   public synchronized void push( SyncTask3 command )
   {
      if ( command != null )
      {
         // For example, with maxSize 2, pushing A and then B gives [B, A], and pushing C removes A
         // to give [C, B].
         if ( maxSize != MIN_SIZE && commands.size() == maxSize )
         {
            commands.remove( commands.size() - 1 );
         }
         
         ( (Vector) commands ).add( 0, command );
      }
   }

   public synchronized SyncTask3 peek()
   {
      SyncTask3 result;
      
      result = null;
      
      if ( commands.size() > 0 )
      {
         result = (SyncTask3) commands.get( 0 );
      }      
      
      return result;
   }

   public synchronized SyncTask3 pop()
   {
      SyncTask3 result;
      
      result = null;
      
      if ( commands.size() > 0 )
      {
         result = (SyncTask3) commands.remove( 0 );
      }      
      
      return result;
   }

   public synchronized boolean isEmpty()
   {
      boolean result;
      
      result = false;
      
      if ( commands.size() == 0 )
      {
         result = true;
      }
      
      return result;
   }

   /**
    * The Enumeration comes straight from the backing Vector. Only the call that creates it is
    * synchronized, not the iteration that follows.
    */
   public synchronized Enumeration<SyncTask3> elements()
   {
      return (Enumeration<SyncTask3>) (Enumeration) commands.elements();
   }
}
