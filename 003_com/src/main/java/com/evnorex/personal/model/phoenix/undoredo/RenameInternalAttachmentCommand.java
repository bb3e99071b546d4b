package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.view.MainFrame;

import java.io.File;

/**
 * Renames the file of a thought's attachment in the brain folder and points the attachment at the
 * new name (see BrainDatabase.renameInternalAttachment); undo renames it back.
 */
public final class RenameInternalAttachmentCommand extends RenameAttachmentCommand
{
  public RenameInternalAttachmentCommand(ThoughtId thoughtID, File source, File target, MainFrame mainFrame)
  {
    super("Rename Internal Attachment", thoughtID, source, target, mainFrame);
  }

  protected boolean rename(ThoughtId thoughtId, File from, File to)
  {
    return thoughtStore.renameInternalAttachment(thoughtId, from, to);
  }
}
