package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.view.MainFrame;

import java.io.File;

/**
 * Renames the file of a thought's attachment and points the attachment at the new name; undo renames
 * it back. The subclasses say whether the file lies in the brain folder or outside it.
 */
public abstract class RenameAttachmentCommand extends BrainCommand
{
  private final ThoughtId thoughtId;
  private final File source;
  private final File target;

  protected RenameAttachmentCommand(String title, ThoughtId thoughtID, File source, File target, MainFrame mainFrame)
  {
    super(title, mainFrame);
    this.thoughtId = thoughtID;
    this.source = source;
    this.target = target;
  }

  public boolean execute() throws Exception
  {
    if (thoughtId == null || source == null || target == null || thoughtStore == null)
      return false;
    if (!rename(thoughtId, source, target))
      return false;
    log("~" + getTitle() + ": " + source + " [" + target + "] [" + thoughtId + "]");
    return true;
  }

  public boolean undo() throws Exception
  {
    if (thoughtStore == null || !rename(thoughtId, target, source))
      return false;
    log("~[Undo]" + getTitle() + ": " + target + " [" + source + "] [" + thoughtId + "]");
    return true;
  }

  protected abstract boolean rename(ThoughtId thoughtId, File from, File to) throws Exception;
}
