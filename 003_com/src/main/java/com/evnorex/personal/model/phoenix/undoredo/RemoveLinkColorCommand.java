package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Takes a link's own color off (both ways), so that it shows its type's; undoable.
 */
public final class RemoveLinkColorCommand extends LinkPropertyCommand
{
  public RemoveLinkColorCommand(Integer linkID, MainFrame mainFrame)
  {
    super("Remove Link Color", linkID, null, mainFrame);
  }

  protected String selectSql()
  {
    return SqlQueries.selectLinkColor();
  }

  protected void set(int id, Object value, boolean twoWay)
  {
    thoughtStore.setLinkColor(id, ((Number) value).intValue(), twoWay);
  }

  protected void remove(int id, boolean twoWay)
  {
    thoughtStore.removeLinkColor(id, twoWay);
  }
}
