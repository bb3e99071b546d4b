package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Takes a tag off a thought: removes the thought's row of the tag's set, keeping its id so that
 * undo can reinsert it as it was.
 */
public final class RemoveThoughtTagCommand extends UndoableCommand
{
  private static final String removeThoughtTagTitle = "Remove Thought Tag";

  private MainFrame mainFrame;
  private Integer tagId;
  private ThoughtId thoughtId;
  private Integer rowId;
  private boolean undone;

  public RemoveThoughtTagCommand(Integer tagID, ThoughtId thoughtID, MainFrame mainFrame)
  {
    super(removeThoughtTagTitle);
    this.mainFrame = mainFrame;
    tagId = tagID;
    thoughtId = thoughtID;
    rowId = null;
    undone = false;
  }

  public boolean execute() throws Exception
  {
    if (undone)
      return redo();

    boolean executed = false;
    if (tagId != null && thoughtId != null)
    {
      int id = BrainDatabase.queryInt(SqlQueries.selectSetToThoughtId(), tagId, thoughtId);
      if (id > 0)
      {
        rowId = new Integer(id);
        executed = redo();
        if (executed)
          log("~" + getTitle() + ": " + tagId + " [" + thoughtId + "]");
      }
    }
    return executed;
  }

  public boolean undo() throws Exception
  {
    boolean unexecuted = false;
    if (BrainDatabase.executeUpdateParams(SqlQueries.insertSetToThoughtWithId(),
        new Object[] {rowId, tagId, thoughtId}) > 0)
    {
      log("~[Undo]" + getTitle() + ": " + tagId + " [" + thoughtId + "]");
      unexecuted = true;
    }
    if (unexecuted)
      undone = true;
    return unexecuted;
  }

  private boolean redo() throws Exception
  {
    return BrainDatabase.executeUpdateWithObject(SqlQueries.deleteSetToThoughtById(), rowId) > 0;
  }
}
