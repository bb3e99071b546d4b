package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Puts a tag on a thought: a row of the tag's set for the thought, unless it is there already.
 * Undo removes the row; redo reinserts it under the same id.
 */
public final class SetThoughtTagCommand extends UndoableCommand
{
  private MainFrame mainFrame;
  private Integer tagId;
  private ThoughtId thoughtId;
  private Integer rowId;
  private boolean undone;

  public SetThoughtTagCommand(Integer tagID, ThoughtId thoughtID, MainFrame mainFrame)
  {
    super("Set Thought Tag");
    this.mainFrame = mainFrame;
    tagId = tagID;
    thoughtId = thoughtID;
  }

  public boolean execute() throws Exception
  {
    if (undone)
    {
      if (BrainDatabase.executeUpdateParams(SqlQueries.insertSetToThoughtWithId(), new Object[] {rowId, tagId, thoughtId}) > 0)
      {
        changed("~[Redo]");
        undone = false;
        return true;
      }
      return false;
    }
    if (tagId == null || thoughtId == null)
      return false;
    if (BrainDatabase.queryInt(SqlQueries.countSetMembership(), tagId, thoughtId) > 0)
      return false;
    int id = BrainDatabase.insert(SqlQueries.insertSetToThoughtPrepared(), new Object[] {tagId, thoughtId});
    if (id <= 0)
      return false;
    rowId = new Integer(id);
    changed("~");
    return true;
  }

  private void changed(String prefix)
  {
    log(prefix + getTitle() + ": " + tagId + " [" + thoughtId + "]");
    BrainDatabase.notifyChanged(thoughtId, 0, 2, 1);
  }

  public boolean undo() throws Exception
  {
    if (rowId != null && BrainDatabase.executeUpdateWithObject(SqlQueries.deleteSetToThoughtById(), rowId) > 0)
    {
      changed("~[Undo]");
      undone = true;
      return true;
    }
    return false;
  }
}
