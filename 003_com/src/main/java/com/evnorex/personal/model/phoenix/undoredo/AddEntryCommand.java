package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.GuidFactory;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Adds an entry (notes) with the given text to a thought: a row of Entries tied to the thought in
 * EntryToObject. Undo removes both; redo reinserts them under the same id.
 */
public final class AddEntryCommand extends UndoableCommand
{
  private static final Integer THOUGHT_OBJECT = new Integer(0);

  private MainFrame mainFrame;
  private Integer brainId;
  private ThoughtId thoughtId;
  private String text;
  private String guid;
  private Integer entryId;
  private boolean undone;
  private boolean existing;
  /** Stamps the thought's modification time, as AddEntryCommand2 does. */
  private AddThoughtCommand thoughtCommand;

  public AddEntryCommand(Integer brainID, ThoughtId thoughtID, String text, MainFrame mainFrame)
  {
    super("Add Entry");
    this.mainFrame = mainFrame;
    brainId = brainID;
    thoughtId = thoughtID;
    this.text = text;
  }

  /**
   * Ties the thought's existing entry of the given id to it again; undo unties it and keeps the entry.
   */
  public AddEntryCommand(Integer brainID, ThoughtId thoughtID, Integer entryID, MainFrame mainFrame)
  {
    this(brainID, thoughtID, (String) null, mainFrame);
    entryId = entryID;
    existing = true;
  }

  /** The id of the entry made, or null before it was made. */
  public Integer getNoteId()
  {
    return entryId;
  }

  public boolean execute() throws Exception
  {
    if (existing)
      return entryId.intValue() > 0 && thoughtId != null && tie();
    if (undone)
    {
      if (BrainDatabase.executeUpdateParams(SqlQueries.insertEntryWithId(), new Object[] {entryId, brainId, guid, text}) > 0
          && tie())
      {
        log("~[Redo]" + getTitle() + ": " + entryId + " [" + thoughtId + "]");
        thoughtCommand.execute();
        undone = false;
        return true;
      }
      return false;
    }
    if (brainId == null || thoughtId == null)
      return false;
    guid = new GuidFactory().toString();
    int id = BrainDatabase.insert(SqlQueries.insertEntry(), new Object[] {brainId, guid, text});
    if (id <= 0)
      return false;
    entryId = new Integer(id);
    if (!tie())
      return false;
    thoughtCommand = new AddThoughtCommand(thoughtId, mainFrame);
    thoughtCommand.execute();
    log("~" + getTitle() + ": " + entryId + " [" + thoughtId + "]");
    return true;
  }

  private boolean tie()
  {
    boolean tied = BrainDatabase.executeUpdateParams(SqlQueries.insertEntryToObject(),
        new Object[] {THOUGHT_OBJECT, thoughtId, entryId, brainId}) > 0;
    if (tied)
    {
      countNotes();
      BrainDatabase.notifyChanged(thoughtId, entryId.intValue(), 2, 2);
    }
    return tied;
  }

  public boolean undo() throws Exception
  {
    int untied = BrainDatabase.executeUpdateParams(SqlQueries.deleteEntryToObject(),
        new Object[] {THOUGHT_OBJECT, thoughtId, entryId, brainId});
    if (existing)
      return untied > 0;
    if (BrainDatabase.executeUpdateWithObject(SqlQueries.deleteEntry(), entryId) > 0)
    {
      log("~[Undo]" + getTitle() + ": " + entryId + " [" + thoughtId + "]");
      countNotes();
      BrainDatabase.notifyChanged(thoughtId, entryId.intValue(), 2, 2);
      thoughtCommand.undo();
      undone = true;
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
