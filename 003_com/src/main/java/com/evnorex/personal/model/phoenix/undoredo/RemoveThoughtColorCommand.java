package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Takes the color off a thought; undoable.
 */
public final class RemoveThoughtColorCommand extends ThoughtFieldCommand
{
  public RemoveThoughtColorCommand(ThoughtId thoughtID, MainFrame mainFrame)
  {
    super("Remove Thought Color", thoughtID, null, mainFrame);
  }

  protected String selectSql()
  {
    return SqlQueries.selectThoughtColor();
  }

  protected String updateNowSql()
  {
    return SqlQueries.updateThoughtColorNow();
  }

  protected String updateWithDatesSql()
  {
    return SqlQueries.updateThoughtColorWithDates();
  }

  /** The color the thought shows (and, for a type, its thoughts) follows. */
  protected void changed()
  {
    super.changed();
    PhoenixAPI.getInstance(mainFrame).getBrainSession().getDatabase().updateThoughtColor(thoughtId);
  }
}
