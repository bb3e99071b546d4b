package com.evnorex.personal.sync.tasks.commands;

import com.evnorex.common.text.DbSession;
import com.evnorex.personal.sync.tasks.SetCountTask;
import com.evnorex.personal.view.LocalizedStrings;
import unnamed.StringDecryptor;

/**
 * Sets the stored count of a node to the id of its paired link (see
 * ZeroCountTask, which sets it to 0).
 */
public class PairCountTask extends SetCountTask
{
   private static final String LABEL = LocalizedStrings.getInstance().getStringWithoutMnemonic( StringDecryptor.decryptXorString("") );

   public PairCountTask( Integer nodeKey, Integer linkId, DbSession session )
   {
      super( LABEL, nodeKey, linkId, session );
   }

   /** Carries the task out; true when it succeeded. */
   public boolean perform() throws Exception
   {
      return execute();
   }
}
