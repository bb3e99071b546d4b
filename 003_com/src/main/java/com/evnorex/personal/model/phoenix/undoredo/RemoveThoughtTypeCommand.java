package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.view.MainFrame;

/**
 * Removes a thought type: RemoveThoughtCommand for a thought of type 1, which ends with
 * DeleteThoughtTypeCommand. Undoable.
 */
public final class RemoveThoughtTypeCommand extends RemoveThoughtCommand
{
  public RemoveThoughtTypeCommand(ThoughtId thoughtTypeID, MainFrame mainFrame)
  {
    super(thoughtTypeID, new Integer(1), mainFrame);
  }
}
