package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Gives a link (both ways) a link type, whose label, color and thickness it then shows; undoable.
 */
public class SetLinkTypeCommand extends LinkPropertyCommand
{
  public SetLinkTypeCommand(Integer linkID, Integer linkTypeID, MainFrame mainFrame)
  {
    super("Set Link Type", linkID, linkTypeID, mainFrame);
  }

  /** Taking the value off (a null value), under the given title. */
  protected SetLinkTypeCommand(String title, Integer linkID, MainFrame mainFrame)
  {
    super(title, linkID, null, mainFrame);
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
