package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Takes the icon path off a thought; undoable. The context (a window, session or database) is not needed: the command works on the brain open now.
 */
public final class RemoveThoughtIconCommand extends ThoughtFieldCommand
{
  public RemoveThoughtIconCommand(ThoughtId thoughtID, Object context)
  {
    super("Remove Thought Icon", thoughtID, null,
        context instanceof MainFrame ? (MainFrame) context : null);
  }

  protected String selectSql()
  {
    return SqlQueries.selectThoughtIconPath();
  }

  protected String updateNowSql()
  {
    return SqlQueries.updateThoughtIconPathNow();
  }

  protected String updateWithDatesSql()
  {
    return SqlQueries.updateThoughtIconPathWithDates();
  }
}
