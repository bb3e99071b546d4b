package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

import java.util.Date;

/**
 * Removes one attachment of a thought from the brain database: its tie to the thought's entry and
 * its row. Every column is kept so that undo can reinsert both under the old id. The file itself
 * is left where it is.
 */
public final class RemoveAttachmentByIdCommand extends UndoableCommand
{
  private static final String removeAttachmentTitle = "Remove Attachment";

  private MainFrame mainFrame;
  private ThoughtId thoughtId;
  private Integer attachmentId;

  private Integer brainId;
  private String guid;
  private String name;
  private Date created;
  private Date modified;
  private String location;
  private Integer type;
  private String format;
  private Integer entryId;
  private Integer associationType;
  private Integer entryBrainId;
  private boolean undone;

  public RemoveAttachmentByIdCommand(ThoughtId thoughtID, Integer attachmentID, MainFrame mainFrame)
  {
    super(removeAttachmentTitle);
    this.mainFrame = mainFrame;
    thoughtId = thoughtID;
    attachmentId = attachmentID;
    undone = false;
  }

  private static Integer intOrNull(int value)
  {
    return value == -1 ? null : new Integer(value);
  }

  public boolean execute() throws Exception
  {
    if (undone)
      return redo();

    boolean executed = false;
    if (attachmentId != null && attachmentId.intValue() > 0)
    {
      // Everything is read before the delete: once the rows are gone undo has nothing to query.
      brainId  = intOrNull(BrainDatabase.queryInt(SqlQueries.selectAttachmentBrainId(), attachmentId));
      guid     = BrainDatabase.querySingleString(SqlQueries.selectAttachmentGuidById(), attachmentId);
      name     = BrainDatabase.querySingleString(SqlQueries.selectAttachmentName(), attachmentId);
      created  = BrainDatabase.queryDate(SqlQueries.selectAttachmentCreationDateTime(), attachmentId);
      modified = BrainDatabase.queryDate(SqlQueries.selectAttachmentModificationDateTime(), attachmentId);
      location = BrainDatabase.querySingleString(SqlQueries.selectAttachmentLocation(), attachmentId);
      type     = intOrNull(BrainDatabase.queryInt(SqlQueries.selectAttachmentType(), attachmentId));
      format   = BrainDatabase.querySingleString(SqlQueries.selectAttachmentFormat(), attachmentId);
      entryId  = intOrNull(BrainDatabase.queryInt(SqlQueries.selectAttachmentToEntryEntryId(), attachmentId));
      associationType = intOrNull(BrainDatabase.queryInt(SqlQueries.selectAssociationType(), attachmentId));
      entryBrainId = intOrNull(BrainDatabase.queryInt(SqlQueries.selectAttachmentToEntryBrainId(), attachmentId));

      if (remove())
      {
        log("~" + getTitle() + ": " + attachmentId + " [" + name + "] [" + location + "] [" + thoughtId + "]");
        executed = true;
      }
    }
    return executed;
  }

  private boolean remove()
  {
    BrainDatabase.executeUpdateWithObject(SqlQueries.deleteAttachmentToEntry(), attachmentId);
    boolean removed = BrainDatabase.executeUpdateWithObject(SqlQueries.deleteAttachment(), attachmentId) > 0;
    if (removed)
      BrainDatabase.forgetAttachments(thoughtId);
    return removed;
  }

  public boolean undo() throws Exception
  {
    boolean unexecuted = false;
    if (BrainDatabase.executeUpdateParams(SqlQueries.insertAttachmentWithId(),
        new Object[] {attachmentId, brainId, guid, name, created, modified, location, type, format}) > 0)
    {
      if (entryId != null)
      {
        BrainDatabase.executeUpdateParams(SqlQueries.insertAttachmentToEntry(),
            new Object[] {attachmentId, entryId, associationType, entryBrainId});
      }
      BrainDatabase.forgetAttachments(thoughtId);
      log("~[Undo]" + getTitle() + ": " + attachmentId + " [" + name + "] [" + location + "] [" + thoughtId + "]");
      unexecuted = true;
    }
    if (unexecuted)
      undone = true;
    return unexecuted;
  }

  private boolean redo() throws Exception
  {
    boolean reexecuted = false;
    if (remove())
    {
      log("~[Redo]" + getTitle() + ": " + attachmentId + " [" + name + "] [" + location + "] [" + thoughtId + "]");
      reexecuted = true;
    }
    return reexecuted;
  }
}
