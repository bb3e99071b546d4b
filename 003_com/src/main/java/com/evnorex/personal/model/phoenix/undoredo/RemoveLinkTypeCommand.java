package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.personal.view.MainFrame;

/**
 * Takes the link type off a link (both ways), so that it shows its own label, color and
 * thickness; undoable.
 */
public final class RemoveLinkTypeCommand extends SetLinkTypeCommand
{
  public RemoveLinkTypeCommand(Integer linkID, MainFrame mainFrame)
  {
    super("Remove Link Type", linkID, mainFrame);
  }
}
