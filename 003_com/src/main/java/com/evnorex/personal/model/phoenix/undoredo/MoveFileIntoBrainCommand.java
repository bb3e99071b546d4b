package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.view.MainFrame;

import java.io.File;

/**
 * Moves an attached file into the thought's folder of the brain (it becomes an internal attachment); undoable.
 */
public final class MoveFileIntoBrainCommand extends MoveAttachedFileCommand
{
  public MoveFileIntoBrainCommand(Integer brainID, ThoughtId thoughtID, File source, File target, MainFrame mainFrame)
  {
    super("Move File Into Brain", brainID, thoughtID, source, target, 1, mainFrame);
  }
}
