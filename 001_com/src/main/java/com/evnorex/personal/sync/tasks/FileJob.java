/*
 * Gives FileBaseJob a fixed localized label, passing the account, the source and destination
 * files, the session and, in one constructor, a useTemp flag.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.LocalizedStrings;
import unnamed.StringDecryptor;

import java.io.File;

public final class FileJob extends FileBaseJob
{

   private static final String LABEL = LocalizedStrings.getInstance().getStringWithoutMnemonic( StringDecryptor.decryptXorString("") );

   public FileJob( Node2 account, File sourceFile, File destinationFile, DbSession session )
   {
      super( LABEL, account, sourceFile, destinationFile, session );
   }

   /**
    * Passes useTemp through; the other constructor leaves that choice to FileBaseJob's default.
    */
   public FileJob( Node2 account, File sourceFile, File destinationFile, boolean useTemp, DbSession session )
   {
      super( LABEL, account, sourceFile, destinationFile, useTemp, session );
   }
}
