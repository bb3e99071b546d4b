package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.GuidFactory;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Adds a note (a row of Entries) with the given body, not yet tied to any thought (AddLinkCommand
 * ties it). Undo removes it; redo reinserts it under the same id.
 */
final class AddNoteCommand extends UndoableCommand
{
  private Integer brainId;
  private String body;
  private String guid;
  private Integer noteId;
  private boolean undone;

  AddNoteCommand(Integer brainID, String body, MainFrame mainFrame)
  {
    super("Add Note");
    brainId = brainID;
    this.body = body;
  }

  /** The id of the note made, or null before it was made. */
  public Integer getId()
  {
    return noteId;
  }

  /** The body the note is (re)inserted with. */
  public void setBody(String body)
  {
    this.body = body;
  }

  public boolean execute() throws Exception
  {
    if (undone)
    {
      if (BrainDatabase.executeUpdateParams(SqlQueries.insertEntryWithId(), new Object[] {noteId, brainId, guid, body}) <= 0)
        return false;
      log("~[Redo]" + getTitle() + ": " + noteId);
      undone = false;
      return true;
    }
    if (brainId == null)
      return false;
    guid = new GuidFactory().toString();
    int id = BrainDatabase.insert(SqlQueries.insertEntry(), new Object[] {brainId, guid, body});
    if (id <= 0)
      return false;
    noteId = new Integer(id);
    log("~" + getTitle() + ": " + noteId);
    return true;
  }

  public boolean undo() throws Exception
  {
    if (noteId == null || BrainDatabase.executeUpdateWithObject(SqlQueries.deleteEntry(), noteId) <= 0)
      return false;
    log("~[Undo]" + getTitle() + ": " + noteId);
    undone = true;
    return true;
  }
}
