package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Takes the label off a thought; undoable.
 */
public final class RemoveThoughtLabelCommand extends ThoughtFieldCommand
{
  public RemoveThoughtLabelCommand(ThoughtId thoughtID, MainFrame mainFrame)
  {
    super("Remove Thought Label", thoughtID, null, mainFrame);
  }

  protected String selectSql()
  {
    return SqlQueries.selectThoughtLabel();
  }

  protected String updateNowSql()
  {
    return SqlQueries.updateThoughtLabelNow();
  }

  protected String updateWithDatesSql()
  {
    return SqlQueries.updateThoughtLabelWithDates();
  }

  /** The label the thought shows (and, for a type, its thoughts) follows. */
  protected void changed()
  {
    super.changed();
    PhoenixAPI.getInstance(mainFrame).getBrainSession().getDatabase().updateThoughtLabel(thoughtId);
  }
}
