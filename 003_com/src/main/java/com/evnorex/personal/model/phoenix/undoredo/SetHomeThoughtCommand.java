package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Makes a thought the home thought of its brain (the homeId of the brain's row); undo puts the
 * former home back.
 */
public final class SetHomeThoughtCommand extends UndoableCommand
{
  private MainFrame mainFrame;
  private Integer brainId;
  private ThoughtId thoughtId;
  private Integer previousHome;

  public SetHomeThoughtCommand(Integer brainID, ThoughtId thoughtID, MainFrame mainFrame)
  {
    super("Set Home Thought");
    this.mainFrame = mainFrame;
    brainId = brainID;
    thoughtId = thoughtID;
  }

  public boolean execute() throws Exception
  {
    if (brainId == null || thoughtId == null)
      return false;
    int home = BrainDatabase.queryInt(SqlQueries.selectBrainHomeId(), brainId);
    previousHome = home <= 0 ? null : new Integer(home);
    if (BrainDatabase.executeUpdateParams(SqlQueries.updateBrainHomeId(), new Object[] {thoughtId, brainId}) > 0)
    {
      log("~" + getTitle() + ": " + thoughtId + " [" + brainId + "]");
      BrainDatabase.notifyChanged(thoughtId, 0, 2, 1);
      return true;
    }
    return false;
  }

  public boolean undo() throws Exception
  {
    if (BrainDatabase.executeUpdateParams(SqlQueries.updateBrainHomeId(), new Object[] {previousHome, brainId}) > 0)
    {
      log("~[Undo]" + getTitle() + ": " + previousHome + " [" + brainId + "]");
      BrainDatabase.notifyChanged(thoughtId, 0, 2, 1);
      return true;
    }
    return false;
  }
}
