package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Takes the link type off a link (both ways), so that it shows its own label, color and
 * thickness; undoable.
 */
public final class RemoveLinkTypeCommand extends LinkPropertyCommand
{
  public RemoveLinkTypeCommand(Integer linkID, MainFrame mainFrame)
  {
    super("Remove Link Type", linkID, null, mainFrame);
  }

  protected String selectSql()
  {
    return SqlQueries.selectLinkType();
  }

  protected void set(int id, Object value, boolean twoWay)
  {
    // A type id of 0 or less is no type.
    if (((Number) value).intValue() > 0)
      thoughtStore.setLinkType(id, ((Number) value).intValue(), twoWay);
    else
      thoughtStore.removeLinkType(id, twoWay);
  }

  protected void remove(int id, boolean twoWay)
  {
    thoughtStore.removeLinkType(id, twoWay);
  }
}
