package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Takes the keywords off a thought; undoable.
 */
public final class RemoveThoughtKeywordsCommand extends ThoughtFieldCommand
{
  public RemoveThoughtKeywordsCommand(ThoughtId thoughtID, MainFrame mainFrame)
  {
    super("Remove Thought Keywords", thoughtID, null, mainFrame);
  }

  protected String selectSql()
  {
    return SqlQueries.selectThoughtKeywords();
  }

  protected String updateNowSql()
  {
    return SqlQueries.updateThoughtKeywordsNow();
  }

  protected String updateWithDatesSql()
  {
    return SqlQueries.updateThoughtKeywordsWithDates();
  }
}
