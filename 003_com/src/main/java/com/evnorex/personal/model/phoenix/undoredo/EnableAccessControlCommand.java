package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Turns access control on for a thought (access control type 1); undoable.
 */
public final class EnableAccessControlCommand extends ThoughtFieldCommand
{
  public EnableAccessControlCommand(ThoughtId thoughtID, MainFrame mainFrame)
  {
    super("Enable Access Control", thoughtID, new Integer(1), mainFrame);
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
