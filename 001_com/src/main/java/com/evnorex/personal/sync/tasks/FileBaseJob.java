package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;

import java.io.File;

/**
 * Copies a file of an account. With useTemp a copy onto an existing file of
 * the same name goes to a new, prefixed file; without it the existing file
 * is overwritten (and put back by undo).
 */
public class FileBaseJob extends FileTransferTask
{
   protected Node2 account;

   protected FileBaseJob( String name, Node2 account, File sourceFile, File destinationFile, DbSession session )
   {
      this( name, account, sourceFile, destinationFile, true, session );
   }

   protected FileBaseJob( String name, Node2 account, File sourceFile, File destinationFile, boolean useTemp, DbSession session )
   {
      super( name, sourceFile, destinationFile, !useTemp, session );
      this.account = account;
   }

   public Node2 getAccount()
   {
      return account;
   }
}
