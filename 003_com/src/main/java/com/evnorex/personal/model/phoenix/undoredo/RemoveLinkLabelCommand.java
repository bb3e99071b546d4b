package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.personal.view.MainFrame;

/**
 * Takes a link's own label off (both ways), so that it shows its type's; undoable.
 */
public final class RemoveLinkLabelCommand extends SetLinkLabelCommand
{
  public RemoveLinkLabelCommand(Integer linkID, MainFrame mainFrame)
  {
    super("Remove Link Label", linkID, mainFrame);
  }
}
