package com.evnorex.personal.sync.tasks.commands;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DbSession;
import com.evnorex.personal.sync.tasks.SyncTask3;
import com.evnorex.personal.view.LocalizedStrings;
import unnamed.StringDecryptor;

/**
 * Sets the state of a thought (0: the ordinary state), as TaskChain marks it,
 * and drops what the caches hold for it.
 */
public class LinkTask extends SyncTask3
{
   private static final String LABEL = LocalizedStrings.getInstance().getStringWithoutMnemonic( StringDecryptor.decryptXorString("") );

   private final Node2 node;
   private final int state;

   public LinkTask( Node2 node, int state, DbSession session )
   {
      super( LABEL, session );
      this.node = node;
      this.state = state;
   }

   /** Sets the state; false when there is no thought. */
   @Override
   public boolean execute()
   {
      if ( node == null )
         return false;
      nodeCache.markState( node, state );
      nodeCache.invalidate( node );
      return true;
   }
}
