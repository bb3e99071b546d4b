package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Renames a thought to the name the thought object now carries; undoable.
 */
public final class SetThoughtNameCommand extends ThoughtFieldCommand
{
  public SetThoughtNameCommand(Thought thought, MainFrame mainFrame)
  {
    super("Set Thought Name", thought.getId(), TextLimits.truncate(thought.getName(), TextLimits.NAME_LENGTH), mainFrame);
  }

  protected String selectSql()
  {
    return SqlQueries.selectThoughtName();
  }

  protected String updateNowSql()
  {
    return SqlQueries.updateThoughtNameNow();
  }

  protected String updateWithDatesSql()
  {
    return SqlQueries.updateThoughtNameWithDates();
  }
}
