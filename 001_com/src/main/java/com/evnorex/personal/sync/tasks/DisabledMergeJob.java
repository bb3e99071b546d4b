/*
 * Builds a NamedTask for a node with a localized label and a fixed string, and accept refuses
 * every job offered to it.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.LocalizedStrings;
import unnamed.StringDecryptor;

public final class DisabledMergeJob extends NamedTask
{
   
   private static final String LABEL = LocalizedStrings.getInstance().getStringWithoutMnemonic( StringDecryptor.decryptXorString("") );

   public DisabledMergeJob( Node2 node, DbSession session )
   {
      super( LABEL, node, StringDecryptor.decryptXorString(""), session );
   }

   /**
    * Always false, so no other SyncTask3 is ever taken into this one.
    */
   public boolean accept( SyncTask3 job )
   {
      return false;
   }

}
