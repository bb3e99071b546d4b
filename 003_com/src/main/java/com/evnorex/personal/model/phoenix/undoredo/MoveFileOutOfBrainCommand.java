package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.view.MainFrame;

import java.io.File;

/**
 * Moves an attached file out of the brain's folder (it becomes an external attachment); undoable.
 */
public final class MoveFileOutOfBrainCommand extends MoveAttachedFileCommand
{
  public MoveFileOutOfBrainCommand(Integer brainID, ThoughtId thoughtID, File source, File target, MainFrame mainFrame)
  {
    super("Move File Out of Brain", brainID, thoughtID, source, target, 2, mainFrame);
  }
}
