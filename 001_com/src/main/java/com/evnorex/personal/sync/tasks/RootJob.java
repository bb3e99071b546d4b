/*
 * Creates ItemSyncTask jobs for an account and uid, passing false, null and false for every other
 * setting. The public constructor uses this class's localized label, and the protected one lets a
 * subclass supply its own label.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.LocalizedStrings;
import unnamed.StringDecryptor;

public class RootJob extends ItemSyncTask
{

   private static final String LABEL = LocalizedStrings.getInstance().getStringWithoutMnemonic( StringDecryptor.decryptXorString("") );

   public RootJob( Node2 account, Integer uid, DbSession session )
   {
      super( LABEL, account, false, null, null, null, null, null, uid, null, null, false, session );
   }

   /**
    * EmptyMergeJob uses this constructor to pass its own label along with a uid of 0.
    */
   protected RootJob( String locale, Node2 account, Integer uid, DbSession session )
   {
      super( locale, account, false, null, null, null, null, null, uid, null, null, false, session );
   }

}
