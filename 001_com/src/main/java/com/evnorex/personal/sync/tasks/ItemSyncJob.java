/*
 * Syncs one account's item as a single undoable step: it runs a folder-title sub-task and an index
 * sub-task, then writes the item's field values. The constructor takes a snapshot of the account's
 * current field values as templateFields. execute clones each field and fills in the new value
 * that matches the field's rank, then saves only the clones whose values differ. rollback undoes
 * both sub-tasks and saves the snapshot back. Each run is bracketed by beginSync and endSync on
 * the event cache. rollback needs a prior execute, because the sub-tasks and the type codes are
 * created there.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.reminder.EventCache;
import com.evnorex.personal.model2.RecordSet;
import com.evnorex.personal.model2.RecordStore;
import com.evnorex.personal.model2.TypedValue;
import com.evnorex.personal.view.LocalizedStrings;
import unnamed.StringDecryptor;

import java.util.Date;

public final class ItemSyncJob extends SyncTask3
{
   
   private String subject;
   
   private String title;
   
   private String note;
   
   private String path;
   
   private String folderName;
   
   /**
    * Supplies the record ids that execute compares with each field's rank to pick which value it
    * receives.
    */
   private RecordSet fieldFactory;
   
   private Integer count;
   
   private Integer flags;
   
   private Integer priority;
   
   private Integer revision;
   
   private Node2 account;
   
   private Date lastModified;
   
   private Date startDate;
   
   private Date endDate;
   
   private Date dueDate;
   
   private Date createdDate;
   
   private Integer version;
   
   /**
    * Set by rollback and cleared at the end of execute, so only the execute that directly follows
    * a rollback reuses the existing sub-tasks.
    */
   private boolean done;
   
   /**
    * Index sub-task created by the first execute, and replayed or rolled back with activeJob.
    */
   private SyncTask3 syncJob;
   
   /**
    * Folder-title sub-task created by the first execute. execute runs it before syncJob, and
    * rollback undoes it first.
    */
   private SyncTask3 activeJob;

   /**
    * Created from the DbSession at construction, and used only to bracket each execute and
    * rollback with beginSync and endSync.
    */
   private com.evnorex.personal.reminder.EventCache session;

   private static final String LABEL = LocalizedStrings.getInstance().getStringWithoutMnemonic( StringDecryptor.decryptXorString("") );
   
   /**
    * Account field values as they were at construction. rollback saves these back, and execute
    * nulls the entries whose rank matches no known record.
    */
   private TypedValue[] templateFields;
   
   /**
    * Rebuilt on each execute as copies of templateFields carrying the new values.
    */
   private TypedValue[] clonedFields;
   
   private RecordStore dataStore;
   
   /**
    * Type code for each field, passed to saveValue. Entries left unset by a null template stay 0,
    * and entries for unmatched ranks are set to -1.
    */
   private int[] fieldTypes;
   
   public ItemSyncJob( Node2 account, String folderName, String subject, String path, Date startDate, Date endDate, Date lastModified, Date dueDate, Integer count, Integer version, String note, Integer revision, Integer priority, Integer flags, String title, Date createdDate, DbSession session )
   {
      super( LABEL, session );
      this.folderName = folderName;
      this.subject = subject;
      this.title = title;
      this.path = path;
      this.startDate = startDate;
      this.endDate = endDate;
      this.createdDate = createdDate;
      this.lastModified = lastModified;
      this.dueDate = dueDate;
      this.count = count;
      this.version = version;
      this.priority = priority;
      this.note = note;
      this.revision = revision;
      this.flags = flags;
      this.session = EventCache.create( session );
      this.dataStore = new RecordStore( session );
      this.fieldFactory = new RecordSet( dataStore );
      this.account = account;
      this.done = false;
      // Reading the snapshot in the constructor makes rollback restore the values as they were
      // before this job first ran.
      this.templateFields = dataStore.getValues( account );
   }

   public boolean execute() throws Exception
   {
      int i;
      boolean result;
      
      result = false;
      session.beginSync( account );
      
      if ( done )
      {
         // After a rollback, the same sub-tasks run again, so they act on what they recorded the
         // first time.
         activeJob.execute();   
         syncJob.execute();
      }
      else
      {
         Thought focus;
         
         // The account's node gets folderName as its title, and that node and title feed the
         // RemoteSyncTask.
         focus = store.getNode( account, true, false );
         focus.setTitle( folderName );
         activeJob = new RemoteSyncTask( focus.getNode(), focus.getTitle(), runner );
         activeJob.execute();
         syncJob = new IndexTask( account, path, false, false, runner );
         syncJob.execute();
      }
      
      clonedFields = new TypedValue[ templateFields.length ];
      fieldTypes = new int[ templateFields.length ];
      
      // field type codes: 1 for numbers, 2 for dates, 3 for text
      for ( i = 0; i < templateFields.length; i++ )
      {
         if ( templateFields[i] != null )
         {
            clonedFields[i] = (TypedValue) templateFields[i].clone();
            // Each field is matched by rank against one record id in a fixed order; the first
            // match decides its new value and its type code.
            if ( clonedFields[i].getRank() == fieldFactory.getHeaderRecord().getRecordId() )
            {
               clonedFields[i].setValue( subject );
               fieldTypes[i] = 3;
            }
            else  if ( clonedFields[i].getRank() == fieldFactory.getFooterRecord().getRecordId() )
            {
               clonedFields[i].setValue( startDate );
               fieldTypes[i] = 2;
            }
            else if ( clonedFields[i].getRank() == fieldFactory.getSummaryRecord().getRecordId() )
            {
               clonedFields[i].setValue( endDate );
               fieldTypes[i] = 2;
            }
            else if ( clonedFields[i].getRank() == fieldFactory.getDetailRecord().getRecordId() )
            {
               clonedFields[i].setValue( createdDate );
               fieldTypes[i] = 2;
            }
            else if ( clonedFields[i].getRank() == fieldFactory.getTotalRecord().getRecordId() )
            {
               clonedFields[i].setValue( lastModified );
               fieldTypes[i] = 2;
            }
            else if ( clonedFields[i].getRank() == fieldFactory.getNoteRecord().getRecordId() )
            {
               clonedFields[i].setValue( dueDate );
               fieldTypes[i] = 2;
            }
            else if ( clonedFields[i].getRank() == fieldFactory.getAuthorRecord().getRecordId() )
            {
               clonedFields[i].setValue( count );
               fieldTypes[i] = 1;
            }
            else if ( clonedFields[i].getRank() == fieldFactory.getTitleRecord().getRecordId() )
            {
               clonedFields[i].setValue( version );
               fieldTypes[i] = 1;
            }
            else if ( clonedFields[i].getRank() == fieldFactory.getDateRecord().getRecordId() )
            {
               clonedFields[i].setValue( flags );
               fieldTypes[i] = 1;
            }
            else if ( clonedFields[i].getRank() == fieldFactory.getAmountRecord().getRecordId() )
            {
               clonedFields[i].setValue( title );
               fieldTypes[i] = 3;
            }
            else if ( clonedFields[i].getRank() == fieldFactory.getBalanceRecord().getRecordId() )
            {
               clonedFields[i].setValue( priority );
               fieldTypes[i] = 1;
            }
            else if ( clonedFields[i].getRank() == fieldFactory.getAccountRecord().getRecordId() )
            {
               clonedFields[i].setValue( note );
               fieldTypes[i] = 3;
            }
            else if ( clonedFields[i].getRank() == fieldFactory.getTaxRecord().getRecordId() )
            {
               clonedFields[i].setValue( revision );
               fieldTypes[i] = 1;
            }
            else
            {
               // Dropping unmatched fields from both arrays keeps them out of the save loop and
               // out of rollback.
               templateFields[i] = null;
               clonedFields[i] = null;
               fieldTypes[i] = -1;
            }
         }
      }
      
      for ( i = 0; i < clonedFields.length; i++ )
      {
         // A clone is saved only when its value differs from the snapshot. It is skipped anyway
         // when both values print as the same marker string.
         if ( clonedFields[i] != null
              && !clonedFields[i].getValue().equals( templateFields[i].getValue() )
              && !( clonedFields[i].getValue().toString().equals( StringDecryptor.decryptXorString("") )
                   && templateFields[i].getValue().toString().equals( StringDecryptor.decryptXorString("") ) ) )
         {
            // The end date is set to the current time just before the save, and only on fields
            // that changed.
            clonedFields[i].setEnd( new Date() );
            dataStore.saveValue( clonedFields[i], fieldTypes[i] );
         }
      }
      
      
      session.endSync( account );
      // Records the change for the account in the runner's change log after the sync bracket
      // closes.
      runner.getChangeLog().record( account, -1, 2, 7 );
      result = true;
      // Clearing done means a second execute without a rollback builds fresh sub-tasks.
      done = false;
      return result;
   }

   public boolean rollback() throws Exception
   {
      int i;
      
      session.beginSync( account );
      activeJob.rollback();
      syncJob.rollback();
      
      // Only the snapshot entries that execute kept are restored, each saved with the type code
      // execute worked out for it.
      for ( i = 0; i < templateFields.length; i++ )
      {
         if ( templateFields[i] != null )
         {
            dataStore.saveValue( templateFields[i], fieldTypes[i] );
         }
      }
      session.endSync( account );
      // The returned value is always true, and the flag makes the next execute replay the existing
      // sub-tasks.
      done = true;
      return done;
    }
}
