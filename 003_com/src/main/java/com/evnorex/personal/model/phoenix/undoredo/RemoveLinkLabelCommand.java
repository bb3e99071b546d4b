package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Takes a link's own label off (both ways), so that it shows its type's; undoable.
 */
public final class RemoveLinkLabelCommand extends LinkPropertyCommand
{
  public RemoveLinkLabelCommand(Integer linkID, MainFrame mainFrame)
  {
    super("Remove Link Label", linkID, null, mainFrame);
  }

  protected String selectSql()
  {
    return SqlQueries.selectLinkName();
  }

  protected void set(int id, Object value, boolean twoWay)
  {
    thoughtStore.setLinkLabel(id, value.toString(), twoWay);
  }

  protected void remove(int id, boolean twoWay)
  {
    thoughtStore.removeLinkLabel(id, twoWay);
  }
}
