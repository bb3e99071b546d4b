package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Turns access control off for a thought (access control type 0); undoable.
 */
public final class ResetThoughtACTypeCommand extends ThoughtFieldCommand
{
  public ResetThoughtACTypeCommand(ThoughtId thoughtID, MainFrame mainFrame)
  {
    super("Reset Thought Access Control", thoughtID, new Integer(0), mainFrame);
  }

  protected String selectSql()
  {
    return SqlQueries.selectThoughtACTypeValue();
  }

  protected String updateNowSql()
  {
    return SqlQueries.updateThoughtACTypeNow();
  }

  protected String updateWithDatesSql()
  {
    return SqlQueries.updateThoughtACTypeWithDates();
  }
}
