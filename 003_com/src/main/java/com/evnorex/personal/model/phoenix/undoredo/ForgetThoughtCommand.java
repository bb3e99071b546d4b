package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

import java.util.Date;

/**
 * Forgets a thought: stamps its forgotten time, so that the views leave it out while it stays in
 * the brain. Undo writes back the time it had before (none for a thought not forgotten).
 */
public final class ForgetThoughtCommand extends UndoableCommand
{
  private MainFrame mainFrame;
  private Integer brainId;
  private ThoughtId thoughtId;
  private Date previous;
  private Date forgotten;

  public ForgetThoughtCommand(Integer brainID, ThoughtId thoughtID, MainFrame mainFrame)
  {
    super("Forget Thought");
    this.mainFrame = mainFrame;
    brainId = brainID;
    thoughtId = thoughtID;
  }

  public boolean execute() throws Exception
  {
    if (thoughtId == null)
      return false;
    if (forgotten == null)
    {
      previous = BrainDatabase.queryDate(SqlQueries.selectThoughtForgottenDateTime(), thoughtId);
      forgotten = new Date();
    }
    return write(forgotten, "~");
  }

  public boolean undo() throws Exception
  {
    return write(previous, "~[Undo]");
  }

  private boolean write(Date date, String prefix)
  {
    if (BrainDatabase.executeUpdateWith2Objects(SqlQueries.updateThoughtForgottenDateTime(), date, thoughtId) > 0)
    {
      log(prefix + getTitle() + ": " + thoughtId + " [" + date + "]");
      BrainDatabase.notifyChanged(thoughtId, 0, 2, 1);
      if (mainFrame != null)
        mainFrame.refreshSiblingView();
      return true;
    }
    return false;
  }
}
