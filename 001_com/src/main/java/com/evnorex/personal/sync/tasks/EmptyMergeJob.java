/*
 * Builds a RootJob for an account with its own localized label and uid 0, and accept refuses every
 * job offered to it.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.LocalizedStrings;
import unnamed.StringDecryptor;

public final class EmptyMergeJob extends RootJob
{

   private static final String LABEL = LocalizedStrings.getInstance().getStringWithoutMnemonic( StringDecryptor.decryptXorString("") );

   public EmptyMergeJob( Node2 account, DbSession session )
   {
      // Goes through RootJob's protected constructor so this class can supply its own label.
      super( LABEL, account, new Integer( 0 ), session );
   }

   public boolean accept( SyncTask3 job )
   {
      return false;
   }
}
