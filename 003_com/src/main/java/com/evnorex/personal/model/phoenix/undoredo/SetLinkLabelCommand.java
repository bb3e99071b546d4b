package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.personal.model.phoenix.queries.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Gives a link (both ways) its own label; undoable.
 */
public class SetLinkLabelCommand extends LinkPropertyCommand
{
  public SetLinkLabelCommand(Integer linkID, String label, MainFrame mainFrame)
  {
    super("Set Link Label", linkID, label == null ? null : TextLimits.truncate(label, TextLimits.NAME_LENGTH), mainFrame);
  }

  /** Taking the value off (a null value), under the given title. */
  protected SetLinkLabelCommand(String title, Integer linkID, MainFrame mainFrame)
  {
    super(title, linkID, null, mainFrame);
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
