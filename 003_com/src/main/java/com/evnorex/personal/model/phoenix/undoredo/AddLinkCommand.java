package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Ties a note (entry) to a thought (a row of EntryToObject); undo unties it and keeps the note.
 */
final class AddLinkCommand extends UndoableCommand
{
  private static final Integer THOUGHT_OBJECT = new Integer(0);

  private Integer brainId;
  private Integer noteId;
  private ThoughtId thoughtId;

  AddLinkCommand(Integer brainID, Integer noteID, ThoughtId thoughtID, MainFrame mainFrame)
  {
    super("Add Link");
    brainId = brainID;
    noteId = noteID;
    thoughtId = thoughtID;
  }

  public boolean execute() throws Exception
  {
    if (noteId == null || thoughtId == null)
      return false;
    if (BrainDatabase.executeUpdateParams(SqlQueries.insertEntryToObject(),
        new Object[] {THOUGHT_OBJECT, thoughtId, noteId, brainId}) <= 0)
      return false;
    log("~" + getTitle() + ": " + noteId + " [" + thoughtId + "]");
    return true;
  }

  public boolean undo() throws Exception
  {
    if (BrainDatabase.executeUpdateParams(SqlQueries.deleteEntryToObject(),
        new Object[] {THOUGHT_OBJECT, thoughtId, noteId, brainId}) <= 0)
      return false;
    log("~[Undo]" + getTitle() + ": " + noteId + " [" + thoughtId + "]");
    return true;
  }
}
