package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Sets the color of a thought; undoable.
 */
public final class SetThoughtColorCommand extends ThoughtFieldCommand
{
  public SetThoughtColorCommand(ThoughtId thoughtID, Integer color, MainFrame mainFrame)
  {
    super("Set Thought Color", thoughtID, color, mainFrame);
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
