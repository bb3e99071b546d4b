package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

import java.util.Date;

/**
 * Removes an entry (notes) of a thought: its tie to the thought and, when no other object uses
 * it, its row. What undo needs to reinsert both under the old id is kept.
 */
public final class RemoveEntryCommand extends UndoableCommand
{
  private static final Integer THOUGHT_OBJECT = new Integer(0);

  private MainFrame mainFrame;
  private Integer brainId;
  private ThoughtId thoughtId;
  private Integer entryId;

  private String guid;
  private String body;
  private Integer version;
  private Date created;
  private Date modified;
  private boolean rowDeleted;

  public RemoveEntryCommand(Integer brainID, ThoughtId thoughtID, Integer entryID, MainFrame mainFrame)
  {
    super("Remove Entry");
    this.mainFrame = mainFrame;
    brainId = brainID;
    thoughtId = thoughtID;
    entryId = entryID;
  }

  public boolean execute() throws Exception
  {
    if (brainId == null || thoughtId == null || entryId == null)
      return false;
    guid = BrainDatabase.querySingleString(SqlQueries.selectEntryGuidForId(), entryId);
    body = BrainDatabase.querySingleString(SqlQueries.selectEntryBody(), entryId);
    int v = BrainDatabase.queryInt(SqlQueries.selectEntryVersion(), entryId);
    version = new Integer(v <= 0 ? 1 : v);
    created = BrainDatabase.queryDate(SqlQueries.selectEntryCreationDateTime(), entryId);
    modified = BrainDatabase.queryDate(SqlQueries.selectEntryModificationDateTime(), entryId);

    if (BrainDatabase.executeUpdateParams(SqlQueries.deleteEntryToObject(),
        new Object[] {THOUGHT_OBJECT, thoughtId, entryId, brainId}) <= 0)
      return false;
    // An entry still used by another object keeps its row.
    rowDeleted = BrainDatabase.queryInt(SqlQueries.countObjectsForEntry(), entryId) <= 0
        && BrainDatabase.executeUpdateWithObject(SqlQueries.deleteEntry(), entryId) > 0;
    log("~" + getTitle() + ": " + entryId + " [" + thoughtId + "]");
    countNotes();
    BrainDatabase.notifyChanged(thoughtId, entryId.intValue(), 2, 2);
    return true;
  }

  public boolean undo() throws Exception
  {
    if (rowDeleted && BrainDatabase.executeUpdateParams(SqlQueries.insertEntryWithVersion(),
        new Object[] {entryId, brainId, guid, body, version, created, modified}) <= 0)
      return false;
    if (BrainDatabase.executeUpdateParams(SqlQueries.insertEntryToObject(),
        new Object[] {THOUGHT_OBJECT, thoughtId, entryId, brainId}) > 0)
    {
      log("~[Undo]" + getTitle() + ": " + entryId + " [" + thoughtId + "]");
      countNotes();
      BrainDatabase.notifyChanged(thoughtId, entryId.intValue(), 2, 2);
      return true;
    }
    return false;
  }

  /** The thought's cached notes count, which marks it as having notes (as AddEntryCommand2 keeps it). */
  private void countNotes()
  {
    PhoenixAPI.getInstance(mainFrame).getBrainSession().getDatabase().updateNotesCount(thoughtId);
  }
}
