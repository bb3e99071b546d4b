package com.evnorex.personal.sync.tasks.commands;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.sync.tasks.ItemSyncTask;
import com.evnorex.personal.view.LocalizedStrings;
import unnamed.StringDecryptor;

/**
 * Sets the arrow style of a link (the reverse style on its other end),
 * like RootJob sets its priority.
 */
public class StatusTask extends ItemSyncTask
{
   private static final String LABEL = LocalizedStrings.getInstance().getStringWithoutMnemonic( StringDecryptor.decryptXorString("") );

   public StatusTask( Node2 link, Integer arrowStyle, DbSession session )
   {
      super( LABEL, link, false, null, null, null, arrowStyle, null, null, null, null, false, session );
   }
}
