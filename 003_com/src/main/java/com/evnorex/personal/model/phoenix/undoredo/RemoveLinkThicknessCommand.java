package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Takes a link's own thickness off (both ways), so that it shows its type's; undoable.
 */
public final class RemoveLinkThicknessCommand extends LinkPropertyCommand
{
  public RemoveLinkThicknessCommand(Integer linkID, MainFrame mainFrame)
  {
    super("Remove Link Thickness", linkID, null, mainFrame);
  }

  protected String selectSql()
  {
    return SqlQueries.selectLinkThickness();
  }

  protected void set(int id, Object value, boolean twoWay)
  {
    thoughtStore.setLinkThickness(id, ((Number) value).intValue(), twoWay);
  }

  protected void remove(int id, boolean twoWay)
  {
    thoughtStore.removeLinkThickness(id, twoWay);
  }
}
