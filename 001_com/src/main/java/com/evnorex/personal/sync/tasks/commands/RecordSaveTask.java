package com.evnorex.personal.sync.tasks.commands;

import com.evnorex.common.text.DbSession;
import com.evnorex.personal.backup.RecordInfo;
import com.evnorex.personal.sync.tasks.SyncTask3;
import com.evnorex.personal.view.LocalizedStrings;
import unnamed.StringDecryptor;

/**
 * Stores a new link record (a link type) from its details, as the store adds
 * a record (ThoughtActions.computeScore), and keeps the id it got.
 */
public class RecordSaveTask extends SyncTask3
{
   private static final String LABEL = LocalizedStrings.getInstance().getStringWithoutMnemonic( StringDecryptor.decryptXorString("") );

   private final RecordInfo info;
   private int id;

   public RecordSaveTask( RecordInfo info, DbSession session )
   {
      super( LABEL, session );
      this.info = info;
   }

   /** Stores the record; true when it got an id. */
   @Override
   public boolean execute()
   {
      id = info == null ? 0 : nodeCache.computeScore( info );
      return id > 0;
   }

   /** The id of the stored record; 0 before execute or when it failed. */
   public int getId()
   {
      return id;
   }
}
