package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.view.MainFrame;

/**
 * Deletes the row of a thought type (see DeleteThoughtCommand); undoable.
 */
public final class DeleteThoughtTypeCommand extends DeleteThoughtCommand
{
  public DeleteThoughtTypeCommand(ThoughtId thoughtID, MainFrame mainFrame)
  {
    super("Delete Thought Type", thoughtID, mainFrame);
  }
}
