package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Sets the keywords of a thought; undoable.
 */
public final class SetThoughtKeywordsCommand extends ThoughtFieldCommand
{
  public SetThoughtKeywordsCommand(ThoughtId thoughtID, String keywords, MainFrame mainFrame)
  {
    super("Set Thought Keywords", thoughtID, TextLimits.truncate(keywords, TextLimits.NAME_LENGTH), mainFrame);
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
